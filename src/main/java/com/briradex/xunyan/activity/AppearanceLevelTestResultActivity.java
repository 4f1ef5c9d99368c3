/*
 * Shows the outcome of an appearance test: the tested photo, its score and a comment, all read
 * from the intent that opened the screen. The three buttons start another test by opening
 * ChoosePhotoActivity, ask the server to make the current photo the cover, or share it.
 * setResultListenner registers two callbacks that chain a retest. When photos come back from
 * ChoosePhotoActivity, the first is compressed, uploaded and tested by the base class, and the
 * base result callback then refills the screen through settingData. settingData also updates
 * imgPath, which the cover and share actions read.
 */
package com.briradex.xunyan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.briradex.xunyan.R;
import com.briradex.xunyan.base.BasePictureActivity;
import com.briradex.xunyan.model.general.ChoosePhotoModel;
import com.briradex.xunyan.model.requestmodel.FaceCover_Rq;
import com.briradex.xunyan.model.resultmodel.AppearanceLevelTest_Rs;
import com.briradex.xunyan.network.ConfigUtil;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.GlideUtils;
import com.briradex.xunyan.utils.ToastUtils;
import com.briradex.xunyan.utils.UMengUtils;

import java.util.List;

public class AppearanceLevelTestResultActivity extends BasePictureActivity {

    @InjectView(R.id.bg_toobar)
    RelativeLayout bgToobar;
    @InjectView(R.id.btn_back)
    ImageView btnBack;
    @InjectView(R.id.tv_left)
    TextView tvLeft;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.btn_right)
    ImageView btnRight;
    @InjectView(R.id.re_base_toobar)
    RelativeLayout reBaseToobar;
    @InjectView(R.id.layout_item)
    RelativeLayout layoutItem;
    @InjectView(R.id.re_title)
    RelativeLayout reTitle;
    @InjectView(R.id.iv)
    ImageView iv;
    @InjectView(R.id.mCardView)
    CardView mCardView;
    @InjectView(R.id.tv_appearance)
    TextView tvAppearance;
    @InjectView(R.id.tv_appearance_count)
    TextView tvAppearanceCount;
    @InjectView(R.id.btn_check_agin)
    TextView btnCheckAgin;
    @InjectView(R.id.re_appearance_test)
    RelativeLayout reAppearanceTest;
    @InjectView(R.id.tv)
    TextView tv;
    @InjectView(R.id.btn_setting_logo)
    Button btnSettingLogo;
    @InjectView(R.id.btn_share)
    Button btnShare;
    @InjectView(R.id.tv_comment)
    TextView tvComment;

    /**
     * Path of the photo currently on screen; it is written only by settingData, so it always
     * matches the displayed image and score.
     */
    private String imgPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_appearance_level_test_result);
        // Views must be bound before initData runs, because settingData writes into iv,
        // tvAppearanceCount and tvComment.
        ButterKnife.inject(this);
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        settingTitle("测试结果");


        Intent intent = getIntent();
        // Both extra keys come from string resources, so the sending screen has to use the same
        // resources. The model must be present, since settingData calls getBeauty on it.
        AppearanceLevelTest_Rs model = (AppearanceLevelTest_Rs) intent.getSerializableExtra(getString(R.string.appearance_level_test_result));
        String upload_img_result_path = intent.getStringExtra(getString(R.string.upload_img_result_path));
        settingData(model, upload_img_result_path);
        setResultListenner();

    }

    private void settingData(AppearanceLevelTest_Rs model, String path) {
        this.imgPath = path;
        GlideUtils.initDefaultImg(path, iv);
        // The int cast drops any fraction, so a score of 87.9 is shown as "87分".
        int beauty = (int) model.getBeauty();
        tvAppearanceCount.setText(beauty + "分");
        tvComment.setText(model.getComment());
    }

    @OnClick({R.id.btn_check_agin, R.id.btn_setting_logo, R.id.btn_share})
    public void onViewClicked(View view) {
        // Dispatches on the id of whichever of the three bound views was clicked.
        switch (view.getId()) {
            case R.id.btn_check_agin:


                // The chosen photos are not returned through this intent; they reach the listener
                // registered in setResultListenner.
                Intent intent = new Intent(this, ChoosePhotoActivity.class);
                startActivity(intent);

                break;
            case R.id.btn_setting_logo:
                setUserLogo();
                break;
            case R.id.btn_share:
                // Shares the current imgPath, so after a retest the newest photo is shared.
                UMengUtils.shareValue(this, "颜值PK", "内容", "", imgPath);
                break;
        }
    }

    /**
     * 将当前图片设为封面
     */
    private void setUserLogo() {

        // The request carries the path of the photo currently displayed.
        FaceCover_Rq req = new FaceCover_Rq();
        req.setImage(imgPath);
        showLoadDialog();
        InterfaceMethods.setFaceCover(req, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                // Success and error handling are the same: each shows the message that ConfigUtil
                // resolves from the response's lang key.
                ToastUtils.show(ConfigUtil.get().getLang(respose.getLang()));
            }

            @Override
            public void onError(BaseRespose respose) {
                ToastUtils.show(ConfigUtil.get().getLang(respose.getLang()));
            }
        });

    }

    private void setResultListenner() {
        // Only a null list is skipped; a non-null list must hold at least one entry, because the
        // first entry's path is the one that is uploaded.
        ChoosePhotoActivity.addOnPicTrueResultListenner(new ChoosePhotoActivity.OnPicTrueResultListenner() {
            @Override
            public void onResult(List<ChoosePhotoModel> list) {
                if (list != null) {
                    String upLoadImgPath = list.get(0).getPath();
                    showLoadDialog();
                    // Passes this activity's class so the base class knows which screen started
                    // the compress, upload and test sequence.
                    compressUploadAndAppearanceTest(upLoadImgPath, getClass());
                }
            }
        });

        addOnBasePictureResultListenner(new OnBasePictureResultListenner() {
            @Override
            public void onResult(AppearanceLevelTest_Rs model, String path) {
                // Reuses settingData, so the photo, score, comment and imgPath are all replaced
                // together with the new result.
                settingData(model, path);
            }
        });
    }
}

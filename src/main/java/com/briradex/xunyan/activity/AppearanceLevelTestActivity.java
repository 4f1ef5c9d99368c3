/*
 * Screen for the appearance test: it shows a background image and a button that opens
 * ChoosePhotoActivity. The photo chosen there comes back through a static listener on
 * ChoosePhotoActivity, and its path is passed to the base class for compressing, uploading and
 * testing. The base class reports the result through its own listener, which goes to
 * goResultActivity and on to the result screen. Both listeners are registered in initData and
 * again in onRestart.
 */
package com.briradex.xunyan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.base.BasePictureActivity;
import com.briradex.xunyan.model.general.ChoosePhotoModel;
import com.briradex.xunyan.model.resultmodel.AppearanceLevelTest_Rs;
import com.briradex.xunyan.utils.GlideUtils;
import com.briradex.xunyan.utils.ToastUtils;

import java.util.List;

public class AppearanceLevelTestActivity extends BasePictureActivity {
    Button btnGetPicture;
    ImageView ivBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_appearance_level_test);
        // Runs after setContentView, since the views it looks up must already be inflated.
        ButterKnife.inject(this);
        initData();
    }

    boolean isRunning = true;

    @Override
    public void initData() {
        super.initData();
        settingTitle("颜值测试");
        GlideUtils.initDefaultResImg(this, R.mipmap.ic_appearance_level_test_bg, ivBg);
        setResultListenner();
    }

    private void setResultListenner() {
        ChoosePhotoActivity.addOnPicTrueResultListenner(new ChoosePhotoActivity.OnPicTrueResultListenner() {
            @Override
            public void onResult(List<ChoosePhotoModel> list) {
                // Only the first chosen photo is used; a non-null list is taken to hold at least
                // one entry.
                if (list != null) {
                    String upLoadImgPath = list.get(0).getPath();
                    // The loading dialog is shown before the upload starts.
                    showLoadDialog();
                    compressUploadAndAppearanceTest(upLoadImgPath, getClass());
                }
            }
        });
        addOnBasePictureResultListenner(new OnBasePictureResultListenner() {
            @Override
            public void onResult(AppearanceLevelTest_Rs model, String path) {
                goResultActivity(model, path);
            }
        });

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Registers the listeners again when the activity returns to the foreground, so this
        // screen's handlers are in place after visiting another activity.
        setResultListenner();
    }

    public void onViewClicked() {
        Intent intent = new Intent(this, ChoosePhotoActivity.class);
        startActivity(intent);
    }


    /**
     * 跳转到颜值评测结果页
     *
     * @param model 颜值评测结果
     * @param path  图片路径
     */
    private void goResultActivity(AppearanceLevelTest_Rs model, String path) {
        if (model != null) {
            isRunning = false;
            Intent intent = new Intent(this, AppearanceLevelTestResultActivity.class);
            // Both extras use keys from string resources, so the result screen must read them with
            // the same resource strings.
            intent.putExtra(getString(R.string.appearance_level_test_result), model);
            intent.putExtra(getString(R.string.upload_img_result_path), path);
            startActivity(intent);
        } else {
            // A null model, meaning no test result, shows the unknown-error toast instead of
            // navigating.
            ToastUtils.show(getString(R.string.unknow_error));
        }
    }

    /**
     * 获取颜值评测结果监听器
     */
    private OnAppearanceLevelTestResultListenner onAppearanceLevelTestResultListenner;

    /**
     * @param listnner OnAppearanceLevelTestResultListenner
     */
    public void addOnAppearanceLevelTestResultListenner(OnAppearanceLevelTestResultListenner listnner) {
        // A second call replaces the stored listener.
        this.onAppearanceLevelTestResultListenner = listnner;
    }

    /**
     * 获取颜值评测结果接口
     */
    public interface OnAppearanceLevelTestResultListenner {
        /**
         * @param model 颜值评测结果
         * @param path  图片路径
         */
        void onResult(AppearanceLevelTest_Rs model, String path);
    }
}

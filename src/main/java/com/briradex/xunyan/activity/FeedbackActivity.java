/*
 * Runs the feedback screen: the user picks a problem type from a bottom picker dialog, types
 * content, attaches up to maxImgNum images and may enter a contact, then submits.
 * pickedImageModels is the same list the grid adapter shows, and it is kept ending with an
 * add-picture placeholder; tapping that last cell opens MultiImagePickerActivity, whose result
 * refills the list. On submit, any picked images are first uploaded through UploadFilePresenter,
 * and their returned URLs are packed into a JSON map. submitProblem then sends the request, and on
 * success a completion dialog appears whose button finishes the activity. One Dialog instance
 * serves both the type picker and the completion message.
 */
package com.briradex.xunyan.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.adapter.FeedbackImgAdapter;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.customview.PickerScrollView;
import com.briradex.xunyan.model.general.ImageModel;
import com.briradex.xunyan.model.general.ProblemTypePicker;
import com.briradex.xunyan.model.requestmodel.FeedbackProblem_Rq;
import com.briradex.xunyan.model.resultmodel.FeedbackSubmitImageModel_Rs;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.ToastUtils;
import com.briradex.xunyan.utils.UploadFilePresenter;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {
    private static final String TAG = FeedbackActivity.class.getSimpleName();
    @InjectView(R.id.feedback_select_type_tv)
    TextView feedbackSelectTypeTv;
    @InjectView(R.id.feedback_content_et)
    EditText feedbackContentEt;
    @InjectView(R.id.feedback_content_gv)
    GridView feedbackContentGv;
    @InjectView(R.id.feedback_txtNum_tv)
    TextView feedbackTxtNumTv;
    @InjectView(R.id.feedback_contact_et)
    EditText feedbackContactEt;
    @InjectView(R.id.feedback_submit_btn)
    Button feedbackSubmitBtn;
    private FeedbackImgAdapter feedbackImgAdapter;
    /**
     * Same list instance the adapter displays: picked images come first and the placeholder last,
     * so size() - 1 is the number of picks, e.g. two picks give size 3.
     */
    private List<ImageModel> pickedImageModels;
    /**
     * Passed both to the adapter and to the picker activity as the image cap.
     */
    private int maxImgNum = 6;
    /**
     * Shared by showProblemTypeDialog and showSubmitCompleteDialog; each replaces its content view
     * and window params, and the end callback of moveToViewBottom dismisses it.
     */
    private Dialog dialog;

    /**
     * Receives clicks from both listeners set by the view injector and dispatches on the view id;
     * any other id does nothing.
     */
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.feedback_select_type_tv://问题类型编辑框
                showProblemTypeDialog();
                break;
            case R.id.feedback_submit_btn://提交问题
                submit();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(this);
        setContentView(R.layout.activity_feedback);
        // Must follow setContentView, since the injector resolves the field views by id in the
        // inflated layout; init and initListener then use those fields.
        ButterKnife.inject(this);
        setWhiteToobar("问题反馈");
        btnBack();
        init();
        initListener();
    }

    /**
     * 获取图片结果集
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only RESULT_OK changes the selection; any other result keeps the current list.
        if (resultCode == Activity.RESULT_OK) {
            // The list is cleared and refilled in place rather than replaced, because the adapter
            // holds this same instance; the placeholder is appended after the returned entries so
            // it stays last.
            pickedImageModels.clear();
            Serializable data = intent.getSerializableExtra("pickedImageModels");
            List<ImageModel> tempPickedImageModels = (List<ImageModel>) data;
            pickedImageModels.addAll(tempPickedImageModels);
            pickedImageModels.add(new ImageModel(R.drawable.feedback_add_picture_btn_layer,
                    R.drawable.feedback_add_picture_btn_layer, true));
            feedbackImgAdapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    private void init() {
        dialog = new Dialog(this, R.style.dialogNoTitle);//dialog样式
        // Starts with only the placeholder, so a fresh screen shows one add-picture cell at
        // position 0.
        pickedImageModels = new ArrayList<>();//实例选中图集合
        //设置添加照片按钮
        pickedImageModels.add(new ImageModel(R.drawable.feedback_add_picture_btn_layer,
                R.drawable.feedback_add_picture_btn_layer, true));

        feedbackImgAdapter = new FeedbackImgAdapter(this, pickedImageModels, maxImgNum);//图片适配器
        feedbackContentGv.setAdapter(feedbackImgAdapter);
    }

    private void initListener() {
        //点击选择图片,跳转到选择图片页面
        feedbackContentGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the last cell, the placeholder, opens the picker; taps on picked images do
                // nothing. The whole list, placeholder included, is passed along with maxImgNum,
                // and the result comes back in onActivityResult under request code 0.
                if (position == pickedImageModels.size() - 1) {//点击最后一张,跳转到选择图片页面
                    Intent intent = new Intent(FeedbackActivity.this, MultiImagePickerActivity.class);
                    intent.putExtra("pickedImageModels", (Serializable) pickedImageModels);
                    intent.putExtra("maxImgNum", maxImgNum);
                    startActivityForResult(intent, 0);
                }
            }
        });
        //监听输入框已输入的字数
        feedbackContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit and shows the current length against 500 through the
                // int_int_code format, e.g. 37 characters give the pair 37 and 500; this code only
                // displays the 500.
                feedbackTxtNumTv.setText(getString(R.string.int_int_code, s.length(), 500));
            }
        });
    }

    /**
     * 提交
     */
    private void submit() {
        String feedbackContent = feedbackContentEt.getText().toString();//反馈内容
        String feedbackContact = feedbackContactEt.getText().toString();//联系方式
        String feedbackType = feedbackSelectTypeTv.getText().toString();//反馈类型
        // The type is checked before the content, so with both empty only the type toast appears.
        if (TextUtils.isEmpty(feedbackType)) {
            ToastUtils.showLayoutToast(this, "问题类型不能为空！");
            return;
        }
        if (TextUtils.isEmpty(feedbackContent)) {
            ToastUtils.showLayoutToast(this, "问题内容不能为空！");
            return;
        }
        if (TextUtils.isEmpty(feedbackContact)) {
            feedbackContact = "";
        }
        // The loading dialog opened here is closed by the callbacks of submitProblem or by the
        // upload error path.
        showDefaultLoadDialog();
        // A size above 1 means at least one real image besides the placeholder; otherwise the
        // image field is sent as the empty JSON array "[]".
        if (pickedImageModels != null && pickedImageModels.size() > 1) {
            submitImages(feedbackContent, feedbackType, feedbackContact);
        } else {
            String imagesUrlStr = MyApplicaiton.get().getGson().toJson(new ArrayList<String>());
            submitProblem(feedbackContent, feedbackType, imagesUrlStr, feedbackContact);
        }
    }

    /**
     * 上传图片后提交问题
     */
    private void submitImages(final String feedbackContent, final String feedbackType, final String feedbackContact) {
        List<File> imageFiles = new ArrayList<>();
        // Stops before the last index to skip the placeholder; e.g. size 4 turns indices 0 to 2
        // into files. Each path is cast to String, so picked entries must carry a file path there.
        for (int i = 0; i < pickedImageModels.size() - 1; i++) {
            ImageModel imageModel = pickedImageModels.get(i);
            String path = (String) imageModel.getPath();
            File imageFile = new File(path);
            imageFiles.add(imageFile);
        }
        // Both upload callbacks end in submitProblem, so the feedback is still sent, without
        // images, when the upload fails.
        UploadFilePresenter.upLoadMultiImg(imageFiles, UploadFilePresenter.SYSTEM, new UploadFilePresenter.OnUploadFileResultListenner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                Gson gson = MyApplicaiton.get().getGson();
                FeedbackSubmitImageModel_Rs imageModel_rs = gson.fromJson(resposeStr, FeedbackSubmitImageModel_Rs.class);
                List<FeedbackSubmitImageModel_Rs.ImagePathItem> list = imageModel_rs.getList();

                // Each image's full URL is the item's url prefix joined to its path, stored under
                // keys img0, img1 and so on by list index, and the map becomes a JSON object;
                // thumbnail URLs are only logged. Two items give keys img0 and img1.
                Map<String, String> stringMap = new HashMap<>();
                for (int i = 0; i < list.size(); i++) {
                    FeedbackSubmitImageModel_Rs.ImagePathItem imagePathItem = list.get(i);
                    String uirPath = imagePathItem.getUrl() + imagePathItem.getPath();
                    String uriThumbPath = imagePathItem.getUrl() + imagePathItem.getThumb_path();
                    LogUtils.e(TAG, "uirPath:" + uirPath);
                    LogUtils.e(TAG, "uriThumbPath:" + uriThumbPath);
                    stringMap.put("img" + i, uirPath);
                }
                String imagesUrlStr = gson.toJson(stringMap);
                submitProblem(feedbackContent, feedbackType, imagesUrlStr, feedbackContact);
            }

            @Override
            public void onError(BaseRespose respose) {
                // Shows the network error, then submits with "[]" as the image field.
                CommonUtil.get().showNetWorkErrorToast(respose);
                String imagesUrlStr = MyApplicaiton.get().getGson().toJson(new ArrayList<String>());
                submitProblem(feedbackContent, feedbackType, imagesUrlStr, feedbackContact);
                closeLoadDialog();
            }
        });
    }

    /**
     * 提交问题
     *
     * @param feedbackContent    反馈的内容
     * @param feedbackType       反馈的类型
     * @param imagesUrlStr       与反馈一起上传的图片
     * @param feedbackContactStr 联系方式
     */
    private void submitProblem(String feedbackContent, String feedbackType, String imagesUrlStr, String feedbackContactStr) {
        // Both outcomes close the loading dialog. Only success opens the completion dialog;
        // failure shows a toast and leaves the form as entered, so the user can submit again.
        FeedbackProblem_Rq feedbackProblem_rq = new FeedbackProblem_Rq(feedbackContent, feedbackType, imagesUrlStr, feedbackContactStr);
        InterfaceMethods.submitFeedbackProblem(feedbackProblem_rq, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose response, String responseStr) {
                closeLoadDialog();
                showSubmitCompleteDialog();
            }

            @Override
            public void onError(BaseRespose response) {
                ToastUtils.show("反馈失败");
                LogUtils.e(TAG, "onError:" + response.getLang());
                closeLoadDialog();
            }
        });
    }

    /**
     * 显示问题类型选择框
     */
    private void showProblemTypeDialog() {
        List<ProblemTypePicker> list = new ArrayList<>();
        // Four fixed entries pair each display name with the id string at the same index.
        String[] id = {"1", "2", "3", "4"};
        String[] name = {"功能异常", "产品建议", "安全问题", "其它问题"};
        for (int i = 0; i < name.length; i++) {
            list.add(new ProblemTypePicker(name[i], id[i]));
        }

        View view = LayoutInflater.from(this).inflate(R.layout.feedback_problem_type_dialog_layout, null);
        dialog.setCanceledOnTouchOutside(false);//点击dialog外部不关闭
        dialog.setContentView(view);
        dialog.show();

        // Params are applied after show(): a full-screen window anchored at the bottom, so the
        // root view covers the screen and serves as the background tap area.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);


        final RelativeLayout problemType = (RelativeLayout) view.findViewById(R.id.feedback_problem_type);
        TextView problemTypeCancel = (TextView) view.findViewById(R.id.feedback_problem_type_cancel);//取消按键
        TextView problemTypeOk = (TextView) view.findViewById(R.id.feedback_problem_type_ok);//底部确定按键
        final PickerScrollView problemTypePicker = (PickerScrollView) view.findViewById(R.id.feedback_problem_type_picker);//问题反馈类型选择

        problemTypePicker.setData(list);//源数据
        // Preselects index 0, so confirming without scrolling picks the first type.
        problemTypePicker.setSelected(0);//默认加载第一个

        //取消选择
        problemTypeCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel, confirm and background taps all hide the panel and attach the slide-down
                // animation, whose end callback dismisses the shared dialog.
                problemType.setVisibility(View.GONE);
                problemType.setAnimation(moveToViewBottom());
            }
        });

        //确定按钮
        problemTypeOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only confirm writes the chosen entry's text into the type field, which submit
                // later checks for emptiness.
                feedbackSelectTypeTv.setText(problemTypePicker.getCurrentPicker().getShowContent());
                problemType.setVisibility(View.GONE);
                problemType.setAnimation(moveToViewBottom());
            }
        });

        //点击背景区域关闭
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                problemType.setVisibility(View.GONE);
                problemType.setAnimation(moveToViewBottom());
            }
        });

        // The slide-up animation moves the panel from one panel height below into place.
        problemType.setAnimation(moveToViewLocation());
    }

    /**
     * 提交完成之后的弹出框
     */
    private void showSubmitCompleteDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.feedback_complete_dialog_layout, null);
        // Reuses the picker's Dialog, replacing its content and making it a centred box the width
        // of the dp_300 dimension that closes on an outside tap.
        dialog.setCanceledOnTouchOutside(true);//点击dialog外部可关闭
        dialog.setContentView(view);
        dialog.show();

        Window window = dialog.getWindow();
        Resources resources = getResources();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) resources.getDimension(R.dimen.dp_300);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);


        //设置提交完成之后的弹框的确定按键
        view.findViewById(R.id.feedback_complete_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the screen here ends the feedback flow after a successful submit.
                finish();
            }
        });
    }

    /**
     * 弹框移除动画
     */
    public TranslateAnimation moveToViewBottom() {
        // Moves the view from its own position down by 100% of its own height over 500 ms, with x
        // fixed at 0. Each call builds a new instance with the listener that dismisses the dialog
        // at the end.
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                1.0f);
        mHiddenAction.setDuration(500);

        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dialog.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        return mHiddenAction;
    }

    /**
     * 弹框显示动画
     */
    public TranslateAnimation moveToViewLocation() {
        // Mirror of moveToViewBottom: starts one view height lower and ends in place over 500 ms,
        // with no listener attached.
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
                0.0f);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }
}

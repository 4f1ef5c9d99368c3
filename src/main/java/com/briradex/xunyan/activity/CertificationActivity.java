/*
 * Collects a name and an ID card number and checks them in order; the first failing check shows a
 * toast and stops. Once all checks pass, a confirmation dialog appears, and its right button opens
 * FaceCoverFindMeActivity with both values as extras. This activity is passed to
 * FaceCoverFindMeActivity as its listener, so a successful face check records 1 in the application
 * object, returns RESULT_OK and closes this screen.
 */
package com.briradex.xunyan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.briradex.xunyan.BuildConfig;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.customview.ButtomDialogView;
import com.briradex.xunyan.customview.GifDialogUtil;
import com.briradex.xunyan.utils.EditTextUtil;
import com.briradex.xunyan.utils.JudgeIdCardUtil;
import com.briradex.xunyan.utils.KeyboardUtils;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.ToastUtils;

/**
 * 实名认证
 * <p>
 * 输入姓名,身份证信息,开始人脸识别
 */

public class CertificationActivity extends BaseActivity implements FaceCoverFindMeActivity.SetFaceCoverListenter {

    private static final String TAG = CertificationActivity.class.getSimpleName();
    @InjectView(R.id.certification_faceRecognition_btn)
    Button faceRecognitionBtn;//开始人脸识别
    @InjectView(R.id.certification_name_et)
    EditText nameEt;
    @InjectView(R.id.certification_id_number_et)
    EditText idNumberEt;

    @OnClick(R.id.certification_faceRecognition_btn)
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.certification_faceRecognition_btn:
                showCanSubmitDialog();//可直接提交的实名弹窗
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_certification);
        // Must follow setContentView, since injection looks the views up in the layout just
        // inflated.
        ButterKnife.inject(this);
        // Posting defers showing the keyboard until the decor view runs its queued work after
        // onCreate returns, so nameEt is in place to receive input.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(CertificationActivity.this, nameEt);
            }
        });

        setWhiteToobar("实名认证");
        FaceCoverFindMeActivity.setFaceCoverListenter(this);

        etListenter();
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        if (BuildConfig.DEBUG) {
        }
        EditTextUtil.getEtCharCount(idNumberEt, new EditTextUtil.OnEtCharCountListenner() {
            @Override
            public void onCharCount(int count) {
                LogUtils.showLog("count===========" + count);
                // 18 is the length of the longer ID number form, so the keyboard closes once a
                // full 18-character number is typed; a 15-character number leaves it open.
                if (count == 18) {
                    KeyboardUtils.hideSoftInput(CertificationActivity.this);
                }
            }
        });
    }

    private int length = 10;
    private String mNameCS = "";

    private void etListenter() {

        EditTextUtil.setEtCharCount(nameEt, 15, "输入名字过长");
    }

    /**
     * 可以提交的实名认证弹窗
     */
    private void showCanSubmitDialog() {
        // Read once and captured as finals by the dialog callback, so the values sent on are those
        // present when the button was tapped, even if the fields change while the dialog is open.
        final String name = nameEt.getText().toString();
        final String idNumber = idNumberEt.getText().toString();

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showLayoutToast(this, "姓名不能为空");
            return;
        }
        if (name.length() < 2) {
            ToastUtils.showLayoutToast(this, "姓名过短,请重新输入");
            return;
        }
        //姓名必须为汉字,可含一个间隔号
        if (!isLegalName(name)) {
            ToastUtils.showLayoutToast(this, "姓名必须为汉字");
            return;
        }
        if (TextUtils.isEmpty(idNumber)) {
            ToastUtils.showLayoutToast(this, "身份证号码不能为空");
            return;
        }
        // The first branch takes 15 digits (8, then a two-digit month, a two-digit day and 3
        // more); the second takes 18 (6 digits, a four-digit year starting 1-9, month, day, then 4
        // digits or 3 digits and X or x).
        String regex_id = "^(^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$)|(^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])((\\d{4})|\\d{3}[Xx])$)$";
        if (!idNumber.matches(regex_id)) {
            ToastUtils.showLayoutToast(this, "身份证号码格式不对,请重新输入");
            return;
        }
        // Runs only after the pattern check, so JudgeIdCardUtil sees text of one of those two
        // shapes.
        if (!JudgeIdCardUtil.IDCardValidate(idNumber)) {
            ToastUtils.showLayoutToast(this, "身份证号码格式不对,请重新输入");
            return;
        }
        // 1. 初始化对话框配置并显示
        ButtomDialogView buttomDialog = GifDialogUtil.get(this).get().showBaseDialog(0, "",
                "为确保资料真实，及账户资金安全\n将进行真人认证，请确保是您本人操作",
                "取消", "开始认证", true, new GifDialogUtil.OnClickListenner() {
                    @Override
                    public void onViewClick(int id) {
                        // Any other id reaches no action here.
                        if (id == R.id.btn_right) {
                            Intent intent = new Intent(CertificationActivity.this, FaceCoverFindMeActivity.class);
                            intent.putExtra("title", "实名认证");
                            intent.putExtra("userName", name);
                            intent.putExtra("userIdCard", idNumber);
                            startActivity(intent);
                        }
                    }
                });
        // 2. 通过对话框返回的view 对试图进行操作
        View view = buttomDialog.getView();
        // The dialog is built with an empty title, so the title view is hidden and the content
        // text is centered at 15 sp instead.
        view.findViewById(R.id.tv_title).setVisibility(View.GONE);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvContent.setGravity(Gravity.CENTER);
        tvContent.setTextSize(15);
    }


    /**
     * 名字非法性判断
     *
     * @param name
     * @return
     */
    private boolean isLegalName(String name) {
        if (name.contains("·") || name.contains("•")) {
            // Example: "阿·买提" passes, while "阿··买提" or "·阿" fails, since each side of the single
            // dot needs at least one ideograph.
            if (name.matches("^[\\u4e00-\\u9fa5]+[·•][\\u4e00-\\u9fa5]+$")) {
                return true;
            }
            return false;
        } else if (name.matches("^[\\u4e00-\\u9fa5]+$")) {
            return true;
        }
        return false;
    }

    /**
     * 人脸回调
     */
    @Override
    public void onSuccess() {
        MyApplicaiton.get().setIdCheck(1);
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onError(String lang) {
        // A failure is only logged; the screen stays open with the entered values.
        LogUtils.e(TAG, "实名认证失败");
    }
}

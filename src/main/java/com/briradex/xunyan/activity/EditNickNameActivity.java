/*
 * Lets the user edit one text profile value: nickname, signature or job, chosen by the "type"
 * intent extra. The edit field is prefilled from "value" and given that type's character limit,
 * hint and explanation. Saving rejects empty text, stores the value through CommonUtil and closes
 * the screen. editUserInfo instead copies the text into the request field that matches the type
 * and sends it. On success it posts a user-info update event; on failure it shows a tip looked up
 * from the response's language key.
 */
package com.briradex.xunyan.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.briradex.xunyan.R;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.eventbus.MyFgEvent;
import com.briradex.xunyan.model.requestmodel.UserInfo_Rq;
import com.briradex.xunyan.network.ConfigUtil;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.EditTextUtil;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.ToastUtils;

/**
 * 修改昵称
 */
public class EditNickNameActivity extends BaseActivity {
    @InjectView(R.id.et_nick_name)
    EditText etNickName;
    @InjectView(R.id.tv_explain)
    TextView tvExplain;

    /**
     * Starts at the nickname limit; initData resets it to 10 for a nickname and to 20 for a
     * signature or job.
     */
    int maxCount = 10;
    private String type;
    private UserInfo_Rq userInfo_rq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_edit_nick_name);
        // Must run after setContentView so the views exist, and before initData, which writes to
        // etNickName and tvExplain.
        ButterKnife.inject(this);
        userInfo_rq = new UserInfo_Rq();
        setTvRight("保存");
        initView();
        initData();
    }


    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
        type = getIntent().getStringExtra("type");
        String value = getIntent().getStringExtra("value");
        String title = null;
        String explain = null;
        // A null type throws NullPointerException in this String switch. An unmatched type leaves
        // title and explain null and keeps the previous maxCount.
        switch (type) {
            case "昵称":
                maxCount = 10;
                title = "修改昵称";
                explain = "1-10个字符，好名字更让人眼前一亮。";
                break;
            case "个性签名":
                maxCount = 20;
                title = "个性签名";
                etNickName.setHint("来写你的个性签名吧！");
                explain = "20个字符内，好签名彰显你的个性。";
                break;
            case "设置职业":
                maxCount = 20;
                title = "设置职业";
                etNickName.setHint("请输入你的职业");
                explain = "20个字符内，好职业彰显你的个性。";
                break;
        }
        setWhiteToobar(title);
        etNickName.setText(value);
        // Takes maxCount from the switch above, so the limit matches the type, e.g. 20 for a
        // signature.
        EditTextUtil.setEtCharCount(etNickName, maxCount, "输入内容过长");
        tvExplain.setText(explain);
        // Puts the cursor after the prefilled text, e.g. at index 3 for "abc" and at 0 when
        // nothing was passed.
        etNickName.setSelection(etNickName.getText().length());
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        String s = etNickName.getText().toString();
        // Rejects only empty text; a value of spaces such as "  " passes and is saved.
        if (TextUtils.isEmpty(s)) {
            ToastUtils.showLayoutToast(this, "不能为空");
        } else {
            showDefaultLoadDialog();
            // Hand the value back to the caller instead of saving it here
            CommonUtil.get().setBaseValue(s);
            onBackPressed();
            finish();
        }
    }

    public void editUserInfo() {
        if (userInfo_rq != null) {
            // Writes only the field that matches type, so the request carries just the value
            // edited on this screen.
            switch (type) {
                case "昵称":
                    userInfo_rq.setNickname(etNickName.getText().toString());
                    break;
                case "个性签名":
                    userInfo_rq.setSign(etNickName.getText().toString());
                    break;
                case "设置职业":
                    userInfo_rq.setJob(etNickName.getText().toString());
                    break;
            }

        }
        showLoadDialog();
        InterfaceMethods.requestDditUserInfo(userInfo_rq, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                EventUtils.postEvent(new MyFgEvent(MyFgEvent.UP_DATE_USER_INFO));
            }

            @Override
            public void onError(BaseRespose respose) {
                // Shows the tip mapped from the response's language key; with no key the toast
                // text is empty.
                String lang = respose.getLang();
                String tip = "";
                if (!TextUtils.isEmpty(lang)) {
                    tip = ConfigUtil.get().getLang(lang);
                }
                ToastUtils.showLayoutToast(EditNickNameActivity.this, tip);
            }
        });
    }
}

/*
 * Provides a generic single-field text editor whose title, button text, hint, starting text,
 * description and maximum length all come from the launching Intent. When the right button is
 * pressed, non-empty text is returned to the caller in the "result" extra with RESULT_OK. This
 * happens only when the title contains the nickname or signature keyword; any other title just
 * shows an "unknown operation" toast. The maximum length defaults to 200 when the caller sets
 * none.
 */
package com.briradex.xunyan.activity.androiddesign.sub;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.briradex.xunyan.R;
import com.briradex.xunyan.activity.BaseActivity;
import com.briradex.xunyan.listener.OnTextChangeListener;
import com.briradex.xunyan.utils.EditTextUtil;

public class EditActivity extends BaseActivity {

    private EditText et_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
    }

    @Override
    protected void initView() {
        Intent intent = activity.getIntent();

        setTitle(intent.getStringExtra("title"));

        String rightText = intent.getStringExtra("rightText");
        // If the caller passes no "rightText" extra, the button falls back to the "save" label.
        setRightButtonTextWithDefaultBg(rightText==null?"保存":rightText);
        showRightButton();

        et_content = findView(R.id.et_content);
        et_content.setHint(intent.getStringExtra("hint"));
        et_content.setText(intent.getStringExtra("content"));
        // Limits the input to the caller's "maxLength" extra, or to 200 characters when that extra
        // is absent.
        EditTextUtil.setMaxLenth(et_content,intent.getIntExtra("maxLength",200));

        TextView tv_desc = findView(R.id.tv_desc);
        tv_desc.setText(intent.getStringExtra("desc"));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_right:
                doClickRightButton();
                break;
        }
    }

    private void doClickRightButton() {
        String title = getIntent().getStringExtra("title");
        String result = et_content.getText().toString();
        // Empty input is rejected with a toast, and the activity stays open.
        if(TextUtils.isEmpty(result)){
            showToast("未输入");
            return;
        }
        // Which fields may return a result is decided by matching words in the title. This means
        // the caller must pass a title containing the nickname or signature keyword, or the edit
        // is never returned.
        if(title.contains("昵称")||title.contains("签名")){
            Intent intent = new Intent();
            intent.putExtra("result", result);
            setResult(RESULT_OK, intent);
            finish();
        }else {
            showToast("未知操作");
        }
    }

    private OnTextChangeListener onTextChangeListener = new OnTextChangeListener(){
        @Override
        public void afterTextChanged(Editable s) {
            String content = s.toString();
            // Reads the same "maxLength" extra and the same default of 200 used when the limit was
            // first set.
            int maxLength = activity.getIntent().getIntExtra("maxLength",200);
            int length = content.length();
            if (length>maxLength){
                showToast("已达到最大字数限制~");
            }
        };
    };
}

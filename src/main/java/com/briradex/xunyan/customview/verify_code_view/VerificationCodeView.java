package com.briradex.xunyan.customview.verify_code_view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.briradex.xunyan.R;

/**
 * VerifyCodeView 的六格验证码输入，另外每次输入变化时回调当前内容，并可一键清空
 */
public class VerificationCodeView extends VerifyCodeView {

    private static final int[] CODE_IDS = {R.id.verify_code1, R.id.verify_code2, R.id.verify_code3,
            R.id.verify_code4, R.id.verify_code5, R.id.verify_code6};

    private final EditText[] codes = new EditText[CODE_IDS.length];
    private OnCodeFinishListener onCodeFinishListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onCodeFinishListener != null) {
                    onCodeFinishListener.onTextChange(VerificationCodeView.this, getContent());
                }
            }
        };
        for (int i = 0; i < CODE_IDS.length; i++) {
            codes[i] = findViewById(CODE_IDS[i]);
            codes[i].addTextChangedListener(watcher);
        }
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.onCodeFinishListener = listener;
        // The base view reports the full six-digit code (and only then moves focus along).
        setOnVerifyCodeCompleteListener(new OnVerifyCodeCompleteListener() {
            @Override
            public void onComplete(String code) {
                if (onCodeFinishListener != null) {
                    onCodeFinishListener.onComplete(VerificationCodeView.this, code);
                }
            }
        });
    }

    /**
     * 清空已输入的验证码，焦点回到第一格
     */
    public void setEmpty() {
        for (int i = codes.length - 1; i >= 0; i--) {
            codes[i].setText("");
        }
        codes[0].requestFocus();
    }

    private String getContent() {
        StringBuilder sb = new StringBuilder();
        for (EditText code : codes) {
            sb.append(code.getText());
        }
        return sb.toString();
    }

    public interface OnCodeFinishListener {
        void onTextChange(View view, String content);

        void onComplete(View view, String content);
    }
}

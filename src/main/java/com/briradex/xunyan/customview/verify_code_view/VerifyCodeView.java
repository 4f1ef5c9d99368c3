/*
 * Builds a six-box code entry row from an inflated layout and wires each box so that typing moves
 * focus forward and deleting in an empty box moves focus back. When the sixth box receives text,
 * the six boxes are joined. A result of exactly six characters goes to the registered listener,
 * and anything else clears every box and shows a toast. Forward focus and completion only run
 * after a listener is set, because the text watcher returns early while it is null; backspace
 * handling does not depend on it.
 */
package com.briradex.xunyan.customview.verify_code_view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.briradex.xunyan.R;
import com.briradex.xunyan.utils.ToastUtils;

public class VerifyCodeView extends LinearLayout {
    /**
     * Boxes in entry order; the layout id of each box decides which case of the focus switches
     * below it matches.
     */
    private EditText code1;
    private EditText code2;
    private EditText code3;
    private EditText code4;
    private EditText code5;
    private EditText code6;

    private Context context;

    /**
     * Receiver of the finished code; while null, the text watcher does nothing beyond the
     * EditText's own display.
     */
    private OnVerifyCodeCompleteListener listener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init must run before initEvent, because initEvent attaches listeners to the fields that init
     * fills in.
     */
    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
        initEvent();
    }


    private void init() {
        // Inflated without a parent, then added with match-parent params so it fills this
        // LinearLayout.
        View view = View.inflate(context, R.layout.verify_code_layout, null);
        code1 = view.findViewById(R.id.verify_code1);
        code2 = view.findViewById(R.id.verify_code2);
        code3 = view.findViewById(R.id.verify_code3);
        code4 = view.findViewById(R.id.verify_code4);
        code5 = view.findViewById(R.id.verify_code5);
        code6 = view.findViewById(R.id.verify_code6);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void initEvent() {
        addTextChangedListener(code1);
        addTextChangedListener(code2);
        addTextChangedListener(code3);
        addTextChangedListener(code4);
        addTextChangedListener(code5);
        addTextChangedListener(code6);
    }

    /**
     * Gives one box both a key listener for stepping back and a text watcher for stepping forward
     * and completing.
     */
    private void addTextChangedListener(EditText code) {
        code.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only a backspace on an already empty box steps back; box 1 has no case, so focus
                // stays there.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (TextUtils.isEmpty(code.getText())) {
                        switch (code.getId()) {
                            case R.id.verify_code2:
                                code1.requestFocus();
                                break;
                            case R.id.verify_code3:
                                code2.requestFocus();
                                break;
                            case R.id.verify_code4:
                                code3.requestFocus();
                                break;
                            case R.id.verify_code5:
                                code4.requestFocus();
                                break;
                            case R.id.verify_code6:
                                code5.requestFocus();
                                break;
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the EditText still performs its
                // normal deletion.
                return false;
            }
        });
        code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener == null) {
                    return;
                }
                // Marks a box hovered while it holds text and clears the flag when it is emptied.
                code.setHovered(!TextUtils.isEmpty(s));
                // Emptying a box also lands here with empty text, which only updates the hovered
                // flag and does not move focus.
                if (!TextUtils.isEmpty(s)) {
                    switch (code.getId()) {
                        case R.id.verify_code1:
                            // Focus moves from the filled box to the next one, so the user can
                            // type digits one after another.
                            code1.clearFocus();
                            code2.requestFocus();
                            break;
                        case R.id.verify_code2:
                            code2.clearFocus();
                            code3.requestFocus();
                            break;
                        case R.id.verify_code3:
                            code3.clearFocus();
                            code4.requestFocus();
                            break;
                        case R.id.verify_code4:
                            code4.clearFocus();
                            code5.requestFocus();
                            break;
                        case R.id.verify_code5:
                            code5.clearFocus();
                            code6.requestFocus();
                            break;
                        case R.id.verify_code6:
                            // Example: boxes holding 1, 2, 3, 4, 5, 6 join to "123456", length 6,
                            // so onComplete fires. If box 3 is blank the length is 5, and if any
                            // box holds two characters the length exceeds 6; either case goes to
                            // the reset branch.
                            String verifyCode = new StringBuilder().append(code1.getText()).append(code2.getText())
                                    .append(code3.getText()).append(code4.getText())
                                    .append(code5.getText()).append(code6.getText()).toString();
                            if (verifyCode.length() == 6) {
                                listener.onComplete(verifyCode);
                            } else {
                                // Each setText("") re-enters afterTextChanged with empty text, so
                                // these calls only clear hover flags and do not re-run completion.
                                code1.setText("");
                                code2.setText("");
                                code3.setText("");
                                code4.setText("");
                                code5.setText("");
                                code6.setText("");
                                // Focus returns to the first box so entry restarts from the
                                // beginning.
                                code1.requestFocus();
                                ToastUtils.showLayoutToast(context, "验证码只能是6位整数");
                            }
                            break;
                    }
                }
            }
        });
    }

    /**
     * Setting a listener enables forward focus and completion; passing null disables them again.
     */
    public void setOnVerifyCodeCompleteListener(OnVerifyCodeCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * Called when the sixth box is filled and the six boxes together hold exactly six characters.
     */
    public interface OnVerifyCodeCompleteListener {
        void onComplete(String code);
    }
}

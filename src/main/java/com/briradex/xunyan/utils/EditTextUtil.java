package com.briradex.xunyan.utils;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public class EditTextUtil {

    private EditTextUtil() {
    }

    public interface OnEtCharCountListenner {
        void onCharCount(int count);
    }

    /**
     * 输入变化时回调当前字数
     */
    public static void getEtCharCount(EditText editText, final OnEtCharCountListenner listenner) {
        editText.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (listenner != null) {
                    listenner.onCharCount(s.length());
                }
            }
        });
    }

    /**
     * 限制最多 maxCount 个字，并在 tvCount 上显示"已输入/最多"
     */
    public static void setEtCharCount(EditText editText, final int maxCount, final TextView tvCount) {
        setMaxLenth(editText, maxCount);
        if (tvCount != null) {
            tvCount.setText(editText.getText().length() + "/" + maxCount);
            editText.addTextChangedListener(new SimpleWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    tvCount.setText(s.length() + "/" + maxCount);
                }
            });
        }
    }

    /**
     * 限制最多 maxCount 个字，超出时提示 toastMsg
     */
    public static void setEtCharCount(EditText editText, final int maxCount, final String toastMsg) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                int keep = maxCount - (dest.length() - (dend - dstart));
                if (keep < end - start) {
                    ToastUtils.show(toastMsg);
                }
                return super.filter(source, start, end, dest, dstart, dend);
            }
        }});
    }

    public static void setMaxLenth(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    private abstract static class SimpleWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}

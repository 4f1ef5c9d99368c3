package com.briradex.xunyan.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher where only afterTextChanged has to be written.
 */
public abstract class OnTextChangeListener implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public abstract void afterTextChanged(Editable s);
}

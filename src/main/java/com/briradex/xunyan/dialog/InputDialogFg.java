/*
 * Presents a password-entry dialog in which every bound button reports the same way. The clicked
 * view's id and the current password text go to the registered listener, and then the dialog
 * closes.
 */
package com.briradex.xunyan.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.utils.KeyboardUtils;

public class InputDialogFg extends BaseDialogFg {

    ImageView btnClose;
    EditText etPw;
    TextView btnFindPw;
    TextView tv;
    View view2;
    TextView btnLeft;
    TextView btnRight;
    RelativeLayout reOption;
    public OnDialogViewClikListenner listenner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_input_pw, null);
        ButterKnife.inject(this, view);
        initData(view);
        return view;
    }


    private void initData(View view) {
        // Runs when the view is created and hides any soft keyboard the activity has open.
        KeyboardUtils.hideSoftInput(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


    public void onViewClicked(View view) {
        if (listenner != null) {
            // The first argument is the view id, so callers compare it with R.id.btn_left,
            // btn_right, btn_find_pw or btn_close to learn which button was pressed.
            listenner.onResult(view.getId(), etPw.getText().toString());
        }
        // Dismisses even when no listener is set.
        dismiss();
    }

    public void setOnViewClickListenner(OnDialogViewClikListenner listenner) {
        this.listenner = listenner;
    }


    public interface OnDialogViewClikListenner {
        void onResult(int poi, Object result);
    }
}

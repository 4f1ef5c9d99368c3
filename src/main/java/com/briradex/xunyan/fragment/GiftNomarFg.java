/*
 * Shows a placeholder with an image, a text and an optional button, and is handed out as one
 * lazily created instance. Callers get it through getInatance; once the view exists, they set the
 * image and text, hide the button or register a listener for taps on it.
 */
package com.briradex.xunyan.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.utils.GlideUtils;

public class GiftNomarFg extends Fragment {
    ImageView ivGiftNomar;
    TextView tvNomarContent;
    TextView btnGoToSendGift;
    private OnBtnClikListenner listenner;
    private static volatile GiftNomarFg fragment;
    private static Context mContext;

    /**
     * Double-checked locking on the volatile field creates the instance once. The context is
     * replaced on every call, so setIv loads the image with the most recent context passed.
     */
    public static GiftNomarFg getInatance(Context context) {
        mContext = context;
        if (fragment == null) {
            synchronized (GiftNomarFg.class) {
                if (fragment == null) {
                    fragment = new GiftNomarFg();
                }
            }
        }
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_gift_nomar, null);
        ButterKnife.inject(this, view);
        return view;
    }

    /**
     * Needs the view to be injected, as do setTv and hideBtn; between onDestroyView and the next
     * onCreateView these fields are null.
     */
    public void setIv(int resId) {
        GlideUtils.initDefaultResImg(mContext, resId, ivGiftNomar);
    }

    public void setTv(SpannableString s) {
        tvNomarContent.setText(s);
    }

    public void hideBtn() {
        btnGoToSendGift.setVisibility(View.GONE);
    }

    public interface OnBtnClikListenner {
        void isBtn();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Forwards straight to the listener, so setOnBtnClikListenner must have been called before the
     * button can be tapped.
     */
    public void onViewClicked() {
        listenner.isBtn();
    }

    public void setOnBtnClikListenner(OnBtnClikListenner listenner) {
        this.listenner = listenner;
    }
}

/*
 * Binds the image, text and button fields of GiftNomarFg from its layout and nulls them on reset.
 * Taps on the button are forwarded to the fragment's onViewClicked.
 */
package com.briradex.xunyan.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class GiftNomarFg$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final GiftNomarFg target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_gift_nomar, "field 'ivGiftNomar'");
        target.ivGiftNomar = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_nomar_content, "field 'tvNomarContent'");
        target.tvNomarContent = (TextView) view;
        // Fails with the quoted description if the id is missing. The button is held as a
        // TextView, so any view class that extends TextView fits.
        view = finder.findRequiredView(source, R.id.btn_go_to_send_gift, "field 'btnGoToSendGift' and method 'onViewClicked'");
        target.btnGoToSendGift = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked();
                    }
                }
        );
    }

    public static void reset(GiftNomarFg target) {
        target.ivGiftNomar = null;
        target.tvNomarContent = null;
        target.btnGoToSendGift = null;
    }
}

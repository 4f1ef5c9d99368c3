/*
 * Shows a bottom-anchored dialog with the gift list layout, and both its delete icon and remind
 * button dismiss it. One static instance is reused by getInstance. When the view is destroyed, the
 * gift list fragment found by id in the fragment manager is removed.
 */
package com.briradex.xunyan.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briradex.xunyan.R;
import com.briradex.xunyan.fragment.MyGiftListFg;

public class SendGiftDialogFg extends BaseDialogFg {
    private static SendGiftDialogFg sendGiftDialogFg;

    /**
     * Static, so a listener set through addOnSayHelloResultListenner stays in place across dialog
     * instances until it is replaced.
     */
    public static OnSayHelloResultListenner sayHelloResultListenner;

    public static SendGiftDialogFg getInstance() {
        if (sendGiftDialogFg == null) {
            sendGiftDialogFg = new SendGiftDialogFg();
        }
        return sendGiftDialogFg;
    }

    public static void addOnSayHelloResultListenner(OnSayHelloResultListenner onSayHelloResultListenner) {
        sayHelloResultListenner = onSayHelloResultListenner;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.send_gift_dialog, null);
    }

    @Override
    public void onStart() {
        super.onStart();
        setDialogSize(0.5F, 1, 1, Gravity.BOTTOM);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyGiftListFg giftListFg =
                (MyGiftListFg) getFragmentManager().findFragmentById(R.id.my_gift_list);

        // The removal is committed even if the host's state has already been saved, as the dismiss
        // in onDestroy also allows.
        if (giftListFg != null)
            getFragmentManager().beginTransaction().remove(giftListFg).commitAllowingStateLoss();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                dismiss();
                break;
            case R.id.btn_remind:
                dismiss();
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The host may have saved its state by now (a rotation), so a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    public interface OnSayHelloResultListenner {
        public void sayHello(String message);

        public void close();
    }
}

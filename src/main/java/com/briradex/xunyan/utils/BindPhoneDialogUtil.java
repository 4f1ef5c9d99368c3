/*
 * Shows a confirm dialog titled as an unbound phone number, with the caller's tip text; confirming
 * opens ChangePhoneNumberActivity with verificationCodeType set to bind_phone.
 */
package com.briradex.xunyan.utils;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.activity.ChangePhoneNumberActivity;
import com.briradex.xunyan.customview.GifDialogUtil;

/**
 * 未绑定手机号后提示
 * 前往绑定手机号界面进行绑定
 */

public class BindPhoneDialogUtil {
    public static void goToBindPhone(final Context context, String msgTip) {
        View view = LayoutInflater.from(MyApplicaiton.get()).inflate(R.layout.dialog_center_true_or_false, null);
        // Arguments go in this order: title, tip, cancel label, confirm label. Only the confirm
        // callback is handled here.
        GifDialogUtil.get(context).get().showSureSendGiftDialog(view, "未绑定手机号", msgTip, "取消", "前往绑定手机号", new GifDialogUtil.OnDialogClikListenner() {
            @Override
            public void sure(String content) {
                Intent intent = new Intent(context, ChangePhoneNumberActivity.class);
                intent.putExtra("verificationCodeType", "bind_phone");
                context.startActivity(intent);
            }
        });
    }
}

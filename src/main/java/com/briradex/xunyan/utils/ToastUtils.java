/*
 * Shows toasts through one shared Toast built on the application context. The showLayoutToast
 * methods inflate R.layout.layout_toast and put msg in its txt_toast view. show builds a padded
 * white-text TextView from dimension and drawable resources. Both routes repost themselves to the
 * main Looper when called from another thread. Both reuse mToast by swapping its view, so each
 * message goes into the same Toast object. reset drops that object so the next call creates a
 * fresh one.
 */
package com.briradex.xunyan.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;

/**
 * 描述：吐司工具类
 */
public class ToastUtils {
    /**
     * Created lazily by either path and shared by both; reset() sets it back to null.
     */
    private static Toast mToast;

    public static void showLayoutToast(final Context context, final String msg) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            showLayoutToast2(msg);
        } else {
            // Off the main thread the Toast is handed to the main thread, where it can be shown.
            new Handler(Looper.getMainLooper()).post(() -> showLayoutToast2(msg));
        }
    }


    public static void showLayoutToast2(final String msg) {
        View dialogToastv = LayoutInflater.from(MyApplicaiton.get()).inflate(R.layout.layout_toast, null);
        final TextView txt_toast = dialogToastv.findViewById(R.id.txt_toast);
        txt_toast.setText(msg);
        // Called directly from a background thread, this method shows nothing. Only
        // showLayoutToast posts to the main thread first.
        if (ThreadUtil.isMainThread()) {//是主线程可以添加view
            if (mToast == null) {
                mToast = new Toast(MyApplicaiton.get());
            }
            mToast.setView(dialogToastv);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
        }
    }

    public static void show(String message) {
        show(message, Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    public static void show(String message, int duration, int gravity) {
        show(message, duration, gravity, 0, 0);
    }

    /**
     * On the main thread, the toast is built and shown, and any exception is printed rather than
     * thrown. Elsewhere, the same call is posted to the main Looper, where it runs again with the
     * same arguments and takes the first branch.
     */
    public static void show(String message, int duration, int gravity, int xOffset, int yOffset) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            try {
                createToast(message, duration, gravity, xOffset, yOffset).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            new Handler(Looper.getMainLooper()).post(() -> show(message, duration, gravity, xOffset, yOffset));
        }
    }

    private static Toast createToast(String message, int duration, int gravity, int xOffset, int yOffset) {
        Context context = MyApplicaiton.get();
        Resources resources = context.getResources();

        // dp_21 is used for left and right padding and dp_18 for top and bottom, both as pixel
        // offsets.
        int px21 = resources.getDimensionPixelOffset(R.dimen.dp_21);
        int px18 = resources.getDimensionPixelOffset(R.dimen.dp_18);

        // getDimension returns pixels, and dividing by density gives the number that setTextSize
        // then reads as sp. For a 16sp resource at density 2 and font scale 1, this gives 32 / 2 =
        // 16, shown as 16sp.
        float sp16 = resources.getDimension(R.dimen.sp_16) / resources.getDisplayMetrics().density;

        TextView textView = new TextView(context);
        textView.setPadding(px21, px18, px21, px18);
        textView.setBackgroundResource(R.drawable.bg_gray_round_rectangle);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp16);
        textView.setText(message);

        // The same Toast object receives the new view, gravity and duration on every call.
        if (mToast == null) {
            mToast = new Toast(context);
        }
        mToast.setView(textView);
        mToast.setGravity(gravity, xOffset, yOffset);
        mToast.setDuration(duration);
        return mToast;
    }

    /**
     * Only drops the reference; the next show or showLayoutToast2 call creates a new Toast.
     */
    public static void reset() {
        mToast = null;
    }
}

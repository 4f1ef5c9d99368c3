package com.briradex.xunyan.customview.MessageDeleteView;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 给 View 加上长按提示：长按时在它旁边弹出 ChatPromptViewManager 提供的提示，点中后回调并关闭
 */
public class PromptViewHelper {

    private final Activity activity;
    private ChatPromptViewManager promptViewManager;
    private OnItemClickListener onItemClickListener;
    private PopupWindow popupWindow;

    public PromptViewHelper(Activity activity) {
        this.activity = activity;
    }

    public void setPromptViewManager(ChatPromptViewManager promptViewManager) {
        this.promptViewManager = promptViewManager;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void addPrompt(final View target) {
        if (target == null) {
            return;
        }
        target.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return showPrompt(target);
            }
        });
    }

    private boolean showPrompt(View target) {
        if (promptViewManager == null || activity.isFinishing()) {
            return false;
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        promptViewManager.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        View promptView = promptViewManager.createPromptView();
        // Measured and laid out up front so the location calculator can read its size.
        promptView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        promptView.layout(0, 0, promptView.getMeasuredWidth(), promptView.getMeasuredHeight());

        int[] targetLocation = new int[2];
        target.getLocationOnScreen(targetLocation);
        int[] xy = promptViewManager.getCalculateLocation().calculate(targetLocation, target, promptView);
        if (xy[1] < 0) {
            // No room above: show it under the target instead.
            xy[1] = targetLocation[1] + target.getHeight();
        }

        popupWindow = new PopupWindow(promptView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.showAtLocation(target, Gravity.NO_GRAVITY, Math.max(0, xy[0]), xy[1]);
        return true;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

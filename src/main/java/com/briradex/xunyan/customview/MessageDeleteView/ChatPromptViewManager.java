package com.briradex.xunyan.customview.MessageDeleteView;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.briradex.xunyan.customview.MessageDeleteView.location.ICalculateLocation;
import com.briradex.xunyan.customview.MessageDeleteView.location.TopLeftLocation;

/**
 * 聊天消息长按时弹出的“删除”提示，以及它相对被长按 View 的位置
 */
public class ChatPromptViewManager {

    private final Activity activity;
    private final ICalculateLocation calculateLocation;
    private PromptViewHelper.OnItemClickListener onItemClickListener;

    public ChatPromptViewManager(Activity activity) {
        this.activity = activity;
        this.calculateLocation = new TopLeftLocation();
    }

    public ChatPromptViewManager(Activity activity, ViewLocation location) {
        this.activity = activity;
        if (location == ViewLocation.TOP_RIGHT) {
            // Right edges aligned, for the user's own messages on the right.
            this.calculateLocation = new ICalculateLocation() {
                @Override
                public int[] calculate(int[] targetViewLocation, View targetView, View promptView) {
                    return new int[]{targetViewLocation[0] + targetView.getWidth() - promptView.getWidth(),
                            targetViewLocation[1] - promptView.getHeight()};
                }
            };
        } else {
            // TopLeftLocation centres the prompt over the target (TOP_CENTER).
            this.calculateLocation = new TopLeftLocation();
        }
    }

    void setOnItemClickListener(PromptViewHelper.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    ICalculateLocation getCalculateLocation() {
        return calculateLocation;
    }

    /**
     * 生成提示 View，点击后回调第 0 项（删除）
     */
    View createPromptView() {
        float density = activity.getResources().getDisplayMetrics().density;
        TextView tv = new TextView(activity);
        tv.setText("删除");
        tv.setTextSize(14);
        tv.setTextColor(0xffffffff);
        tv.setGravity(Gravity.CENTER);
        int h = (int) (16 * density);
        int v = (int) (8 * density);
        tv.setPadding(h, v, h, v);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xe6333333);
        bg.setCornerRadius(6 * density);
        tv.setBackground(bg);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(0);
                }
            }
        });
        return tv;
    }
}

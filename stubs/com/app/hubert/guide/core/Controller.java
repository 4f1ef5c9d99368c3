// Stand-in for NewbieGuide's Controller (not served): lays a dimmed full-screen view over the activity's decor
// view, with holes at the highlighted views and the page's layout on top; a click removes it.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

public class Controller {
    private final Builder builder;
    private ViewGroup decor;
    private FrameLayout overlay;
    private int index;

    Controller(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        if (builder.pages.isEmpty() || builder.activity.isFinishing() || overlay != null) {
            return;
        }
        SharedPreferences sp = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        if (builder.label != null) {
            if (!builder.alwaysShow && sp.getInt(builder.label, 0) > 0) {
                return;
            }
            sp.edit().putInt(builder.label, sp.getInt(builder.label, 0) + 1).apply();
        }
        decor = (ViewGroup) builder.activity.getWindow().getDecorView();
        index = 0;
        showPage();
        if (builder.listener != null) {
            builder.listener.onShowed(this);
        }
    }

    private void showPage() {
        final GuidePage page = builder.pages.get(index);
        overlay = new GuideLayout(builder.activity, page);
        if (page.layoutRes != 0) {
            LayoutInflater.from(builder.activity).inflate(page.layoutRes, overlay, true);
        }
        View.OnClickListener next = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextPage();
            }
        };
        for (int id : page.clickToDismissIds) {
            View v = overlay.findViewById(id);
            if (v != null) {
                v.setOnClickListener(next);
            }
        }
        // Without a click listener the overlay still swallows touches meant for the screen below.
        overlay.setOnClickListener(page.everywhereCancelable ? next : null);
        overlay.setClickable(true);
        decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void nextPage() {
        decor.removeView(overlay);
        if (++index < builder.pages.size()) {
            showPage();
        } else {
            overlay = null;
            if (builder.listener != null) {
                builder.listener.onRemoved(this);
            }
        }
    }

    public void remove() {
        if (overlay != null) {
            index = builder.pages.size();
            nextPage();
        }
    }

    private static class GuideLayout extends FrameLayout {
        private final GuidePage page;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(0xb2000000);
            int[] self = new int[2], at = new int[2];
            getLocationInWindow(self);
            for (int i = 0; i < page.views.size(); i++) {
                View v = page.views.get(i);
                v.getLocationInWindow(at);
                int round = page.roundAndPadding.get(i)[0], padding = page.roundAndPadding.get(i)[1];
                RectF r = new RectF(at[0] - self[0] - padding, at[1] - self[1] - padding,
                        at[0] - self[0] + v.getWidth() + padding, at[1] - self[1] + v.getHeight() + padding);
                if (page.shapes.get(i) == HighLight.Shape.ROUND_RECTANGLE) {
                    canvas.drawRoundRect(r, round, round, clear);
                } else {
                    canvas.drawRect(r, clear);
                }
            }
            canvas.restoreToCount(layer);
            super.dispatchDraw(canvas);
        }
    }
}

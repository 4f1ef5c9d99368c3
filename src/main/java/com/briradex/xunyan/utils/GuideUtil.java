package com.briradex.xunyan.utils;

import android.app.Activity;
import android.view.View;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

/**
 * 新手引导
 */
public class GuideUtil {

    private GuideUtil() {
    }

    /**
     * 高亮 view 并在其上显示 layoutRes；每个 label 只显示一次，点 closeViewId 关闭
     */
    public static void newbieGuide_layout1(Activity activity, String label, View view, HighLight.Shape shape,
                                           int round, int padding, int layoutRes, int closeViewId) {
        if (activity == null || view == null) {
            return;
        }
        NewbieGuide.with(activity)
                .setLabel(label)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(view, shape, round, padding)
                        .setLayoutRes(layoutRes, closeViewId)
                        .setEverywhereCancelable(false))
                .show();
    }
}

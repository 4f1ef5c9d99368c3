/*
 * Looks up the recycler view, the refresh layout and the SVGA image view of a
 * GiftNotificationActivity by id and casts each one into its field. None of them gets a listener.
 * reset clears those three fields.
 */
package com.briradex.xunyan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.customview.refreshLayout.SmartRefreshLayout;
import com.opensource.svgaplayer.SVGAImageView;

public class GiftNotificationActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.briradex.xunyan.activity.GiftNotificationActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = (RecyclerView) view;
        // The layout id mSmRL fills the field mRefreshLayout, so the id and the field name differ.
        view = finder.findRequiredView(source, R.id.mSmRL, "field 'mRefreshLayout'");
        target.mRefreshLayout = (SmartRefreshLayout) view;
        view = finder.findRequiredView(source, R.id.mSVGAImg, "field 'mSVGAImg'");
        target.mSVGAImg = (SVGAImageView) view;
    }

    /**
     * Nulls only the three fields set in inject.
     */
    public static void reset(com.briradex.xunyan.activity.GiftNotificationActivity target) {
        target.mRecyclerview = null;
        target.mRefreshLayout = null;
        target.mSVGAImg = null;
    }
}

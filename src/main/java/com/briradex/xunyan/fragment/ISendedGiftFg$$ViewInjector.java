/*
 * Binds the three views ISendedGiftFg uses from the source passed to inject: the refresh layout,
 * the SVGA animation view and the list. Each id is looked up as a required view and cast to its
 * field's type. reset sets the same fields back to null.
 */
package com.briradex.xunyan.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.customview.refreshLayout.SmartRefreshLayout;
import com.opensource.svgaplayer.SVGAImageView;

public class ISendedGiftFg$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ISendedGiftFg target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mSmRL, "field 'mRefreshLayout'");
        target.mRefreshLayout = (SmartRefreshLayout) view;
        view = finder.findRequiredView(source, R.id.mSVGAImg, "field 'mSVGAImg'");
        target.mSVGAImg = (SVGAImageView) view;
        view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = (RecyclerView) view;
    }

    public static void reset(ISendedGiftFg target) {
        target.mRefreshLayout = null;
        target.mSVGAImg = null;
        target.mRecyclerview = null;
    }
}

/*
 * Binds and clears FaceFg's RecyclerView field. FaceFg reaches inject through ButterKnife.inject
 * in onCreateView and reaches reset through ButterKnife.reset in onDestroyView.
 */
package com.briradex.xunyan.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class FaceFg$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final FaceFg target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = (RecyclerView) view;
    }

    public static void reset(FaceFg target)
    {
        target.mRecyclerview = null;
    }
}

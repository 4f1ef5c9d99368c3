/*
 * Binds the HomeFg layout's views to its fields and wires click listeners. inject looks up each
 * required view by id in the source and casts it into the matching field. Clicks on the head
 * image, gift image and selection text are sent to onViewClicked. reset later nulls the four view
 * fields.
 */
package com.briradex.xunyan.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class HomeFg$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.briradex.xunyan.fragment.HomeFg target, Object source) {
        View view;
        // The third argument only names the binding, for the finder's report when the id is not
        // found.
        view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.layout_parent, "field 'layoutParent'");
        target.layoutParent = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.iv_head_img, "field 'ivHeadImg' and method 'onViewClicked'");
        target.ivHeadImg = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_user_head_img, "field 'iv_user_head_img'");
        target.iv_user_head_img = (ImageView) view;
        // The gift image and the selection text get only a listener and no field, so reset has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.iv_gift_img, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_selection, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
    }

    /**
     * Clears only the fields; the click listeners stay attached to their views.
     */
    public static void reset(com.briradex.xunyan.fragment.HomeFg target) {
        target.mRecyclerView = null;
        target.layoutParent = null;
        target.ivHeadImg = null;
        target.iv_user_head_img = null;
    }
}

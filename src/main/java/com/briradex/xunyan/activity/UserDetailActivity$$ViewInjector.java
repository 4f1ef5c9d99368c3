/*
 * Binds the user detail screen's views to fields of the activity and clears them again. inject
 * looks up each required view by id in the given source, casts it to the field's type and stores
 * it on the target. The bottom button also gets a click listener that forwards to the activity's
 * onViewClicked. reset nulls the same seven fields that inject sets.
 */
package com.briradex.xunyan.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class UserDetailActivity$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so each id must exist in the source's layout. The
   * description string names the field it feeds. Each cast fails if an id belongs to a different
   * widget type.
   */
  public static void inject(ButterKnife.Finder finder, final UserDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.re_base_toobar, "field 'reBaseToobar'");
    target.reBaseToobar = (RelativeLayout) view;
    // This one view is both stored and wired for clicks, which is why its description names a
    // method as well.
    view = finder.findRequiredView(source, R.id.btn_buttom, "field 'btnButtom' and method 'onViewClicked'");
    target.btnButtom = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_buttom_card, "field 'btnButtomCard'");
    target.btnButtomCard = (CardView) view;
    view = finder.findRequiredView(source, R.id.mViewpager, "field 'mViewpager'");
    target.mViewpager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.re_base_toobar1, "field 'reBaseToobar1'");
    target.reBaseToobar1 = (RelativeLayout) view;
  }

  public static void reset(UserDetailActivity target) {
    target.mRecyclerview = null;
    target.reBaseToobar = null;
    target.btnButtom = null;
    target.btnButtomCard = null;
    target.mViewpager = null;
    target.tvTitle = null;
    target.reBaseToobar1 = null;
  }
}

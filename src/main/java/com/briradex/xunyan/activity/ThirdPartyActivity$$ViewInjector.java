/*
 * Binds ThirdPartyActivity's recyclerView field to the view with id third_party_recyclerView
 * inside source, failing with the given field description if that view is absent, and sets it back
 * to null on reset.
 */
package com.briradex.xunyan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class ThirdPartyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.briradex.xunyan.activity.ThirdPartyActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.third_party_recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
  }

  public static void reset(com.briradex.xunyan.activity.ThirdPartyActivity target) {
    target.recyclerView = null;
  }
}

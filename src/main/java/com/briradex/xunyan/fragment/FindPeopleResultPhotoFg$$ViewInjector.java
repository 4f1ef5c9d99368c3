/*
 * Wires the gallery RecyclerView found under R.id.recycler_gallery into recyclerGallery when the
 * fragment inflates its layout, failing if the view is absent. reset sets the field to null.
 */
package com.briradex.xunyan.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class FindPeopleResultPhotoFg$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.briradex.xunyan.fragment.FindPeopleResultPhotoFg target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_gallery, "field 'recyclerGallery'");
    target.recyclerGallery = (RecyclerView) view;
  }

  public static void reset(com.briradex.xunyan.fragment.FindPeopleResultPhotoFg target) {
    target.recyclerGallery = null;
  }
}

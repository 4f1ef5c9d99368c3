/*
 * Binds the gallery fragment's RecyclerView from the inflated layout into its field, failing if
 * that view is absent; reset clears the field again.
 */
package com.briradex.xunyan.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class GalleryPhotoFg$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GalleryPhotoFg target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_gallery, "field 'recyclerGallery'");
    target.recyclerGallery = (RecyclerView) view;
  }

  public static void reset(GalleryPhotoFg target) {
    target.recyclerGallery = null;
  }
}

/*
 * Image display contract for thumbnails and previews at a given size, plus cache clearing. It is
 * Serializable so implementations can be passed along.
 */
package com.briradex.xunyan.customview.cut_out_pictures;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}

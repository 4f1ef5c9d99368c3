/*
 * A Glide target that puts a loaded Bitmap in an ImageView and resizes the view's layout params
 * from the bitmap's size. If either side of the bitmap is under 300 px, the view takes the
 * bitmap's own size. Larger bitmaps are scaled to a reference width while keeping their aspect
 * ratio. A small bitmap shrinks the view, so the static widthBeforeShrink map remembers the
 * earlier width. A later large bitmap then scales to that width instead of the shrunken one.
 */
package com.briradex.xunyan.utils;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

import java.util.Map;
import java.util.WeakHashMap;

public class TransformationUtils extends ImageViewTarget<Bitmap> {

    private int poi;
    private ImageView target;
    // Width each view had before it was sized down to a small bitmap. Kept per view, since every
    // load makes a new target.
    private static final Map<ImageView, Integer> widthBeforeShrink = new WeakHashMap<>();

    public TransformationUtils(ImageView view) {
        super(view);
        this.target = view;
        this.poi = poi;
    }

    @Override
    protected void setResource(Bitmap resource) {

        view.setImageBitmap(resource);
        int width = resource.getWidth();
        int height = resource.getHeight();
        ViewGroup.LayoutParams params = target.getLayoutParams();


        // A 200x500 bitmap has width under 300, so the view is set to exactly 200x500.
        if (width < 300 || height < 300) {
            // Only the first shrink records a width, so repeated small loads keep the width from
            // before the first one.
            if (!widthBeforeShrink.containsKey(target)) {
                widthBeforeShrink.put(target, target.getWidth());
            }
            params.height = height;
            params.width = width;
            target.setLayoutParams(params);
            return;
        }
        // Removing the entry lets a later small load record the width afresh. With no entry, or a
        // stored 0, the view's current width is used.
        Integer before = widthBeforeShrink.remove(target);
        int viewWidth = before != null && before > 0 ? before : target.getWidth();
        // The 0.06 factors cancel, so scale = viewWidth / width. With viewWidth 720 and a 400x600
        // bitmap, scale is 1.8 and the params become 720x1080. The branch below computes the same
        // ratio with 0.05.
        if (width < 500 || height < 500) {
            float scale = (float) (viewWidth * (0.06)) / (float) (width * (0.06));
            int mHeight = (int) (height * scale);
            int mWidth = (int) (width * scale);
            params.height = mHeight;
            params.width = mWidth;
            target.setLayoutParams(params);
            return;
        }

        float scale = (float) (viewWidth * (0.05)) / (float) (width * (0.05));
        int mHeight = (int) (height * scale);
        int mWidth = (int) (width * scale);
        params.height = mHeight;
        params.width = mWidth;
        target.setLayoutParams(params);

    }
}

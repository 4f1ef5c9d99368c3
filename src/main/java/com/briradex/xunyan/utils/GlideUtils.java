/*
 * Wraps Glide 3 image loading into one-call helpers for ImageViews, plain Views and
 * SubsamplingScaleImageView. Each helper builds a request chain of source, optional transform,
 * caching, placeholder and error drawables, then hands it a target. Overloads that take a Context
 * bind the request to that context's lifecycle. Those calling MyApplicaiton.get() bind it to the
 * application, so their loads are not paused or cleared when an activity stops. Helpers ending in
 * a SimpleTarget receive the decoded Bitmap themselves, and then set it, size a container from it,
 * or pass it to a listener.
 */
package com.briradex.xunyan.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.customview.GlideCircleTransform;

import java.io.File;

public class GlideUtils {
    private static OnGlideResultListnner onGlideResultListnner;

    /**
     * Crops to a circle with GlideCircleTransform. DiskCacheStrategy.RESULT keeps only the
     * transformed image on disk, so the original download is not cached by this request.
     * dontAnimate removes the crossfade from placeholder to image.
     */
    public static void initCircleImg(Context context, String str, ImageView imageView) {
        Glide.with(context).load(str)
                .transform(new GlideCircleTransform(context))
                .dontAnimate()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .error(R.drawable.ic_detault_user_logo)
                .placeholder(R.drawable.ic_detault_user_logo)
                .into(imageView);
    }

    /**
     * Rounds corners with radius roundPx through GlideRoundTransUtils. No placeholder or error
     * drawable is set, and caching is Glide's default.
     */
    public static void initCircularBeadImg(Context context, String str, int roundPx, ImageView imageView) {
        Glide.with(context).load(str)
                .transform(new GlideRoundTransUtils(context, roundPx))
                .into(imageView);
    }

    /**
     * Same as initCircularBeadImg, but shows ic_default while loading and on failure.
     */
    public static void initDefalutCircularBeadImg(Context context, String str, int roundPx, ImageView imageView) {
        Glide.with(context).load(str)
                .transform(new GlideRoundTransUtils(context, roundPx))
                .error(R.drawable.ic_default)
                .placeholder(R.drawable.ic_default)
                .into(imageView);
    }

    /**
     * Same options as the Context overload above, but bound to the application, so the load keeps
     * going after the calling activity stops.
     */
    public static void initCircleImg(String str, ImageView imageView) {
        Glide.with(MyApplicaiton.get())
                .load(str)
                .transform(new GlideCircleTransform(MyApplicaiton.get()))
                .dontAnimate()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .error(R.drawable.ic_detault_user_logo)
                .placeholder(R.drawable.ic_detault_user_logo)
                .into(imageView);
    }

    public static void initCircleUseLogo(Context context, String str, ImageView imageView) {
        Glide.with(context)
                .load(str)
                .transform(new GlideCircleTransform(context))
                .dontAnimate()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .error(R.drawable.ic_detault_user_logo)
                .placeholder(R.drawable.ic_detault_user_logo)
                .into(imageView);
    }


    /**
     * drawId replaces only the error drawable; the placeholder stays the default user logo.
     */
    public static void initCircleImg(Context context, String str, ImageView imageView, int drawId) {
        Glide.with(context).load(str)
                .transform(new GlideCircleTransform(context))
                .dontAnimate()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .error(drawId)
                .placeholder(R.drawable.ic_detault_user_logo)
                .into(imageView);
    }

    /**
     * override makes Glide decode at width by height pixels before the circle transform runs.
     */
    public static void initCircleImg(Context context, String str, ImageView imageView, int drawId, int width, int height) {
        Glide.with(context).load(str)
                .transform(new GlideCircleTransform(context))
                .dontAnimate()
                .override(width, height)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .error(drawId)
                .placeholder(R.drawable.ic_detault_user_logo)
                .into(imageView);
    }

    /**
     * DiskCacheStrategy.ALL stores both the original data and the final image, and crossFade fades
     * in from the placeholder.
     */
    public static void initDefaultImg(Context context, String str, ImageView imageView) {
        Glide.with(context).load(str)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_default)
                .placeholder(R.drawable.ic_default)
                .crossFade()
                .into(imageView);
    }

    public static void initDefaultImg(Context context, File file, ImageView imageView) {
        Glide.with(context).load(file)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_default)
                .placeholder(R.drawable.ic_default)
                .crossFade()
                .into(imageView);
    }

    /**
     * The try only catches what Glide throws while the request is built, such as calling into off
     * the main thread. A failed download is reported later and is not caught here.
     */
    public static void initDefaultImg(String path, ImageView imageView) {
        try {
            Glide.with(MyApplicaiton.get())
                    .load(path)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void initNoDefaultImg(String str, ImageView imageView) {
        try {
            Glide.with(MyApplicaiton.get())
                    .load(str)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads a drawable resource id, with no placeholder or error drawable.
     */
    public static void initNoDefaultResImg(int draw, ImageView imageView) {
        Glide.with(MyApplicaiton.get()).load(draw)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .into(imageView);
    }

    /**
     * The decoded Bitmap goes to a TransformationUtils target built around imageView rather than
     * to the view directly, so what is finally shown is decided there.
     */
    public static void initChatImg(Context context, String str, ImageView imageView) {
        Glide.with(context)
                .load(str)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new TransformationUtils(imageView));
    }

    /**
     * Sets the view's height so the image keeps its aspect ratio at the view's current width. This
     * relies on the view already being laid out, since getWidth is 0 before that. SOURCE caches
     * only the original download.
     */
    public static void loadIntoUseFitWidth(Context context, final String imageUrl, final int errorImageId, final ImageView imageView) {
        Glide.with(context).load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on and show the error drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                        if (imageView == null) {
                            return false;
                        }
                        // FIT_XY stretches the drawable to the box computed below, which already
                        // has the image's proportions.
                        if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                        // Example: a view 1080 px wide with no padding and an image 540 by 300
                        // gives scale 2.0, vh 600 and a height of 600.
                        float scale = (float) vw / (float) resource.getIntrinsicWidth();
                        int vh = Math.round(resource.getIntrinsicHeight() * scale);
                        params.height = vh + imageView.getPaddingTop() + imageView.getPaddingBottom();
                        imageView.setLayoutParams(params);
                        // Returning false lets Glide still put the drawable into the view after
                        // the height is set.
                        return false;
                    }
                })
                .placeholder(errorImageId)
                .error(errorImageId)
                .into(imageView);
    }

    /**
     * Like initNoDefaultResImg, but bound to the given context.
     */
    public static void initDefaultResImg(Context context, int draw, ImageView imageView) {
        Glide.with(context).load(draw)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .into(imageView);
    }

    /**
     * Loads a resource id, with ic_default shown while loading and on failure.
     */
    public static void initDefaultResImg(int draw, ImageView imageView) {
        Glide.with(MyApplicaiton.get()).load(draw)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_default)
                .placeholder(R.drawable.ic_default)
                .crossFade()
                .into(imageView);
    }

    public static void initReImg(int draw, ImageView imageView) {
        Glide.with(MyApplicaiton.get()).load(draw).into(imageView);
    }

    /**
     * No disk cache strategy is set, so Glide's default applies.
     */
    public static void initPathImg(String path, ImageView imageView) {
        Glide.with(MyApplicaiton.get())
                .load(path)
                .dontAnimate()
                .priority(Priority.HIGH)
                .error(R.drawable.ic_default)
                .placeholder(R.drawable.ic_default)
                .into(imageView);
    }


    /**
     * Sets an error drawable only, so nothing is shown while loading.
     */
    public static void initCircleResImg(Context context, int drawable, ImageView imageView, int errordrawId) {
        Glide.with(context).load(drawable)
                .transform(new GlideCircleTransform(context))
                .dontAnimate()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .error(errordrawId)
                .into(imageView);
    }

    public static void initVideoThumPath(String path, ImageView imageView) {
        // path is read as a local file path and turned into a file Uri for Glide to load.
        Uri uri = Uri.fromFile(new File(path));
        if (uri == null) {
            return;
        }
        Glide.with(MyApplicaiton.get())
                .load(uri)
                .into(imageView);
    }

    /**
     * A SimpleTarget with no size asks Glide for the bitmap at its original size, which
     * SubsamplingScaleImageView then displays and zooms itself.
     */
    public static void setBitmap(String url, final SubsamplingScaleImageView scaleImageView) {
        Glide.with(MyApplicaiton.get())
                .load(url)
                .asBitmap()
                .error(R.drawable.ic_default)
                .placeholder(R.drawable.ic_default)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        scaleImageView.setImage(ImageSource.bitmap(resource));
                    }
                });
    }

    /**
     * Same as setBitmap, but from a drawable resource id and with no placeholder or error
     * drawable.
     */
    public static void showReImg(int drawable, final SubsamplingScaleImageView scaleImageView) {
        Glide.with(MyApplicaiton.get())
                .load(drawable)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        scaleImageView.setImage(ImageSource.bitmap(resource));
                    }
                });
    }

    public static void getBitmap(String url, final ImageView imageView) {
        Glide.with(MyApplicaiton.get())
                .load(url)
                .asBitmap()
                .error(R.drawable.ic_default)
                .placeholder(R.drawable.ic_default)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (imageView != null) {
                            imageView.setImageBitmap(resource);
                        }
                    }
                });
    }

    /**
     * Sizes cardView from the bitmap, reports the result with position through listnner, then
     * shows the bitmap in imageView. Widths are compared in dp. Under 40 dp the width becomes 40
     * dp, over 100 dp it becomes 120 dp, and in between the raw pixel size is kept. In the first
     * two cases the height is the new dp width times pro.
     */
    public static void getBitmap(final String url, final ImageView imageView, final CardView cardView, final int position, final OnSizeResultListnner listnner) {
        Glide.with(MyApplicaiton.get())
                .load(url)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        try {
                            int imgWidth = bitmap.getWidth();
                            int imgHeight = bitmap.getHeight();
                            // pro is whatever CommonUtil.getDouble returns for height and width,
                            // parsed from a string. A value that is not a number throws and lands
                            // in the catch below.
                            double pro = Double.parseDouble(CommonUtil.get().getDouble(imgHeight, imgWidth));
                            int dpwidth = UIUtils.px2dp(MyApplicaiton.get(), imgWidth);
                            if (dpwidth < 40) {

                                imgWidth = UIUtils.dip2px(MyApplicaiton.get(), 40);
                                imgHeight = UIUtils.dip2px(MyApplicaiton.get(), (int) (40 * pro));
                            } else if (dpwidth > 100) {
                                imgWidth = UIUtils.dip2px(MyApplicaiton.get(), 120);
                                imgHeight = UIUtils.dip2px(MyApplicaiton.get(), (int) (120 * pro));
                            }
                            // Caps in pixels after the dp step. For example, a 360 by 640 result
                            // becomes 250 by 400, while a height of 400 or less leaves the width
                            // untouched.
                            if (imgHeight > 400) {
                                imgHeight = 400;
                                if (imgWidth > 250) {
                                    imgWidth = 250;
                                }
                            }
                            // The card's layout params are changed in place, and listnner then
                            // receives the same width and height.
                            ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
                            layoutParams.width = imgWidth;
                            layoutParams.height = imgHeight;
                            if (listnner != null) {
                                listnner.onResult(bitmap, imgWidth, imgHeight, position);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Kept outside the try so the bitmap is still shown when sizing or the
                        // listener fails.
                        if (imageView != null) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
    }

    /**
     * Reports the bitmap with its own pixel size and position 0.
     */
    public static void getBitmap(final Uri uri, final OnSizeResultListnner listnner) {
        Glide.with(MyApplicaiton.get())
                .load(uri)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (listnner != null) {
                            listnner.onResult(bitmap, bitmap.getWidth(), bitmap.getHeight(), 0);
                        }

                    }
                });
    }

    /**
     * width and height are pixels passed to override, and Glide decodes to that size.
     */
    public static void setImgByOverride(String path, int width, int height, ImageView imageView) {
        Glide.with(MyApplicaiton.get())
                .load(path)
                .error(R.drawable.ic_default)
                .override(width, height)
                .into(imageView);
    }

    /**
     * Sets the bitmap as the view's background, wrapped with the application's resources so their
     * density is applied.
     */
    public static void setBitmap(String url, final View view) {
        Glide.with(MyApplicaiton.get())
                .load(url)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (view != null) {
                            view.setBackground(new BitmapDrawable(MyApplicaiton.get().getResources(), resource));
                        }
                    }
                });
    }

    public static void getReBitmap(int drawable, final ImageView imageView) {
        Glide.with(MyApplicaiton.get())
                .load(drawable)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        imageView.setImageBitmap(resource);
                    }
                });
    }

    /**
     * The request is bound to the application, not to context. context only supplies the resources
     * for the BitmapDrawable passed to listnner.
     */
    public static void getDrawable(final Context context, String url, final OnGlideResultListnner listnner) {
        Glide.with(MyApplicaiton.get())
                .load(url)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (listnner != null) {
                            Drawable drawable = bitmapToDraw(context, resource);
                            listnner.onResult(drawable);
                        }
                    }
                });
    }

    private static Drawable bitmapToDraw(Context context, Bitmap bmp) {
        return new BitmapDrawable(context.getResources(), bmp);
    }

    /**
     * onResult receives an Object, and getDrawable passes it a Drawable.
     */
    public interface OnGlideResultListnner {
        void onResult(Object obj);
    }

    public interface OnSizeResultListnner {
        void onResult(Bitmap bitmap, int width, int height, int position);
    }
}

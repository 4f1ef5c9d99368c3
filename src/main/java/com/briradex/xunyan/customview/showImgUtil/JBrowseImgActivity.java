package com.briradex.xunyan.customview.showImgUtil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 全屏浏览图片：左右翻页、双指缩放，单击关闭；打开时从缩略图所在的位置放大出来
 */
public class JBrowseImgActivity extends Activity {

    private static final String EXTRA_IMAGES = "images";
    private static final String EXTRA_POSITION = "position";
    private static final String EXTRA_RECT = "rect";
    private static final long ANIM_DURATION = 250;

    private ViewPager mViewPager;
    private TextView mIndicator;
    private List<String> mImages;
    private int mStartPosition;
    private Rect mStartRect;
    private boolean mFinishing;

    /**
     * 浏览单张图片
     *
     * @param rect 缩略图在屏幕上的位置，可为 null
     */
    public static void start(Context context, String image, Rect rect) {
        List<String> images = new ArrayList<>();
        images.add(image);
        start(context, images, 0, rect);
    }

    /**
     * 浏览多张图片，从 position 开始
     */
    public static void start(Context context, List<String> images, int position, Rect rect) {
        Intent intent = new Intent(context, JBrowseImgActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMAGES, images == null ? new ArrayList<String>() : new ArrayList<>(images));
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_RECT, rect);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Intent intent = getIntent();
        mImages = intent.getStringArrayListExtra(EXTRA_IMAGES);
        if (mImages == null) {
            mImages = new ArrayList<>();
        }
        mStartPosition = Math.max(0, Math.min(intent.getIntExtra(EXTRA_POSITION, 0), mImages.size() - 1));
        mStartRect = intent.getParcelableExtra(EXTRA_RECT);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mViewPager = new ViewPager(this);
        mViewPager.setAdapter(new ImagePagerAdapter());
        mViewPager.setCurrentItem(mStartPosition);
        root.addView(mViewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        mIndicator = new TextView(this);
        mIndicator.setTextColor(Color.WHITE);
        mIndicator.setTextSize(16);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (30 * getResources().getDisplayMetrics().density);
        root.addView(mIndicator, lp);
        mIndicator.setVisibility(mImages.size() > 1 ? View.VISIBLE : View.GONE);
        updateIndicator(mStartPosition);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
        setContentView(root);
        playEnterAnimation();
    }

    private void updateIndicator(int position) {
        mIndicator.setText((position + 1) + "/" + mImages.size());
    }

    /**
     * Scale and offset that put the full-screen pager over the thumbnail.
     */
    private float[] thumbnailTransform() {
        if (mStartRect == null || mStartRect.isEmpty()) {
            return null;
        }
        float scale = JBitmapUtils.getCurrentPicOriginalScale(this,
                new JPhotosInfos(mStartRect.width(), mStartRect.height()));
        float dx = mStartRect.centerX() - JWindowUtil.getWindowWidth(this) / 2f;
        float dy = mStartRect.centerY() - JWindowUtil.getWindowHeight(this) / 2f;
        return new float[]{scale, dx, dy};
    }

    private void playEnterAnimation() {
        float[] t = thumbnailTransform();
        if (t == null) {
            return;
        }
        mViewPager.setScaleX(t[0]);
        mViewPager.setScaleY(t[0]);
        mViewPager.setTranslationX(t[1]);
        mViewPager.setTranslationY(t[2]);
        mViewPager.animate().scaleX(1).scaleY(1).translationX(0).translationY(0).setDuration(ANIM_DURATION).start();
    }

    /**
     * 关闭：还在起始那张时缩回缩略图的位置，否则淡出
     */
    private void close() {
        if (mFinishing) {
            return;
        }
        mFinishing = true;
        Runnable end = new Runnable() {
            @Override
            public void run() {
                finish();
                overridePendingTransition(0, 0);
            }
        };
        float[] t = thumbnailTransform();
        if (t != null && mViewPager.getCurrentItem() == mStartPosition) {
            mIndicator.setVisibility(View.GONE);
            mViewPager.animate().scaleX(t[0]).scaleY(t[0]).translationX(t[1]).translationY(t[2])
                    .setDuration(ANIM_DURATION).withEndAction(end).start();
        } else {
            mViewPager.animate().alpha(0).setDuration(ANIM_DURATION).withEndAction(end).start();
        }
    }

    @Override
    public void onBackPressed() {
        close();
    }

    private void loadImage(final SubsamplingScaleImageView view, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (!path.contains("://") && new File(path).exists()) {
            view.setImage(ImageSource.uri(path));
            return;
        }
        // Remote image: let Glide download it to its disk cache, then show the file.
        Glide.with(this).load(path).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                if (!isFinishing()) {
                    view.setImage(ImageSource.uri(resource.getAbsolutePath()));
                }
            }
        });
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(container.getContext());
            imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
            imageView.setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            loadImage(imageView, mImages.get(position));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) object;
            imageView.recycle();
            container.removeView(imageView);
        }
    }
}

package com.briradex.xunyan.customview.cut_out_pictures.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 裁剪图片：中间是固定大小的裁剪框（矩形或圆形），图片可拖动、双指缩放，
 * 但始终盖满裁剪框；saveBitmapToFile 把框内部分按输出尺寸保存到文件
 */
public class CropImageView extends AppCompatImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }

    private static final float MAX_SCALE_FACTOR = 4f;

    private Style mStyle = Style.RECTANGLE;
    private int mFocusWidth = 250;
    private int mFocusHeight = 250;
    private final RectF mFocusRect = new RectF();
    private final Matrix mMatrix = new Matrix();
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mMaskPath = new Path();
    private final ScaleGestureDetector mScaleDetector;
    private float mMinScale;
    private float mLastX;
    private float mLastY;
    private boolean mNeedInit;
    private boolean mSaving;
    private OnBitmapSaveCompleteListener mListener;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mMaskPaint.setColor(0xaf000000);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(0xaaffffff);
        mBorderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = currentScale();
                float factor = detector.getScaleFactor();
                float target = Math.max(mMinScale, Math.min(mMinScale * MAX_SCALE_FACTOR, current * factor));
                factor = target / current;
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                fixBounds();
                return true;
            }
        });
    }

    public void setFocusStyle(Style style) {
        mStyle = style == null ? Style.RECTANGLE : style;
        mNeedInit = true;
        requestLayout();
    }

    public void setFocusWidth(int width) {
        mFocusWidth = width;
        mNeedInit = true;
        requestLayout();
    }

    public void setFocusHeight(int height) {
        mFocusHeight = height;
        mNeedInit = true;
        requestLayout();
    }

    public void setOnBitmapSaveCompleteListener(OnBitmapSaveCompleteListener listener) {
        mListener = listener;
    }

    /**
     * 按角度旋转图片，返回新图（角度为 0 时原样返回）
     */
    public Bitmap rotate(Bitmap bitmap, int degrees) {
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix m = new Matrix();
        m.setRotate(degrees, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        try {
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        } catch (OutOfMemoryError e) {
            return bitmap;
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        mNeedInit = true;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed || mNeedInit) {
            initMatrix();
        }
    }

    /**
     * Centres the image and scales it just enough to cover the crop frame.
     */
    private void initMatrix() {
        int w = getWidth();
        int h = getHeight();
        Drawable d = getDrawable();
        if (w == 0 || h == 0 || d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        mNeedInit = false;
        float fw = Math.min(mFocusWidth, w);
        float fh = Math.min(mFocusHeight, h);
        mFocusRect.set((w - fw) / 2f, (h - fh) / 2f, (w + fw) / 2f, (h + fh) / 2f);
        mMaskPath.reset();
        mMaskPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        if (mStyle == Style.CIRCLE) {
            mMaskPath.addCircle(mFocusRect.centerX(), mFocusRect.centerY(), Math.min(fw, fh) / 2f, Path.Direction.CW);
        } else {
            mMaskPath.addRect(mFocusRect, Path.Direction.CW);
        }
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        mMinScale = Math.max(fw / dw, fh / dh);
        float fitScale = Math.max(mMinScale, Math.min((float) w / dw, (float) h / dh));
        mMatrix.reset();
        mMatrix.postScale(fitScale, fitScale);
        mMatrix.postTranslate((w - dw * fitScale) / 2f, (h - dh * fitScale) / 2f);
        fixBounds();
    }

    private float currentScale() {
        float[] values = new float[9];
        mMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Keeps the image covering the whole crop frame.
     */
    private void fixBounds() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mMatrix.mapRect(rect);
        float dx = 0;
        float dy = 0;
        if (rect.left > mFocusRect.left) {
            dx = mFocusRect.left - rect.left;
        } else if (rect.right < mFocusRect.right) {
            dx = mFocusRect.right - rect.right;
        }
        if (rect.top > mFocusRect.top) {
            dy = mFocusRect.top - rect.top;
        } else if (rect.bottom < mFocusRect.bottom) {
            dy = mFocusRect.bottom - rect.bottom;
        }
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mFocusRect.isEmpty()) {
            return;
        }
        canvas.drawPath(mMaskPath, mMaskPaint);
        if (mStyle == Style.CIRCLE) {
            canvas.drawCircle(mFocusRect.centerX(), mFocusRect.centerY(),
                    Math.min(mFocusRect.width(), mFocusRect.height()) / 2f, mBorderPaint);
        } else {
            canvas.drawRect(mFocusRect, mBorderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null || mSaving) {
            return false;
        }
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // Restart the drag from the remaining finger.
                int index = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(index);
                mLastY = event.getY(index);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mScaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    fixBounds();
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
        }
        return true;
    }

    /**
     * 在子线程里保存裁剪框内的图片，完成后在主线程回调监听者
     *
     * @param folder          保存目录
     * @param expectWidth     输出宽度
     * @param expectHeight    输出高度
     * @param isSaveRectangle 圆形裁剪时是否仍保存为矩形
     */
    public void saveBitmapToFile(final File folder, final int expectWidth, final int expectHeight, final boolean isSaveRectangle) {
        if (mSaving) {
            return;
        }
        final Bitmap cropped = getCroppedBitmap();
        if (cropped == null) {
            notifyResult(false, null);
            return;
        }
        mSaving = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean circle = mStyle == Style.CIRCLE && !isSaveRectangle;
                File file = new File(folder, "IMG_" + System.currentTimeMillis() + (circle ? ".png" : ".jpg"));
                OutputStream out = null;
                boolean ok = false;
                try {
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    Bitmap output = Bitmap.createScaledBitmap(cropped, Math.max(1, expectWidth), Math.max(1, expectHeight), true);
                    if (circle) {
                        output = toCircle(output);
                    }
                    out = new FileOutputStream(file);
                    ok = output.compress(circle ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
                notifyResult(ok, file);
            }
        }).start();
    }

    private void notifyResult(final boolean ok, final File file) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mSaving = false;
                if (mListener == null) {
                    return;
                }
                if (ok) {
                    mListener.onBitmapSaveSuccess(file);
                } else {
                    mListener.onBitmapSaveError(file);
                }
            }
        });
    }

    /**
     * The part of the bitmap under the crop frame, in bitmap pixels.
     */
    private Bitmap getCroppedBitmap() {
        Drawable d = getDrawable();
        if (!(d instanceof BitmapDrawable) || mFocusRect.isEmpty()) {
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        Matrix inverse = new Matrix();
        if (!mMatrix.invert(inverse)) {
            return null;
        }
        RectF src = new RectF(mFocusRect);
        inverse.mapRect(src);
        // Drawable and bitmap sizes differ when the bitmap density differs from the screen's.
        float sx = bitmap.getWidth() / (float) d.getIntrinsicWidth();
        float sy = bitmap.getHeight() / (float) d.getIntrinsicHeight();
        Rect rect = new Rect(Math.round(src.left * sx), Math.round(src.top * sy),
                Math.round(src.right * sx), Math.round(src.bottom * sy));
        if (!rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
    }

    private static Bitmap toCircle(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return result;
    }

    public interface OnBitmapSaveCompleteListener {
        void onBitmapSaveSuccess(File file);

        void onBitmapSaveError(File file);
    }
}

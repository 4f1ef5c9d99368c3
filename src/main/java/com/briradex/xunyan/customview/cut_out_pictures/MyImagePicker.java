package com.briradex.xunyan.customview.cut_out_pictures;

import android.content.Context;
import android.content.res.Resources;

import com.briradex.xunyan.customview.cut_out_pictures.bean.ImageItem;
import com.briradex.xunyan.customview.cut_out_pictures.view.CropImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * 图片选择/裁剪的全局状态：已选图片和裁剪参数（单例）
 */
public class MyImagePicker {

    private static MyImagePicker mInstance;

    private final boolean crop = true;
    private final boolean isSaveRectangle = false;
    private final int outPutX = 800;
    private final int outPutY = 800;
    /** Crop frame size in pixels, 280dp. */
    private final int focusWidth;
    private final int focusHeight;
    private final CropImageView.Style style = CropImageView.Style.RECTANGLE;
    private final ArrayList<ImageItem> mSelectedImages = new ArrayList<>();

    private MyImagePicker() {
        int size = (int) (280 * Resources.getSystem().getDisplayMetrics().density);
        focusWidth = size;
        focusHeight = size;
    }

    public static synchronized MyImagePicker getInstance() {
        if (mInstance == null) {
            mInstance = new MyImagePicker();
        }
        return mInstance;
    }

    public boolean isCrop() {
        return crop;
    }

    public boolean isSaveRectangle() {
        return isSaveRectangle;
    }

    public int getOutPutX() {
        return outPutX;
    }

    public int getOutPutY() {
        return outPutY;
    }

    public int getFocusWidth() {
        return focusWidth;
    }

    public int getFocusHeight() {
        return focusHeight;
    }

    public CropImageView.Style getStyle() {
        return style;
    }

    /**
     * 裁剪结果存放目录
     */
    public File getCropCacheFolder(Context context) {
        return new File(context.getCacheDir(), "ImagePicker/cropTemp/");
    }

    public ArrayList<ImageItem> getSelectedImages() {
        return mSelectedImages;
    }

    /**
     * isAdd 为 true 时把图片加入已选列表的 position 处，否则从列表中移除
     */
    public void addSelectedImageItem(int position, ImageItem item, boolean isAdd) {
        if (isAdd) {
            mSelectedImages.add(Math.max(0, Math.min(position, mSelectedImages.size())), item);
        } else {
            mSelectedImages.remove(item);
        }
    }

    public void clearSelectedImages() {
        mSelectedImages.clear();
    }

    /**
     * 清空本次选择，开始新的选择前调用
     */
    public void clear() {
        mSelectedImages.clear();
    }
}

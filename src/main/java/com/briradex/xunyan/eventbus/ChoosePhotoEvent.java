/*
 * Carries an int command code with either a position to delete or a Bitmap; the one not given
 * stays 0 or null.
 */
package com.briradex.xunyan.eventbus;

import android.graphics.Bitmap;

/**
 * @Description 选择图片
 */

public class ChoosePhotoEvent {
 private int deletePoi;
 private Bitmap bitmap;
 private int instruct; //指令

    public ChoosePhotoEvent(int instruct) {
        this.instruct = instruct;
    }

    /**
     * The int is stored in deletePoi and read back through getDeletePoi.
     */
    public ChoosePhotoEvent(int instruct, int deleteImgPath) {
        this.instruct = instruct;
        this.deletePoi = deleteImgPath;
    }

    public ChoosePhotoEvent(int instruct, Bitmap path) {
        this.instruct = instruct;
        this.bitmap = path;
    }

    public int getDeletePoi() {
        return deletePoi;
    }

    /**
     * Returns the Bitmap itself, not a file path.
     */
    public Bitmap getPath() {
        return bitmap;
    }

    public int getInstruct() {
        return instruct;
    }
}

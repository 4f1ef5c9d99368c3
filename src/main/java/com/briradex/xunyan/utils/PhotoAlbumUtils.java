/*
 * Queries the device's external image store for JPEG entries sorted by display name and turns each
 * file path into a ChoosePhotoModel whose second argument is its position in that order. The list
 * is empty when the query returns no cursor or no rows.
 */
package com.briradex.xunyan.utils;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.briradex.xunyan.model.general.ChoosePhotoModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PhotoAlbumUtils {

    public static List<ChoosePhotoModel> getPhotoModelList(Activity activity) {
        List<ChoosePhotoModel> choosePhotoModels = new ArrayList<>();

        int i = 0;
        ArrayList<Map<String, String>> imageList = new ArrayList<>();
        Cursor mCursor;
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{ //查询返回结果
                MediaStore.Images.ImageColumns._ID,
                MediaStore.Images.ImageColumns.DISPLAY_NAME,
                MediaStore.Images.ImageColumns.DATA,  //筛选指定数据
                MediaStore.Images.ImageColumns.SIZE};
        String selection = MediaStore.Images.ImageColumns.MIME_TYPE + "=?";
        // Only image/jpeg rows match, so PNG and other image types are left out.
        String[] selectionArgs = {"image/jpeg"};
        String sortOrder = MediaStore.Images.ImageColumns.DISPLAY_NAME;//排序
        mCursor = activity.getContentResolver().query(mImageUri, projection, selection,
                selectionArgs, sortOrder);
        imageList.clear();
        if (mCursor != null) {
            mCursor.moveToFirst(); //指针移动到开头
            // Loops until moveToNext steps past the last row, where the position equals the count;
            // on an empty cursor moveToFirst leaves the position at 0, so the loop never runs.
            while (mCursor.getPosition() != mCursor.getCount()) {

                // The path column is read as raw bytes rather than as a string.
                byte[] data = mCursor.getBlob(mCursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));//字段
                // 去掉末尾的结束符
                String path = new String(data, 0, (data.length - 1));

                LogUtils.showLog(path);
                // i follows the sort order, so the first JPEG by display name gets 0, the next 1,
                // and so on.
                ChoosePhotoModel photoModel = new ChoosePhotoModel(0,i, false, false, path);
                choosePhotoModels.add(photoModel);

                mCursor.moveToNext();

                i++;

            }
            // Closed only after every row has been read.
            mCursor.close();
        }


        return choosePhotoModels;
    }
}

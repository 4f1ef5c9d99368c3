/*
 * Shows the device's JPEG images in a horizontal two-row grid and lets the user pick some to send.
 * onCreateView binds the views and starts a background MediaStore query; when the query finishes,
 * a blank entry is put first and the adapter is built. The adapter reports its selection, which is
 * mirrored into checkedMap and sets the send button's background; sending posts the selection and
 * then clears it. A static weak reference shares one instance until its view is destroyed.
 */
package com.briradex.xunyan.customview.photoalbumfg;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.activity.ShowImgActivity;
import com.briradex.xunyan.adapter.PhotoAllBumFgAdapter;
import com.briradex.xunyan.base.BaseFg;
import com.briradex.xunyan.enum_.ChattingEventType;
import com.briradex.xunyan.eventbus.ChattingEvent;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoAlbumFg extends BaseFg {
    RecyclerView mRecyclerview;
    TextView btnSend;
    private View view;
    /**
     * The reference is weak, so the shared fragment can still be collected; onDestroyView also
     * nulls it, so the next getInatance call builds a new fragment.
     */
    private static WeakReference<PhotoAlbumFg> photoAlbumFg;
    private PhotoAllBumFgAdapter adapter;
    /**
     * Copy of the adapter's selection; it stays null until initAdapter calls onClik, and the null
     * checks below depend on that.
     */
    private Map<Integer, PictureBean> checkedMap;

    public static WeakReference<PhotoAlbumFg> getInatance() {
        // A new instance is made when the reference is null or its referent was collected.
        if (photoAlbumFg == null || photoAlbumFg.get() == null) photoAlbumFg = new WeakReference<PhotoAlbumFg>(new PhotoAlbumFg());
        return photoAlbumFg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fg_photo_album, null);
        ButterKnife.inject(this, view);
        getPhotoList();
        return view;
    }

    private void getPhotoList() {
            // The activity is the task parameter because the query needs its content resolver, and
            // the query runs off the main thread.
            new GetPhotoAlbumAsyncTask().execute(getActivity());
    }

    private void initAdapter(final List<PictureBean> allPictures) {
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // Two spans with horizontal orientation give two rows that scroll sideways.
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // onDestroyView nulls the view fields, so a query that finishes after the view is gone
        // builds nothing.
        if (mRecyclerview != null) {
            mRecyclerview.setLayoutManager(gridLayoutManager);
            adapter = new PhotoAllBumFgAdapter(R.layout.item_chatting_photolist, allPictures);
            mRecyclerview.setAdapter(adapter);
            CommonUtil.get().setNotLoadOnScroll(getActivity(), mRecyclerview);
            onClik();
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Index 0 is the blank entry added in onPostExecute, so it posts a chatting
                    // event instead of opening an image; other indices line up with allPictures.
                    if (position == 0) {
                        EventUtils.postEvent(new ChattingEvent(1));
                    } else {
                        if (allPictures != null) {
                            Intent intent = new Intent(getActivity(), ShowImgActivity.class);
                            intent.putExtra("path", allPictures.get(position).getPath());
                            startActivity(intent);
                        }
                    }
                }
            });
        }
    }

    private void onClik() {
        checkedMap = new HashMap<>();
        adapter.setOnRecyclerviewclikListenner(new PhotoAllBumFgAdapter.OnRecyclerviewclikListenner() {
            @Override
            public void getPosstion(int possition, Map<Integer, PictureBean> map) {
                // The adapter passes its whole current selection each time; an empty map means
                // nothing is chosen and returns the button to its idle background.
                if (map.size() == 0) {
                    checkedMap.clear();
                    changeSendBtnBg(false);
                } else {
                    // The local copy is replaced with the entries the adapter reports.
                    // When the map is empty, the local copy is emptied as well.
                    checkedMap.clear();
                    checkedMap.putAll(map);
                    changeSendBtnBg(true);
                }
            }
        });

    }

    private void changeSendBtnBg(boolean isChoosed) {
        if (isChoosed) {
            btnSend.setBackgroundResource(R.drawable.bg_color_ff7c67_to_color_ff568e_radius7);
        } else {
            btnSend.setBackgroundResource(R.drawable.bg_c_33ffffff_radius4);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        photoAlbumFg=null;
    }

    //发送按钮点击事件
    public void onViewClicked() {
        // checkedMap is null until the adapter exists, so until then a click does nothing.
        if (checkedMap != null) {
            if (checkedMap.size() > 0) {
                EventUtils.postEvent(new ChattingEvent(ChattingEventType.CHOOSE_PHOTO.getType(), checkedMap));
                // After posting, this copy and the adapter's own map are both cleared, and the
                // button returns to its unselected background.
                checkedMap.clear();
                adapter.clearMap();
                changeSendBtnBg(false);
            } else {
                ToastUtils.showLayoutToast(MyApplicaiton.get(), "未选择图片");
            }
        }

    }
    /**
     * Empties only the local copy; the adapter's selection and the button background are left
     * unchanged.
     */
    public void clearCheckMap(){
        if (checkedMap!=null) checkedMap.clear();
    }
    public static List<PictureBean> getImageList(Activity activity) {
        List<PictureBean> pictureBeanList = new ArrayList<>();
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.WIDTH,
                MediaStore.Images.Media.HEIGHT
        };
        // Only rows whose MIME type is image/jpeg are returned, ordered by display name.
        String selection = MediaStore.Images.Media.MIME_TYPE + "=?";
        String[] selectionArgs = new String[]{"image/jpeg"};
        Cursor mCursor = activity.getContentResolver().query(mImageUri,
                projection,
                selection,
                selectionArgs, MediaStore.Images.Media.DISPLAY_NAME);
        if (mCursor != null) {
            mCursor.moveToFirst();
            // On an empty result the position already equals the count, so the body never runs;
            // otherwise moveToNext walks forward until the position passes the last row.
            while (mCursor.getPosition() != mCursor.getCount()) {
                byte[] data = mCursor.getBlob(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                // The path is built from the blob without its final byte.
                String path = new String(data, 0, data.length - 1);
                int width = mCursor.getInt(mCursor.getColumnIndex(MediaStore.Images.Media.WIDTH));
                int height = mCursor.getInt(mCursor.getColumnIndex(MediaStore.Images.Media.HEIGHT));
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Only the image header is read, so no pixels are decoded; width and height come
                // from the MediaStore columns.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                String type = options.outMimeType;
                // outMimeType stays null when the file cannot be decoded, so missing or unreadable
                // files are left out of the list.
                if (!TextUtils.isEmpty(type)) {
                    PictureBean pictureBean = new PictureBean();
                    pictureBean.setPath(path);
                    pictureBean.setWidth(width);
                    pictureBean.setHeight(height);
                    pictureBeanList.add(pictureBean);
                }
                mCursor.moveToNext();
            }
            mCursor.close();
        }
        return pictureBeanList;
    }

    class GetPhotoAlbumAsyncTask extends AsyncTask<Activity, Void, List<PictureBean>> {

        @Override
        protected List<PictureBean> doInBackground(Activity... params) {
            List<PictureBean> pictureBeans = getImageList(params[0]);
            return pictureBeans;
        }

        @Override
        protected void onPostExecute(List<PictureBean> pictureBeans) {
            super.onPostExecute(pictureBeans);
            // Runs on the main thread; the blank PictureBean at index 0 moves every picture one
            // index up, which matches the click handling in initAdapter.
            pictureBeans.add(0, new PictureBean());
            initAdapter(pictureBeans);
        }
    }
}

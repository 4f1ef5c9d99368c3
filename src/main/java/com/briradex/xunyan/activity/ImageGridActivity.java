package com.briradex.xunyan.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.briradex.xunyan.R;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.customview.cut_out_pictures.MyImagePicker;
import com.briradex.xunyan.customview.cut_out_pictures.bean.ImageItem;
import com.briradex.xunyan.customview.photoalbumfg.PhotoAlbumFg;
import com.briradex.xunyan.customview.photoalbumfg.PictureBean;
import com.briradex.xunyan.utils.SystemUtil;
import com.briradex.xunyan.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册选图：第一格拍照，其余为设备里的图片；选中一张放进 MyImagePicker，需要裁剪时进入 ImageCropActivity
 */
public class ImageGridActivity extends BaseActivity {
    private static final int PERMISSION_REQUEST_CODE = 0;
    private static final int REQUEST_CROP = 1002;
    private final String[] mPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    RecyclerView mRecyclerview;
    private final List<PictureBean> pictureList = new ArrayList<>();
    private GridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_image_grid);
        mRecyclerview = (RecyclerView) findViewById(R.id.mRecyclerview);
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        setWhiteToobar("选择图片");
        adapter = new GridAdapter(pictureList);
        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                if (position == 0) {
                    startActivityForResult(new Intent(ImageGridActivity.this, PhotographActivity.class), REQUEST_CROP);
                } else {
                    choose(pictureList.get(position).getPath());
                }
            }
        });
        if (SystemUtil.checkPermissionAllGranted(this, mPermissions)) {
            loadImages();
        } else {
            ActivityCompat.requestPermissions(this, mPermissions, PERMISSION_REQUEST_CODE);
        }
    }

    private void loadImages() {
        new AsyncTask<Void, Void, List<PictureBean>>() {
            @Override
            protected List<PictureBean> doInBackground(Void... voids) {
                return PhotoAlbumFg.getImageList(ImageGridActivity.this);
            }

            @Override
            protected void onPostExecute(List<PictureBean> list) {
                pictureList.clear();
                pictureList.add(new PictureBean());//拍照入口
                pictureList.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }.execute();
    }

    private void choose(String path) {
        MyImagePicker imagePicker = MyImagePicker.getInstance();
        ImageItem imageItem = new ImageItem();
        imageItem.path = path;
        imagePicker.clearSelectedImages();
        imagePicker.addSelectedImageItem(0, imageItem, true);
        if (imagePicker.isCrop()) {
            startActivityForResult(new Intent(this, ImageCropActivity.class), REQUEST_CROP);
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CROP && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            ToastUtils.showLayoutToast(this, "没有读取相册的权限");
            finish();
        }
    }

    static class GridAdapter extends BaseQuickAdapter<PictureBean, BaseViewHolder> {
        GridAdapter(List<PictureBean> data) {
            super(R.layout.item_image_grid, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PictureBean item) {
            ImageView ivPhoto = helper.getView(R.id.iv_photo);
            if (helper.getLayoutPosition() == 0) {
                ivPhoto.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                ivPhoto.setImageResource(R.drawable.ic_camera_white);
            } else {
                ivPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(mContext).load(item.getPath()).override(200, 200).into(ivPhoto);
            }
        }
    }
}

/*
 * Shows a full-screen camera preview where the user takes a photo or switches to an album picker,
 * and feeds the result into the shared MyImagePicker instance. onCreate asks for camera permission
 * when needed and clears the picker. A confirm tap restarts the preview and takes a picture. The
 * jpeg callback then decodes the bytes, turns them by -90 degrees, writes them to external storage
 * and records the file as the picker's only selection. In crop mode the crop screen opens next,
 * and any RESULT_OK that comes back closes this screen. If permission is refused, a dialog offers
 * to ask again or to leave.
 */
package com.briradex.xunyan.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.customview.CameraSurfaceView;
import com.briradex.xunyan.customview.cut_out_pictures.MyImagePicker;
import com.briradex.xunyan.customview.cut_out_pictures.bean.ImageItem;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.PhotoBitmapUtils;
import com.briradex.xunyan.utils.SystemUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 照相界面
 */

public class PhotographActivity extends BaseActivity {

    /**
     * These are bound by the view injector. mySurfaceView exposes its camera as mCamera, which may
     * be null, so it is checked before the preview restarts and before capture.
     */
    CameraSurfaceView mySurfaceView;
    TextView tvName;
    ImageView iv_photo;
    LinearLayout layout_photo;
    private MyImagePicker imagePicker;
    /**
     * Matched in onRequestPermissionsResult. The request asks for CAMERA only.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;
    private String[] mPermissions = new String[]{Manifest.permission.CAMERA};
    private int cameraPosition = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_photograph);
        ButterKnife.inject(this);
        // The permission request is asynchronous. Setup carries on, and the answer arrives later
        // in onRequestPermissionsResult.
        if (!SystemUtil.checkPermissionAllGranted(this, mPermissions)) {
            ActivityCompat.requestPermissions(this, mPermissions, PERMISSION_REQUEST_CODE);
        }
        layout_photo.setVisibility(View.VISIBLE);
        imagePicker = MyImagePicker.getInstance();
        // The picker is reset here, before the picture callback adds the new photo as its
        // selection.
        imagePicker.clear();

        // Keeps the preview surface under the window, so the controls in the layout stay drawn
        // above it.
        mySurfaceView.setZOrderOnTop(false);
        mySurfaceView.setZOrderMediaOverlay(false);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_photo_album:
                //相册
                Intent intent = new Intent(this, ImageGridActivity.class);
                // The crop type is stored on the application object, not put in the intent that
                // starts the album screen.
                Bundle bundle = new Bundle();
                bundle.putInt("cropType", 1);
                MyApplicaiton.get().setBundle(bundle);
                startActivity(intent);
                break;
            case R.id.btn_confirm:
                // The preview is restarted before capture because the picture callback stops it
                // after each shot.
                if (mySurfaceView.mCamera != null) {
                    mySurfaceView.mCamera.startPreview();
                }
                takePhoto();
                break;
        }
    }

    private void takePhoto() {
        if (mySurfaceView.mCamera != null) {
            // Only a JPEG callback is given; the shutter and raw callbacks are null. The image
            // arrives later, asynchronously, in jpeg.
            mySurfaceView.mCamera.takePicture(null, null, jpeg);
        }
    }

    private Camera.PictureCallback jpeg = new Camera.PictureCallback() {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // Stopping the preview holds the last frame on screen until the next confirm tap
            // restarts it.
            mySurfaceView.mCamera.stopPreview();
            BufferedOutputStream bos = null;
            Bitmap bm = null;
            try {
                // 获得图片
                bm = BitmapFactory.decodeByteArray(data, 0, data.length);
                // When external storage is not mounted, nothing is saved or selected, but the
                // bitmap is still recycled in finally.
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    Log.i("", "Environment.getExternalStorageDirectory()="
                            + Environment.getExternalStorageDirectory());
                    // The millisecond timestamp keeps file names apart between shots. The name is
                    // dyk, then the current millisecond count, then .jpg, in the storage root.
                    String filePath = Environment.getExternalStorageDirectory() + "/dyk" + System.currentTimeMillis() + ".jpg";
                    File file = new File(filePath);
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    bos = new BufferedOutputStream(new FileOutputStream(file));

                    int degree = PhotoBitmapUtils.readPictureDegree(filePath);
                    PhotoBitmapUtils.rotaingImageView(degree, bm);

                    Matrix m = new Matrix();
                    m.reset();
                    m.postRotate(-90);       //含义：逆时针旋转90°
                    // With filter set to true, createBitmap builds a rotated copy. A -90 degree
                    // turn swaps width and height, so a 1920x1080 frame becomes 1080x1920.
                    bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, true);
                    // The image is written at full JPEG quality. The stream is flushed and closed
                    // in finally.
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    String path = file.getPath();
                    LogUtils.showLog("----path==" + path);
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = path;
                    // The new photo replaces any earlier selection and goes in at index 0.
                    imagePicker.clearSelectedImages();
                    imagePicker.addSelectedImageItem(0, imageItem, true);
                    if (imagePicker.isCrop()) {
                        Intent intent = new Intent(PhotographActivity.this, ImageCropActivity.class);
                        startActivityForResult(intent, 1002);  //单选需要裁剪，进入裁剪界面
                    }
                }
            } catch (Exception e) {
                // Any failure while decoding or writing is only logged. The user sees no message.
                e.printStackTrace();
            } finally {
                // Closing here means the stream is closed even if an earlier step threw. recycle
                // frees the pixels of the rotated bitmap once compress has used them.
                try {
                    if (bos != null) {
                        bos.flush();
                        bos.close();
                    }
                    if (bm != null) {
                        bm.recycle();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // If grantResults is empty, isAllGranted stays true, so the method returns without
            // showing the dialog.
            boolean isAllGranted = true;
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                return;
            } else {
                // 显示缺失权限提示
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("拍照需要允许权限, 是否再次开启?").setTitle("提示")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // The request is sent again with the same code, so the answer
                                // comes back to this method.
                                ActivityCompat.requestPermissions(PhotographActivity.this, mPermissions, PERMISSION_REQUEST_CODE);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                // Declining closes the camera screen.
                                finish();
                            }
                        });
                builder.create().show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK closes this screen, including the crop result (1002),
        // and hands RESULT_OK on to the screen that opened it.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}

package com.briradex.xunyan.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.customview.LoadDialog;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.ProviderUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Base for screens that take a picture or a video from the gallery or the camera. getData(from)
 * starts the source and returns this screen, so the caller can chain setOnResultListenner; the
 * local file path comes back to that listener.
 * from: 0 picture from the gallery, 1 and 3 picture from the camera, 4 video from the gallery.
 */
public class PickPhotoActivity extends BaseActivity {
    private static final int REQUEST_ALBUM = 0x7101;
    private static final int REQUEST_CAMERA = 0x7102;
    private static final int REQUEST_VIDEO = 0x7103;
    private static final int REQUEST_CAMERA_PERMISSION = 0x7104;

    private OnresultListenner onresultListenner;
    private String cameraPath;
    private int pendingFrom = -1;

    public interface OnresultListenner {
        void onResult(String path);

        void onVideoResult(String path);

        void onError();
    }

    public void setOnResultListenner(OnresultListenner listenner) {
        this.onresultListenner = listenner;
    }

    public PickPhotoActivity getData(int from) {
        switch (from) {
            case 0:
                Intent album = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                album.setType("image/*");
                startForResult(album, REQUEST_ALBUM);
                break;
            case 1:
            case 3:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    pendingFrom = from;
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                }
                break;
            case 4:
                Intent video = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                video.setType("video/*");
                startForResult(video, REQUEST_VIDEO);
                break;
            default:
                LogUtils.showLog("PickPhotoActivity: unknown source " + from);
                break;
        }
        return this;
    }

    private void openCamera() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(getFilesDir(), "pictures");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            onPickError();
            return;
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        cameraPath = file.getAbsolutePath();
        Uri uri = FileProvider.getUriForFile(this, ProviderUtil.getFileProviderName(this), file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startForResult(intent, REQUEST_CAMERA);
    }

    private void startForResult(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            onPickError();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION && pendingFrom != -1) {
            pendingFrom = -1;
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                onPickError();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_ALBUM && requestCode != REQUEST_CAMERA && requestCode != REQUEST_VIDEO) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        String path = null;
        if (requestCode == REQUEST_CAMERA) {
            if (cameraPath != null && new File(cameraPath).length() > 0) {
                path = cameraPath;
            }
        } else if (data != null && data.getData() != null) {
            path = getLocalPath(data.getData(), requestCode == REQUEST_VIDEO ? ".mp4" : ".jpg");
        }
        if (path == null) {
            onPickError();
        } else if (onresultListenner != null) {
            if (requestCode == REQUEST_VIDEO) {
                onresultListenner.onVideoResult(path);
            } else {
                onresultListenner.onResult(path);
            }
        }
    }

    private void onPickError() {
        if (onresultListenner != null) {
            onresultListenner.onError();
        }
    }

    /**
     * 把选中的内容转成本地文件路径：能查到文件路径就直接用，否则复制到缓存目录
     */
    private String getLocalPath(Uri uri, String suffix) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            LogUtils.showLog("查询文件路径失败: " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        File out = new File(getCacheDir(), "pick_" + System.currentTimeMillis() + suffix);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            return out.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            LogUtils.showLog("复制文件失败: " + e);
            return null;
        }
    }

    /**
     * 显示"正在处理"的压缩提示框
     */
    public void showCompressFileDialog(Activity activity) {
        LoadDialog.getInStance(activity).showCompressDialog(activity);
    }
}

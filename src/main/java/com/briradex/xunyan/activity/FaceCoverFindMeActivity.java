package com.briradex.xunyan.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.TextView;

import com.briradex.xunyan.R;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.customview.CameraSurfaceView;
import com.briradex.xunyan.model.requestmodel.BaseObjectModel;
import com.briradex.xunyan.model.requestmodel.UploadFaceCoverImg_Rq;
import com.briradex.xunyan.network.ConfigUtil;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.SystemUtil;
import com.briradex.xunyan.utils.ToastUtils;
import com.briradex.xunyan.utils.UploadFilePresenter;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 真人认证：拍一张脸部照片，上传后连同姓名、身份证号提交 face/id_check；
 * extras "title"、"userName"、"userIdCard"，结果交给 setFaceCoverListenter 设置的监听
 */
public class FaceCoverFindMeActivity extends BaseActivity {
    private static final int PERMISSION_REQUEST_CODE = 0;
    private static SetFaceCoverListenter faceCoverListenter;
    private final String[] mPermissions = new String[]{Manifest.permission.CAMERA};
    CameraSurfaceView mySurfaceView;
    TextView btnConfirm;
    private String userName;
    private String userIdCard;

    public interface SetFaceCoverListenter {
        void onSuccess();

        void onError(String lang);
    }

    public static void setFaceCoverListenter(SetFaceCoverListenter listenter) {
        faceCoverListenter = listenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_face_cover_find_me);
        mySurfaceView = (CameraSurfaceView) findViewById(R.id.mySurfaceView);
        btnConfirm = (TextView) findViewById(R.id.btn_confirm);
        if (!SystemUtil.checkPermissionAllGranted(this, mPermissions)) {
            ActivityCompat.requestPermissions(this, mPermissions, PERMISSION_REQUEST_CODE);
        }
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        String title = getIntent().getStringExtra("title");
        setWhiteToobar(title == null ? "" : title);
        userName = getIntent().getStringExtra("userName");
        userIdCard = getIntent().getStringExtra("userIdCard");
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
    }

    private void takePhoto() {
        Camera camera = mySurfaceView.mCamera;
        if (camera == null) {
            ToastUtils.showLayoutToast(this, "相机未打开");
            return;
        }
        btnConfirm.setEnabled(false);
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                camera.stopPreview();
                File file = new File(getCacheDir(), "face" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(data);
                    uploadFace(file);
                } catch (Exception e) {
                    LogUtils.showLog("保存照片失败" + e);
                    onFaceError(null);
                }
            }
        });
    }

    private void uploadFace(File file) {
        showDefaultLoadDialog();
        UploadFaceCoverImg_Rq model = new UploadFaceCoverImg_Rq("file", UploadFilePresenter.PRIVATE, -1, file.getAbsolutePath());
        UploadFilePresenter.upLoadOneImg(file, model, new UploadFilePresenter.OnUploadFileResultListenner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                try {
                    JSONObject jsonObject = new JSONObject(resposeStr);
                    submitCertify(jsonObject.getString("url") + jsonObject.getString("path"));
                } catch (Exception e) {
                    onFaceError(null);
                }
            }

            @Override
            public void onError(BaseRespose respose) {
                CommonUtil.get().showNetWorkErrorToast(respose);
                onFaceError(respose == null ? null : respose.getLang());
            }
        });
    }

    private void submitCertify(String image) {
        InterfaceMethods.submitCertify(new IdCheck_Rq(userName, userIdCard, image), new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                closeLoadDialog();
                ToastUtils.showLayoutToast(FaceCoverFindMeActivity.this, "认证成功");
                if (faceCoverListenter != null) faceCoverListenter.onSuccess();
                finish();
            }

            @Override
            public void onError(BaseRespose respose) {
                String lang = respose == null ? null : respose.getLang();
                if (lang != null) ToastUtils.showLayoutToast(FaceCoverFindMeActivity.this, ConfigUtil.get().getLang(lang));
                onFaceError(lang);
            }
        });
    }

    /**
     * 认证失败：通知监听，重新开始预览以便再拍
     */
    private void onFaceError(String lang) {
        closeLoadDialog();
        if (faceCoverListenter != null) faceCoverListenter.onError(lang);
        btnConfirm.setEnabled(true);
        if (mySurfaceView.mCamera != null) mySurfaceView.mCamera.startPreview();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // the preview surface was made before the grant, so the camera opens on a new one
            recreate();
        } else {
            ToastUtils.showLayoutToast(this, "认证需要相机权限");
            finish();
        }
    }

    /**
     * face/id_check 的请求体
     */
    static class IdCheck_Rq extends BaseObjectModel {
        private String user_name;
        private String id_card;
        private String image;

        IdCheck_Rq(String user_name, String id_card, String image) {
            this.user_name = user_name;
            this.id_card = id_card;
            this.image = image;
        }
    }
}

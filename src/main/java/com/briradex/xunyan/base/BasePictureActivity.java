/*
 * Compresses a picked photo, sends the compressed path in an image check request, and gives the
 * parsed appearance result and that path to one static listener. compressUploadAndAppearanceTest
 * starts the chain, and requestCheckImage can also be called directly with a path that is already
 * uploaded. On compression failure or a request error, the loading dialog is closed here. On
 * success the dialog is left open for the listener to handle.
 */
package com.briradex.xunyan.base;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.activity.PickPhotoActivity;
import com.briradex.xunyan.model.requestmodel.FaceCover_Rq;
import com.briradex.xunyan.model.resultmodel.AppearanceLevelTest_Rs;
import com.briradex.xunyan.network.ConfigUtil;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.LubanUtil;
import com.briradex.xunyan.utils.ToastUtils;

import java.io.File;

public class BasePictureActivity extends PickPhotoActivity {
    /**
     * Static, so one listener is shared by every instance and outlives the activity; each
     * registration replaces the one before.
     */
    private static OnBasePictureResultListenner onBasePictureResultListenner;

    /**
     * 压缩，上传并获取颜值详情
     */
    public void compressUploadAndAppearanceTest(String imgPath,
                                                final Class className) {
        LubanUtil.compressAndUpload(imgPath, new LubanUtil.OnCompressListenner() {
            @Override
            public void onSuccees(String path, final File file) {
                // The path from the compression callback is the one sent, not the original
                // imgPath.
                requestCheckImage(path, className);
            }

            @Override
            public void onError() {
                closeLoadDialog();
            }
        });
    }

    public void requestCheckImage(final String path, final Class className) {
        FaceCover_Rq faceCover_rq = new FaceCover_Rq();
        faceCover_rq.setImage(path);
        InterfaceMethods.requestCheckImage(faceCover_rq, new NetworkRequest.OnResultListnner() {

            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                // model stays null when the JSON cannot be parsed, so the listener can receive a
                // null model with a valid path.
                AppearanceLevelTest_Rs model = null;
                try {
                    model = MyApplicaiton.get().getGson().fromJson(resposeStr, AppearanceLevelTest_Rs.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

                // With no listener registered, a successful result is dropped.
                if (onBasePictureResultListenner != null) {
                    onBasePictureResultListenner.onResult(model, path);
                    LogUtils.showLog("------------onBasePictureResultListenner");
                }
            }

            @Override
            public void onError(BaseRespose respose) {
                closeLoadDialog();
                // A message is shown only when the response carries a lang key, whose text comes
                // from ConfigUtil.
                String lang = respose.getLang();
                if (!TextUtils.isEmpty(lang)) {
                    String cotent = ConfigUtil.get().getLang(lang);
                    ToastUtils.show(cotent);
                }
            }
        });
    }

    public interface OnBasePictureResultListenner {
        void onResult(AppearanceLevelTest_Rs model, String path);
    }

    /**
     * Replaces any earlier listener; passing null stops results from being delivered.
     */
    public static void addOnBasePictureResultListenner(OnBasePictureResultListenner listnner) {
        BasePictureActivity.onBasePictureResultListenner = listnner;
    }

}

/*
 * Wraps file uploads for chat audio, chat video and images, plus one direct multipart post. Most
 * public methods choose an API name, a data key and a form-field key, then pass the file and a
 * request model to NetWorkMethods. Its two-callback listener is adapted to
 * OnUploadFileResultListenner, and a null listener is simply skipped. postFile builds the
 * multipart form itself: it AES-encrypts the request model's JSON, adds the file, the per-API
 * place and matter values, app id, user id, token and timestamp. It then sends the form
 * asynchronously on the shared OkHttpClient, reporting upload progress through
 * ProgressRequestBody.
 */
package com.briradex.xunyan.utils;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.model.general.ApiDataModel;
import com.briradex.xunyan.model.requestmodel.BaseObjectModel;
import com.briradex.xunyan.model.requestmodel.UploadFileModel_Rq;
import com.briradex.xunyan.network.ConfigUtil;
import com.briradex.xunyan.network.NetWorkMethods;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.uploadFileProgress.ProgressListener;
import com.briradex.xunyan.utils.uploadFileProgress.ProgressRequestBody;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class UploadFilePresenter {

    public static String LOGO = "logo";
    public static String PUBLIC = "public";
    public static String PRIVATE = "private";
    public static String CHAT = "chat";
    public static String SYSTEM = "system";
    public static String GIFT = "gift";

    /**
     * Only postFile uses this client. Each timeout is 10 * 60 * 1000 = 600000 ms, which is ten
     * minutes, so a stalled transfer can wait that long before it fails.
     */
    private static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(10 * 60 * 1000, TimeUnit.MILLISECONDS)
            .readTimeout(10 * 60 * 1000, TimeUnit.MILLISECONDS)
            .writeTimeout(10 * 60 * 1000, TimeUnit.MILLISECONDS)
            .build();
    private byte[] bytes;


    /**
     * The form-field key comes from the file_type_audio string resource. Note that startUploaFile
     * takes the model before the file and the key last.
     */
    public static void uploadChatAudio(File file, UploadFileModel_Rq model_rq, final OnUploadFileResultListenner listenner) {

        startUploaFile("upload", "upload_audio", model_rq, file, MyApplicaiton.get().getString(R.string.file_type_audio), listenner);
    }


    public static void uploadChatVideo(File videoFile, UploadFileModel_Rq model_rq, final OnUploadFileResultListenner listenner) {
        // Unlike startUploaFile, startUploaVideo takes the field key before the file and the
        // model, so argument order differs between the two helpers.
        startUploaVideo("upload", "upload_video", MyApplicaiton.get().getString(R.string.file_type_video), videoFile, model_rq, listenner);
    }


    /**
     * 上传图片
     *
     * @param img
     * @param listenner
     */
    public static void upLoadOneImg(File img, BaseObjectModel model_rq, final OnUploadFileResultListenner listenner) {
        // Sends under the fixed field key "image". On success both the parsed response and the raw
        // text are passed on; onError drops the raw text because the listener's onError takes only
        // the response.
        NetWorkMethods.get().upLoadOneFile("upload", "upload_img", "image", img, model_rq, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose respose, String resposeStr) {
                if (listenner != null) {
                    listenner.onSucceed(respose, resposeStr);
                }
            }

            @Override
            public void onError(BaseRespose respose, String resposeStr) {
                if (listenner != null) {
                    listenner.onError(respose);
                }
            }
        });
    }


    public static void upLoadMultiImg(List<File> fileList, String save_type, int toid, final OnUploadFileResultListenner listenner) {
        startUploadMultiImgs(fileList, save_type, toid, listenner);
    }

    public static void upLoadMultiImg(List<File> fileList, String save_type, final OnUploadFileResultListenner listenner) {
        // Passes -1 as toid when no recipient id is given.
        startUploadMultiImgs(fileList, save_type, -1, listenner);
    }

    private static void startUploadMultiImgs(List<File> fileList, String save_type, int toid, final OnUploadFileResultListenner listenner) {
        // The model is built here from save_type and toid alone, so callers of the multi-image
        // path cannot supply their own request model.
        UploadFileModel_Rq model_rq = new UploadFileModel_Rq("file", save_type, toid, null, 0);
        LogUtils.showLog("---save_type--" + save_type);
        // All files go in one request under the field key "images".
        NetWorkMethods.get().uploadMultiFile("upload", "upload_multiple_img",
                model_rq, fileList, "images", new NetWorkMethods.ResultChangeListenner() {
                    @Override
                    public void onResult(BaseRespose respose, String resposeStr) {
                        if (listenner != null) {
                            listenner.onSucceed(respose, resposeStr);
                        }
                    }

                    @Override
                    public void onError(BaseRespose respose, String resposeStr) {
                        if (listenner != null) {
                            listenner.onError(respose);
                        }
                    }
                });

    }


    private static void startUploaVideo(String apiName,String apidata,String fileKey,File file,
                                        UploadFileModel_Rq model_rq, final OnUploadFileResultListenner listenner){
        NetWorkMethods.get().upLoadVideo(apiName, apidata, fileKey, file, model_rq, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose respose, String resposeStr) {
                if (listenner != null) {
                    listenner.onSucceed(respose, resposeStr);
                }
            }

            @Override
            public void onError(BaseRespose respose, String resposeStr) {
                if (listenner != null) {
                    listenner.onError(respose);
                }
            }
        });
    }


    public static void postFile(String url,String apiDataName,String fileKey, final BaseObjectModel baseObjectModel, final ProgressListener listener,
                                final Callback callback, final File... files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        String data=null;
        try {
            // The whole request model is serialized to JSON and AES-encrypted with the configured
            // key. The ciphertext becomes the "data" form field.
            data = AESUtils.Encrypt(MyApplicaiton.get().getGson().toJson(baseObjectModel), ConfigUtil.get().getAesKey());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If encryption threw, data stays null and the method returns without sending and without
        // calling callback, so the caller gets no signal at all.
        if(data==null){
            return;
        }
        // Supplies the place and matter form fields for this API data name.
        ApiDataModel apiDataModel = ConfigUtil.get().getapiData(apiDataName);
        LogUtils.showLog("postFile----------"+MyApplicaiton.get().getGson().toJson(apiDataModel));
        // Only files[0] is uploaded and any further varargs are ignored. An empty array throws
        // ArrayIndexOutOfBoundsException before any request is built.
        builder.addFormDataPart(fileKey, files[0].getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), files[0]));

        builder.addFormDataPart("data", data);
        builder.addFormDataPart("place", apiDataModel.getPlace());
        builder.addFormDataPart("matter", apiDataModel.getMatter());
        builder.addFormDataPart("appid", CommonUtil.get().getAppId(MyApplicaiton.get()));
        builder.addFormDataPart("uid", MyApplicaiton.get().getUserID() + "");
        builder.addFormDataPart("token", MyApplicaiton.get().getToken());
        builder.addFormDataPart("timetamp", TimeUtils.getNowTimeStampLong() + "");

        MultipartBody multipartBody = builder.build();
        // The body is wrapped so that listener receives write progress. enqueue runs the call on
        // OkHttp's dispatcher threads and delivers the outcome to callback there, not on the
        // calling thread.
        Request request = new Request.Builder().
                url(url).post(new ProgressRequestBody(multipartBody, listener)).build();
        okHttpClient.newCall(request).enqueue(callback);
    }



    private static void startUploaFile(String apiName, String apidata, UploadFileModel_Rq model_rq, File file, String fileKey, final OnUploadFileResultListenner listenner) {

        NetWorkMethods.get().upLoadOneFile(apiName, apidata, fileKey, file, model_rq, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose respose, String resposeStr) {
                if (listenner != null) {
                    listenner.onSucceed(respose, resposeStr);
                }
            }

            @Override
            public void onError(BaseRespose respose, String resposeStr) {
                if (listenner != null) {
                    listenner.onError(respose);
                }
            }
        });

    }




    /**
     * Result callback for the NetWorkMethods-based uploads. onSucceed receives the parsed response
     * and the raw body text; onError receives only the parsed response.
     */
    public interface OnUploadFileResultListenner {
        void onSucceed(BaseRespose respose, String resposeStr);

        void onError(BaseRespose respose);
    }
}

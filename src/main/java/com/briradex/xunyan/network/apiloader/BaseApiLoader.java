/*
 * Wraps three Retrofit service interfaces behind one loader so callers reach the server without
 * touching Retrofit directly. Observable methods hand the service's Observable to observe,
 * inherited from ObjectLoader, then add a map that returns each value unchanged, so subscribers
 * receive exactly what observe emits. The upload methods instead create a Call and enqueue it at
 * once, with RevolutionAPICallback wrapping the caller's ApiCallback to deliver the outcome.
 */
package com.briradex.xunyan.network.apiloader;

import com.briradex.xunyan.model.requestmodel.BasePost_Rq;
import com.briradex.xunyan.network.ApiCallback;
import com.briradex.xunyan.network.RetrofitServiceManager;
import com.briradex.xunyan.network.RevolutionAPICallback;
import com.briradex.xunyan.network.api.ApiService;
import com.briradex.xunyan.network.api.ConfigService;
import com.briradex.xunyan.network.api.UploadFileService;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.network.entity.BaseResposeTest;
import com.briradex.xunyan.network.entity.ConfigEntity;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;

import rx.Observable;
import rx.functions.Func1;

public class BaseApiLoader extends ObjectLoader {

    /**
     * Built once in the constructor and shared by every request method below; being final, they
     * stay bound to the base address and timeout given then.
     */
    private final ConfigService getConfigService;
    private final ApiService apiService;
    private final UploadFileService uploadFileService;

    /**
     * getInstance gets the same api_web and timeout for all three services, so relative paths in
     * ConfigService, ApiService and UploadFileService all resolve against that one base address.
     */
    public BaseApiLoader(String api_web, int timeout) {
        getConfigService = RetrofitServiceManager.getInstance(api_web, timeout).create(ConfigService.class);
        apiService = RetrofitServiceManager.getInstance(api_web, timeout).create(ApiService.class);
        uploadFileService = RetrofitServiceManager.getInstance(api_web, timeout).create(UploadFileService.class);
    }

    //获取公共配置
    public Observable<BaseResposeTest<ConfigEntity>> getConfigData(String data, String timestamp) {
        return observe(getConfigService.getConfigData(data, timestamp))
                .map(new Func1<BaseResposeTest<ConfigEntity>, BaseResposeTest<ConfigEntity>>() {
                    // Identity step: hands back the parsed response untouched, so the map changes
                    // neither value nor type; the other Observable methods below repeat this
                    // pattern.
                    @Override
                    public BaseResposeTest<ConfigEntity> call(BaseResposeTest<ConfigEntity> configEntityReposeTest) {
                        return configEntityReposeTest;
                    }
                });
    }

    public Observable<BaseResposeTest<Object>> getConfigData2(BasePost_Rq baseModelRq) {
        // Fields are read from the request object in the order getConfigData2 declares them: data,
        // place, matter, timestamp, then the user id as uid and the token.
        return observe(getConfigService.getConfigData2(baseModelRq.getData(), baseModelRq.getPlace(), baseModelRq.getMatter()
                , baseModelRq.getTimestamp(), baseModelRq.getUser_id(), baseModelRq.getToken()))
                .map(new Func1<BaseResposeTest<Object>, BaseResposeTest<Object>>() {
                    @Override
                    public BaseResposeTest<Object> call(BaseResposeTest<Object> configEntityReposeTest) {
                        return configEntityReposeTest;
                    }
                });
    }

    //获取无需登录的其他公共配置
    public Observable<BaseResposeTest<Object>> getNoLoginConfigData(String data, String place, String matter, String timestamp) {
        // Same form as getConfigData2 minus uid and token, posted to api.php.
        return observe(getConfigService.getNoLoginConfigData(data, place, matter, timestamp))
                .map(new Func1<BaseResposeTest<Object>, BaseResposeTest<Object>>() {
                    @Override
                    public BaseResposeTest<Object> call(BaseResposeTest<Object> configEntityReposeTest) {
                        return configEntityReposeTest;
                    }
                });
    }

    public Observable<BaseRespose> requestNoUid(String url, String data, String place, String matter, String appid, String timetamp) {
        // url goes through @Url, so it can be absolute or relative to the base address; no uid or
        // token is sent.
        return observe(apiService.networkRequest(url, data, place, matter, appid, timetamp))
                .map(new Func1<BaseRespose, BaseRespose>() {
                    @Override
                    public BaseRespose call(BaseRespose BaseRespose) {
                        return BaseRespose;
                    }
                });
    }

    public Observable<BaseRespose> requestByUid(String url, String data, String place, String matter, String appid, int uid, String token, String timetamp) {
        // Adds uid and token to the fields requestNoUid sends; uid travels as the decimal text of
        // the int, so 42 is sent as "42".
        return observe(apiService.isLoginNetworkRequest(url, data, place, matter, appid, uid, token, timetamp))
                .map(new Func1<BaseRespose, BaseRespose>() {
                    @Override
                    public BaseRespose call(BaseRespose BaseRespose) {
                        return BaseRespose;
                    }
                });
    }

    public Observable<BaseRespose> upLoadMultiFileByUid(String url, Map<String, RequestBody> maps, List<MultipartBody.Part> parts) {
        // Picks the overload that takes a List, so each entry of maps becomes a part named by its
        // key and each element of parts is appended in list order.
        return observe(apiService.upLoadFileByUid(url, maps, parts))
                .map(new Func1<BaseRespose, BaseRespose>() {
                    @Override
                    public BaseRespose call(BaseRespose BaseRespose) {
                        return BaseRespose;
                    }
                });
    }


    public Observable<BaseRespose> upLoadOneFile(String url, Map<String, RequestBody> maps, MultipartBody.Part part) {
        // Same request shape as upLoadMultiFileByUid but with exactly one file part after the
        // map's fields.
        return observe(apiService.upLoadFileByUid(url, maps, part))
                .map(new Func1<BaseRespose, BaseRespose>() {
                    @Override
                    public BaseRespose call(BaseRespose BaseRespose) {
                        return BaseRespose;
                    }
                });
    }

    /**
     * 上传多个附件
     *
     * @param apiCallback
     * @param params
     * @param parts
     */
    public void updateManyEssayAttachment(ApiCallback<ConfigEntity> apiCallback, Map<String, RequestBody> params, List<MultipartBody.Part> parts) {
        // A Retrofit Call can run only once, so a fresh one is created on every invocation;
        // enqueue returns at once and the result arrives later through RevolutionAPICallback,
        // which passes it on to apiCallback.
        Call<ConfigEntity> mCall = uploadFileService.uploadFileList(params, parts);
        mCall.enqueue(new RevolutionAPICallback<>(apiCallback));
    }

    /**
     * 上传一个文件(多个key-value)
     */
    public void updateOneFile(ApiCallback<ConfigEntity> apiCallback, Map<String, RequestBody> params, MultipartBody.Part file) {
        // Uses the PartMap overload: every entry of params is sent as a named part next to the
        // single file part, posted to app/.
        Call<ConfigEntity> mCall = uploadFileService.uploadOneFile(params, file);
        mCall.enqueue(new RevolutionAPICallback<>(apiCallback));
    }


    /**
     * 无参数请求
     */
    public void updateOneFile(ApiCallback<ConfigEntity> apiCallback) {
        // Resolves to the no-argument uploadOneFile, a GET to the host root with no body or
        // parameters.
        Call<ConfigEntity> mCall = uploadFileService.uploadOneFile();
        mCall.enqueue(new RevolutionAPICallback<>(apiCallback));
    }


    /**
     * 上传一个文件(字符串)
     */
    public void updateOneFile(ApiCallback<ConfigEntity> apiCallback, String ss, MultipartBody.Part file) {
        // Goes through the multipart service method that sends the string as the "images" part
        // beside the file part.
        Call<ConfigEntity> mCall = uploadFileService.uploadOneFile(ss, file);
        mCall.enqueue(new RevolutionAPICallback<>(apiCallback));
    }

    /**
     * 上传一个文件（用的@Part）
     * 直接用@Part修饰参数上传file，这种方式比较好理解，就不做详细描写
     */
    public void updateOneFile2(ApiCallback<ConfigEntity> apiCallback, MultipartBody.Part file) {
        // The file part carries its own name and headers, so nothing else is added to the
        // multipart body.
        Call<ConfigEntity> mCall = uploadFileService.uploadOneFile2(file);
        mCall.enqueue(new RevolutionAPICallback<>(apiCallback));
    }

    /**
     * 上传一个文件（用的@Body）
     * 直接用@Body修饰参数上传file
     */
    public void updateOneFile3(ApiCallback<ConfigEntity> apiCallback, @Body RequestBody file) {
        // The body is sent as given, with no multipart wrapping, to file/aaa; its content type
        // comes from the RequestBody itself.
        Call<ConfigEntity> mCall = uploadFileService.uploadOneFile3(file);
        mCall.enqueue(new RevolutionAPICallback<>(apiCallback));
    }


    public Observable<BaseRespose> payByZfb(String url, String subject, String out_trade_no, String total_amount) {
        // Arguments go out in order under the form keys subject, out_trade_no and total_amount.
        return observe(apiService.getSign(url, subject, out_trade_no, total_amount))
                .map(new Func1<BaseRespose, BaseRespose>() {
                    @Override
                    public BaseRespose call(BaseRespose BaseRespose) {
                        return BaseRespose;
                    }
                });
    }

    public Observable<BaseRespose> getPayResult(String url, String subject, String out_trade_no, String total_amount) {
        // Sends the same three form fields as payByZfb to the address in url.
        return observe(apiService.getPayResult(url, subject, out_trade_no, total_amount))
                .map(new Func1<BaseRespose, BaseRespose>() {
                    @Override
                    public BaseRespose call(BaseRespose BaseRespose) {
                        return BaseRespose;
                    }
                });
    }

    public Observable<BaseRespose> getImgByte(String path) {
        // Posts path as the resource field to index/ and returns the reply parsed as BaseRespose.
        return observe(apiService.getImgByte(path))
                .map(new Func1<BaseRespose, BaseRespose>() {
                    @Override
                    public BaseRespose call(BaseRespose baseRespose) {
                        return baseRespose;
                    }
                });
    }

    public Observable<Byte[]> getImgByte2(String path) {
        return observe(apiService.getImgByte2(path))
                .map(new Func1<Byte[], Byte[]>() {
                    @Override
                    public Byte[] call(Byte[] baseRespose) {
                        return baseRespose;
                    }
                });
    }


    public Observable<String> getTest() {
        // Fixed GET of image_id.php; the reply type is String, so its conversion depends on the
        // converters the Retrofit instance was built with.
        return observe(apiService.getTest())
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String o) {
                        return o;
                    }
                });
    }

    public Observable<Object> postTest() {
        // POST to the same image_id.php path as getTest, with no parameters, reply kept as Object.
        return observe(apiService.postTest())
                .map(new Func1<Object, Object>() {
                    @Override
                    public Object call(Object o) {
                        return o;
                    }
                });
    }

    public Observable<Object> geta() {
        // GET whose query is fixed in the service path, so every call requests the same resource;
        // reply kept as Object.
        return observe(apiService.geta())
                .map(new Func1<Object, Object>() {
                    @Override
                    public Object call(Object o) {
                        return o;
                    }
                });
    }


}

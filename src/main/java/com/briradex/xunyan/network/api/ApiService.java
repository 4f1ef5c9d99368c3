/*
 * Declares the Retrofit endpoints behind the loader; each returns an RxJava Observable that makes
 * its HTTP request on subscription, with the body built from the annotated parameters. Methods
 * with @Url post to the address the caller passes, the rest to a fixed path resolved against the
 * base URL. Form methods send url-encoded key-value pairs; multipart methods send each value as
 * its own part.
 */
package com.briradex.xunyan.network.api;

import com.briradex.xunyan.network.entity.BaseRespose;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiService {
    /**
     * No uid or token here; isLoginNetworkRequest sends the same fields plus uid and token, placed
     * between appid and timestamp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseRespose> networkRequest(@Url String url, @Field("data") String data, @Field("place") String place, @Field("matter") String matter, @Field("appid") String appid, @Field("timestamp") String timetamp);

    /**
     * 需要登录验证网络请求
     *
     * @param url
     * @param data
     * @param place
     * @param matter
     * @param appid
     * @param uid
     * @param token
     * @param timetamp
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<BaseRespose> isLoginNetworkRequest(@Url String url, @Field("data") String data, @Field("place") String place, @Field("matter") String matter, @Field("appid") String appid, @Field("uid") int uid, @Field("token") String token, @Field("timestamp") String timetamp);


    /**
     * 文件上传
     *
     * @param data
     * @param place
     * @param matter
     * @param appid
     * @param uid
     * @param token
     * @param timetamp
     * @param file
     * @return
     */
    @Multipart
    @POST("app/")
    Observable<BaseRespose> upLoadFileByUid(@Part("data") String data, @Part("place") String place, @Part("matter") String matter, @Part("appid") String appid, @Part("uid") String uid, @Part("token") String token, @Part("timetamp") String timetamp, @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST
    Observable<BaseRespose> getSign(@Url String url, @Field("subject") String data, @Field("out_trade_no") String place, @Field("total_amount") String matter);

    @FormUrlEncoded
    @POST
    Observable<BaseRespose> getPayResult(@Url String url, @Field("subject") String data, @Field("out_trade_no") String place, @Field("total_amount") String matter);

    /**
     * Sends path as the single field resource to index/; getImgByte2 sends the identical request
     * but has the reply converted to Byte[].
     */
    @FormUrlEncoded
    @POST("index/")
    Observable<BaseRespose> getImgByte(@Field("resource") String path);

    @FormUrlEncoded
    @POST("index/")
    Observable<Byte[]> getImgByte2(@Field("resource") String path);


    /**
     * 上传file数组
     * 参数用partMap
     */
    @POST
    @Multipart
    Observable<BaseRespose> upLoadFileByUid(@Url String url, @PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> parts);

    /**
     * 上传多张图片、以及多个字段的表单
     */

    @POST
    @Multipart
    Observable<BaseRespose> upLoadFileByUid(@Url String url, @PartMap Map<String, RequestBody> params, @Part Map<String, MultipartBody.Part> parts);

    /**
     * 用PartMap 上传任意多个字段和一个文件
     */
    @POST
    @Multipart
    Observable<BaseRespose> upLoadFileByUid(@Url String url, @PartMap Map<String, RequestBody> params, @Part MultipartBody.Part parts);


    /**
     * The query is fixed in the path, so every call requests the same image_id value.
     */
    @GET("weather?image_id=101060101")
    Observable<Object> geta();

    @GET("image_id.php")
    Observable<String> getTest();

    @POST("image_id.php")
    Observable<Object> postTest();

}

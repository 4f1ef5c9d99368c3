/*
 * Declares upload requests as plain Retrofit Call objects that the loader enqueues itself, each
 * reply read as a ConfigEntity. They differ only in packing: a raw body, a bare file part, a file
 * beside a string or a map of fields, or a list of file parts.
 */
package com.briradex.xunyan.network.api;

import com.briradex.xunyan.network.entity.ConfigEntity;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface UploadFileService {
    //上传单个文件
    @POST("file/aaa")
    Call<ConfigEntity> uploadOneFile3(@Body RequestBody description);


    //上传单个文件
    @Multipart
    @POST("app/")
    Call<ConfigEntity> uploadOneFile2(@Part MultipartBody.Part file);

    //上传单个文件
    @Multipart
    @POST("app/")
    Call<ConfigEntity> uploadOneFile(@Part("images") String photo, @Part MultipartBody.Part typeId);


    //上传单个文件 + 多key-value
    @Multipart
    @POST("app/")
    Call<ConfigEntity> uploadOneFile(@PartMap Map<String, RequestBody> maps, @Part MultipartBody.Part profile);

    //上传多个
    @Multipart
    @POST("my/updateessay")
    Call<ConfigEntity> uploadFileList(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> parts);


    /**
     * The leading slash makes this GET go to the root of the base URL's host, dropping any path
     * the base URL has.
     */
    @GET("/")
    Call<ConfigEntity> uploadOneFile();

}

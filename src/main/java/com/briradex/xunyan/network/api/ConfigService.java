package com.briradex.xunyan.network.api;

import com.briradex.xunyan.network.entity.BaseResposeTest;
import com.briradex.xunyan.network.entity.ConfigEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Configuration endpoints; the generic type parameter tells the converter how to parse the
 * payload.
 */
public interface ConfigService {

    /**
     * 获取配置信息
     *
     * @param data
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("appweb/index.php")
    Observable<BaseResposeTest<ConfigEntity>> getConfigData(@Field("data") String data
            , @Field("timestamp") String timestamp);


    /**
     * 获取配置信息
     *
     * @param data
     * @param place
     * @param matter
     * @param timestamp
     * @param uid
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST(".")
    Observable<BaseResposeTest<Object>> getConfigData2(@Field("data") String data, @Field("place") String place, @Field("matter") String matter
            , @Field("timestamp") String timestamp, @Field("uid") int uid, @Field("token") String token);


    /**
     * 无需登录获取配置
     *
     * @param data
     * @param place
     * @param matter
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("api.php")
    Observable<BaseResposeTest<Object>> getNoLoginConfigData(@Field("data") String data, @Field("place") String place, @Field("matter") String matter
            , @Field("timestamp") String timestamp);


}

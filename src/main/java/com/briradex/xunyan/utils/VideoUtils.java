/*
 * Serves videos through a local caching proxy. getVideoPath passes a remote path through one
 * lazily created HttpProxyCacheServer, which caches up to 1024^3 bytes (1 GiB) on disk and names
 * cache files with MyFileNameGenerator.
 */
package com.briradex.xunyan.utils;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.customview.douyin.MyFileNameGenerator;

public class VideoUtils {

    private static HttpProxyCacheServer proxy;

    public static String getVideoPath(Context context,String path){

        HttpProxyCacheServer proxy = getProxy(context);
        return proxy.getProxyUrl(path);
    }

    public static HttpProxyCacheServer getProxy(Context mContext) {
        MyApplicaiton app = (MyApplicaiton) mContext.getApplicationContext();
        // The server is created on the first call and reused afterwards, so the context given on
        // that first call is the one kept.
        return proxy == null ? (proxy = newProxy(mContext)) : proxy;
    }

    private static HttpProxyCacheServer newProxy(Context context) {
        return new HttpProxyCacheServer.Builder(context)
                .maxCacheSize(1024 * 1024 * 1024)// 视频缓存最大值 1G
                .fileNameGenerator(new MyFileNameGenerator()) //自定义视频缓存文件名方法
                .build();
    }
}

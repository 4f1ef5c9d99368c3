package com.briradex.xunyan.network;

import com.briradex.xunyan.utils.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request line and the answer (status, time, body) under the given tag.
 */
public class LoggerInterceptor implements Interceptor {
    private static final long MAX_LOG_BODY = 4096;
    private final String tag;

    public LoggerInterceptor(String tag) {
        this.tag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        LogUtils.d(tag, "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        long ms = (System.nanoTime() - start) / 1000000;
        LogUtils.d(tag, "<-- " + response.code() + " " + request.url() + " (" + ms + "ms) "
                + response.peekBody(MAX_LOG_BODY).string());
        return response;
    }
}

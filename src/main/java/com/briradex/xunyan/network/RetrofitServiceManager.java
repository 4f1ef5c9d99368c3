/*
 * Builds a Retrofit instance on top of an OkHttpClient whose TLS trust manager comes from a
 * certificate file in the app's assets, and hands out service proxies from it. getInstance runs
 * the constructor, which runs initRetrofit. initRetrofit calls ResultByHttps for the client, then
 * wraps that client with Gson conversion and RxJava call adaptation. create needs that Retrofit to
 * have been built.
 */
package com.briradex.xunyan.network;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.utils.HttpsUtil;
import com.briradex.xunyan.utils.ToastUtils;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Configuration and getting services
 */

public class RetrofitServiceManager {
    /**
     * Overwritten on every getInstance call, so it only holds the most recently built manager.
     */
    private static RetrofitServiceManager mRetrofitServiceManager;
    /**
     * Left null when ResultByHttps returns no client, since initRetrofit returns before building.
     */
    private Retrofit mRetrofit;

    private RetrofitServiceManager(String api_web, int timeout) {
        initRetrofit(api_web, timeout);
    }

    /**
     * Each call builds a new manager, Retrofit and OkHttpClient from the given base URL and
     * connect timeout in seconds. Callers that want one shared client must keep the instance they
     * get back.
     */
    public static synchronized RetrofitServiceManager getInstance(String api_web, int timeout) {
        mRetrofitServiceManager = new RetrofitServiceManager(api_web, timeout);
        return mRetrofitServiceManager;
    }


    private void initRetrofit(String api_web, int timeout) {
        OkHttpClient client = ResultByHttps(timeout);
        // A null client means the certificate asset could not be opened, so no socket factory was
        // made.
        if (client == null) {
            ToastUtils.show("系统错误");
            return;
        }
        mRetrofit = new Retrofit.Builder()
                .baseUrl(api_web)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build();
    }


    private OkHttpClient ResultByHttp(int timeout) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(timeout, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        builder.addInterceptor(new LoggerInterceptor(""));
        return builder.build();
    }

    /**
     * Delegates to the platform default verifier, so host name checks match those of
     * HttpsURLConnection.
     */
    public class UnSafeHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    private OkHttpClient ResultByHttps(int timeout) {
        InputStream certificates = null;
        X509TrustManager mX509TrustManager = null;
        SSLSocketFactory mSSLSocketFactory = null;
        try {
            // Debug builds open a different certificate asset than release builds.
            if (MyApplicaiton.get().isDebug()) {
                certificates = MyApplicaiton.get().getAssets().open("limo.mylimo.cn.crt");
            } else {
                certificates = MyApplicaiton.get().getAssets().open("all.crt");
            }

            try {
                // A GeneralSecurityException is rethrown unchecked and ends the call. An
                // IOException from opening the asset is only printed, which leaves the socket
                // factory null.
                mX509TrustManager = HttpsUtil.trustManagerForCertificates(certificates);
                SSLContext mSSLContext = SSLContext.getInstance("TLS");
                mSSLContext.init(null, new TrustManager[]{mX509TrustManager}, null);
                mSSLSocketFactory = mSSLContext.getSocketFactory();
            } catch (GeneralSecurityException e) {
                throw new RuntimeException(e);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        OkHttpClient client = null;
        if (mSSLSocketFactory != null) {
            // Only HTTP/1.1 is offered. Read and write timeouts are fixed at 20 seconds, while the
            // connect timeout is the caller's value.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .sslSocketFactory(mSSLSocketFactory).protocols(Collections.singletonList(Protocol.HTTP_1_1)).hostnameVerifier(new UnSafeHostnameVerifier())
                    .addInterceptor(new LoggerInterceptor("HttpCommonInterceptor"))
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .connectTimeout(timeout, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true);

            client = builder.build();
        }
        return client;
    }

    /**
     * Takes a Retrofit service interface and returns its proxy from the shared mRetrofit.
     */
    public <T> T create(Class<T> reqServer) {
        return mRetrofit.create(reqServer);
    }


}

/*
 * Creates one OkHttpClient lazily and returns that same client through
 * getInstance().getOkHttpClient(), so all callers share its connection pool and interceptor.
 */
package com.calsavan.book.net.okhttp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 全局 OkHttpClient：公共请求头与令牌保存由 AddCookiesInterceptor 完成
 */
public class OkHttpHelper {
    private static OkHttpHelper instance;
    private final OkHttpClient okHttpClient;

    public static synchronized OkHttpHelper getInstance() {
        if (instance == null) {
            instance = new OkHttpHelper();
        }
        return instance;
    }

    private OkHttpHelper() {
        // Connects within 15 s and allows 30 s for each read or write; AddCookiesInterceptor runs
        // on every request made by this client.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new AddCookiesInterceptor())
                .build();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}

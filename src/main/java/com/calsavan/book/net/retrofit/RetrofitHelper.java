package com.calsavan.book.net.retrofit;

import com.calsavan.book.net.converer.StringConverterFactory;
import com.calsavan.book.net.okhttp.OkHttpHelper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitHelper {
    private static final String DEFAULT_BASE_URL = "https://api.novelreader.example/2";
    public static RetrofitHelper instance;

    /**
     * Lazy singleton without locking; two threads can briefly build separate instances.
     */
    public static RetrofitHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    private RetrofitHelper() {
    }

    private volatile RetrofitService service;

    private final RxJava2CallAdapterFactory rxJava2CallAdapterFactory = RxJava2CallAdapterFactory.create();
    private final StringConverterFactory stringConverterFactory = StringConverterFactory.create();

    /**
     * 缓存不同 url 的 Retrofit 对象。
     * 如还需切换 BaseUrl，请使用 {@link RetrofitHelper#getRetrofit(String)}
     */
    private final Map<String, Retrofit> retrofitMap = new HashMap<>();

    /**
     * create a http request service
     *
     * @return 结合 OKHttp 与 Retrofit 配置的请求对象
     */
    public RetrofitService createService() {
        return createService(getRetrofit());
    }

    /**
     * create a http request service
     *
     * @param retrofit 自定义的 Retrofit
     * @return 结合 OKHttp 与 Retrofit 配置的请求对象
     */
    public RetrofitService createService(Retrofit retrofit) {
        if (retrofit == null) {
            retrofit = getRetrofit();
        }
        // Only the default Retrofit's service is cached; any other gets a service of its own.
        if (retrofit != getRetrofit()) {
            return retrofit.create(RetrofitService.class);
        }
        // Double-checked locking; the field is volatile so other threads see a fully built
        // service.
        if (service == null) {
            synchronized (this) {
                if (service == null) {
                    service = retrofit.create(RetrofitService.class);
                }
            }
        }
        return service;
    }

    /**
     * get a retrofit
     *
     * @return 结合 OKHttp 与 Retrofit 配置的请求对象，可用于创建自定义的 XService。
     * {@link RetrofitHelper#createService()} 已经创建好 RetrofitService，如不需自定义，请使用此方法。
     */
    public Retrofit getRetrofit() {
        return getRetrofit(DEFAULT_BASE_URL);
    }

    /**
     * get a retrofit
     *
     * @param baseUrl baseUrl
     * @return 结合 OKHttp 与 Retrofit 配置的请求对象，可用于创建自定义的 XService。
     * {@link RetrofitHelper#createService()} 已经创建好 RetrofitService，如不需自定义，请使用此方法。
     */
    public Retrofit getRetrofit(String baseUrl) {
        // Retrofit objects are cached per base URL in a plain HashMap, not thread-safe under
        // concurrent first calls.
        Retrofit retrofit = retrofitMap.get(baseUrl);
        if (retrofit == null) {
            retrofit = buildRetrofit(baseUrl);
            retrofitMap.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    private Retrofit buildRetrofit(String baseUrl) {
        // Retrofit requires a base URL ending in "/", e.g. ".../2" becomes ".../2/".
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getOkHttpClient())
                .addConverterFactory(stringConverterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .build();
    }

    private OkHttpClient getOkHttpClient() {
        return OkHttpHelper.getInstance().getOkHttpClient();
    }
}

package com.calsavan.book.net.retrofit;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 网络请求接口
 */
public interface RetrofitService {
    /**
     * post无文件的请求
     */
    @FormUrlEncoded
    @POST
    Observable<JSONObject> post(@Url String url,
                                @FieldMap Map<String, Object> map);

    /**
     * 以请求体提交的post请求
     */
    @POST
    Observable<JSONObject> postFile(@Url String url, @Body RequestBody bodyFile);

    /**
     * 字符串形式的get请求
     */
    @GET
    Observable<JSONObject> get(@Url String url, @QueryMap Map<String, Object> map);
}

/*
 * Turns each Retrofit response body into a JSONObject and raises a ServerException when the body
 * cannot be parsed or its "success" flag is false. Callers get only successful payloads, and every
 * failure reaches the RxJava error path.
 */
package com.calsavan.book.net.converer;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.calsavan.book.net.ServerException;
import com.calsavan.book.util.JsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Converter;

public class StringResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final static int NOT_LOGIN = 90009;//未登录
    public final static int PAYED_NEED = 10067;//需要购买
    public final static int PAY_MONEY_INSUFFICIENT = 20101;
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    StringResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }


    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() reads the whole body in one pass, so the body cannot be read again after this
        // line.
        String str = value.string();
        JSONObject jsonObject = null;

        try {
            jsonObject = JsonUtil.getJSONObject(str);

            if (jsonObject == null) {
                throw new ServerException("获取信息失败");
            }

            boolean success = JsonUtil.getBoolean(jsonObject, "success");
            if (!success) {
                throw new ServerException(jsonObject);
            }
            // Unchecked cast that only works because every RetrofitService method declares
            // JSONObject as its result type.
            return (T) jsonObject;
        } finally {
            // Closing in finally releases the connection on the error paths too.
            value.close();
        }
    }
}

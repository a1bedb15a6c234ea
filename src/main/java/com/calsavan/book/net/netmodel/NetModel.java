/*
 * Adds three things to the form requests of BaseNetModel: a lazily created shared instance, a GET
 * without parameters, and a multipart upload. All of them end in request(), so replies come back
 * on the main thread.
 */
package com.calsavan.book.net.netmodel;

import com.calsavan.book.net.INetCallBack;

import java.io.File;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 通用网络请求。getInstance() is shared by code that never destroys it; screens create their own
 * instance and destroy it with themselves.
 */
public class NetModel extends BaseNetModel {
    private static NetModel instance;

    /**
     * Synchronized, so two threads calling at once still get one instance.
     */
    public static synchronized NetModel getInstance() {
        if (instance == null) {
            instance = new NetModel();
        }
        return instance;
    }

    public void doGet(String url, INetCallBack<JSONObject> callBack) {
        doGet(url, null, callBack);
    }

    /**
     * multipart/form-data：每个 key 为字段名，File 作为文件上传，其他值作为普通字段
     */
    public void doPostFile(String url, Map<String, Object> params, INetCallBack<JSONObject> callBack) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // params must not be null; null values are skipped, and parts follow the map's iteration
        // order.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof File) {
                File file = (File) value;
                // The part type is guessed from the file name, e.g. cover.png gives image/png; an
                // unknown extension gives null and falls back to application/octet-stream.
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(mediaType, file));
            } else if (value != null) {
                builder.addFormDataPart(entry.getKey(), value.toString());
            }
        }
        request(service.postFile(url, builder.build()), callBack);
    }
}

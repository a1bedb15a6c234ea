/*
 * OkHttp interceptor that stamps each outgoing request with app, user, language, time and channel
 * headers and then forwards it. After the response arrives, it logs the request headers with the
 * token masked and passes the response headers to CookieUtils for storage.
 */
package com.calsavan.book.net.okhttp;

import android.text.TextUtils;

import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.constansts.AppConstants;
import com.calsavan.book.constansts.UserConstants;
import com.calsavan.book.net.config.Constants;
import com.calsavan.reader.config.ConfigService;
import com.calsavan.reader.utils.LogUtil;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AddCookiesInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        original.url();
        Request.Builder requestBuilder = original.newBuilder();
        // header() replaces any existing app-version value, while the addHeader calls append, so a
        // request that already carries one of these names ends up with two values.
        requestBuilder.header("app-version", "" + AppConstants.getVersionCode())
                .addHeader("Authorization", "Bearer" + UserConstants.getToken())
                .addHeader("charset", "utf-8")
                .addHeader("client-platform", "3")
                .addHeader("app-name", "calsavan")
                .addHeader("udid", UserConstants.getUUid())
                .addHeader("lang", AppConstants.getLanguageName())
                .addHeader("timestamp", String.valueOf(System.currentTimeMillis()))
                .addHeader("ad-channel", ConfigService.getStringValue(Constants.AD_CHANNEL))
                .removeHeader("User-Agent")
                .addHeader("User-Agent",
                        getUserAgent());
        // The webUdid header is added only when a value is stored, so empty values are never sent.
        String webUUid = UserConstants.getWebUUid();
        if (!TextUtils.isEmpty(webUUid)) {
            requestBuilder.addHeader("webUdid", webUUid);
        }

        final Request request = requestBuilder.build();
        Response response = chain.proceed(request);

        Headers headers = response.headers();
        // 日志中隐藏令牌
        LogUtil.e("", "RequestHeader\n" + request.headers().newBuilder().set("Authorization", "***").build());
        CookieUtils.saveHeaders(headers.toString());

        return response;
    }

    private static String getUserAgent() {
        StringBuffer ua = new StringBuffer();
        String agent = System.getProperty("http.agent");
        int length = agent.length();
        for (int i = 0; i < length; i++) {
            char c = agent.charAt(i);
            if (c > 0x1F && c < 0x7F)
                ua.append(c);
            else {
                ua.append(String.format("\\u%04x", (int) c));
            }
        }
        // The application subtype follows the system agent, separated by one space.
        ua.append(" " + ReaderApplication.getInstance().getSubtype());
        return ua.toString();
    }

}

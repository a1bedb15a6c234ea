package com.calsavan.book.net.okhttp;

import android.text.TextUtils;

import com.calsavan.book.constansts.UserConstants;

/**
 * Keeps the session token the server sends in the response header "token" (on visitor, Facebook,
 * Google login and refresh-token responses). It is sent back by AddCookiesInterceptor as
 * "Authorization: Bearer&lt;token&gt;".
 */
public class CookieUtils {
    public static final String TOKEN_HEADER = "token";

    /**
     * @param headers okhttp3.Headers.toString(): one "name: value" per line
     */
    public static void saveHeaders(String headers) {
        if (TextUtils.isEmpty(headers)) {
            return;
        }
        // Only the first "token" line counts. An empty value leaves the stored token unchanged.
        for (String line : headers.split("\n")) {
            int index = line.indexOf(':');
            // Requiring index > 0 skips lines with no name. The name match ignores case and
            // surrounding spaces, so "Token: abc" stores "abc".
            if (index > 0 && TOKEN_HEADER.equalsIgnoreCase(line.substring(0, index).trim())) {
                String token = line.substring(index + 1).trim();
                if (!token.isEmpty()) {
                    UserConstants.setToken(token);
                }
                return;
            }
        }
    }
}

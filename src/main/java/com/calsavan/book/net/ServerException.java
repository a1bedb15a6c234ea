package com.calsavan.book.net;

import org.json.JSONObject;

/**
 * 后台返回错误：响应无法解析，或 success 不为 true（此时携带整个响应）
 */
public class ServerException extends RuntimeException {
    private JSONObject resultJsonObject;

    public ServerException(String message) {
        super(message);
    }

    public ServerException(JSONObject resultJsonObject) {
        // The message is the response text. String.valueOf turns a null object into "null" instead
        // of throwing.
        super(String.valueOf(resultJsonObject));
        this.resultJsonObject = resultJsonObject;
    }

    /**
     * Null when the response could not be parsed.
     */
    public JSONObject getResultJsonObject() {
        return resultJsonObject;
    }
}

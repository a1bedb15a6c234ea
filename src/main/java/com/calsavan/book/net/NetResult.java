package com.calsavan.book.net;

/**
 * Response envelope read by Gson from an HTTP error body.
 */
public class NetResult {
    /**
     * These fields have no setters; only Gson writes them, by reflection.
     */
    private boolean success;
    private String code;
    private String message;
    /**
     * Gson fills this with its own map/list types, not org.json types.
     */
    private Object data;

    public Object getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}

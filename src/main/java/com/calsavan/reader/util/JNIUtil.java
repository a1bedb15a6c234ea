/*
 * Declares two native methods, one returning a key and one decrypting content with a key, both
 * implemented in the HyReader native library.
 */
package com.calsavan.reader.util;

public class JNIUtil {
    public static native String getKey();

    public static native String decryptContent(String data, String key);

    static {
        // The static initializer loads the library when the class is first used, so the native
        // methods can be called.
        System.loadLibrary("HyReader");
    }
}

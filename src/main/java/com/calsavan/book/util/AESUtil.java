/*
 * Decrypts a Base64 string with AES, using the key's UTF-8 bytes, and returns the result as UTF-8
 * text. Any failure is logged and becomes an empty string rather than an exception.
 */
package com.calsavan.book.util;

import android.text.TextUtils;
import android.util.Base64;

import com.calsavan.reader.utils.LogUtil;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 章节内容解密：AES/ECB/PKCS5Padding，密钥为 UTF-8 字节（16/24/32 字节），密文为 Base64。
 */
public class AESUtil {

    /**
     * @return the plain text, or "" when the key is empty or decryption fails
     */
    public static String decrypt(String content, String key) {
        // Empty content also returns "" without trying, so callers cannot tell empty input from a
        // failed decryption.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // A key whose UTF-8 length is not 16, 24 or 32 bytes makes init throw, and the catch
            // turns that into "".
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] plain = cipher.doFinal(Base64.decode(content, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtil.loge("AESUtil", "decrypt: " + e);
            return "";
        }
    }
}

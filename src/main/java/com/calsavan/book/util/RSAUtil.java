package com.calsavan.book.util;

import android.util.Base64;

import com.calsavan.reader.util.JNIUtil;
import com.calsavan.reader.utils.LogUtil;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 章节密钥解密：RSA/ECB/PKCS1Padding，密文为 Base64。The private key (Base64 PKCS#8) comes only
 * from the native library (JNIUtil.getKey); without it nothing is decrypted.
 */
public class RSAUtil {

    /**
     * @param encryptedKey Base64 RSA cipher text of the chapter's AES key
     * @return the AES key, or "" when it cannot be decrypted (for example without the native
     * library)
     */
    public static String decryptChapter(String encryptedKey) {
        // Every failure, including Errors from the native call, is logged and ends in "".
        try {
            // The key is fetched and decoded on each call; nothing is kept between calls.
            byte[] keyBytes = Base64.decode(JNIUtil.getKey(), Base64.DEFAULT);
            PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
            // Padding must match the encrypting side. A mismatch fails in doFinal and returns "".
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            byte[] plain = cipher.doFinal(Base64.decode(encryptedKey, Base64.DEFAULT));
            // The decrypted bytes are read as UTF-8 text.
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Throwable e) {
            // UnsatisfiedLinkError / NoClassDefFoundError when libHyReader is absent
            LogUtil.loge("RSAUtil", "decryptChapter: " + e);
            return "";
        }
    }
}

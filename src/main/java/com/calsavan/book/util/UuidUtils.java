/*
 * Gives a new random (version 4) UUID as its 36-character string.
 */
package com.calsavan.book.util;

import java.util.UUID;

public class UuidUtils {
    public static String creatUUid() {
        return UUID.randomUUID().toString();
    }
}

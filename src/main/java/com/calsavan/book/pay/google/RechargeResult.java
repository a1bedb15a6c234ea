/*
 * Builds listener failure text; the reason is returned unchanged.
 */
package com.calsavan.book.pay.google;

public class RechargeResult {

    public static String failOf(String reason) {
        return reason;
    }
}

/*
 * Holds one event code, 100000, equal to MessageEvent.APP_BACK_ViSIViLITy.
 */
package com.calsavan.book.constansts;

public class EventConstants {
    public static final int onActivityForResult = 100000;
}

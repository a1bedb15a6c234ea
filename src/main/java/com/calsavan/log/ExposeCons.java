/*
 * Event-kind constants; the SHOW value equals the tag that every ExposeBean carries.
 */
package com.calsavan.log;

/**
 * 曝光
 */
public class ExposeCons {

    public final static String SHOW ="exposure";//曝光
    public final static String CLICK = "click";//点击
}

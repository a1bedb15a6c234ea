/*
 * Lazily created singleton holding a screen width and height. Both values are 0 until their
 * setters are called. Reading or setting the height also logs it through LogUtil.loge when debug
 * is on.
 */
package com.calsavan.reader.utils;

public class ScreenUtil {
    private static ScreenUtil instance;
    private int screenWidth;
    private int screenHeight;

    public static ScreenUtil getInstance() {
        // The instance is created on first access without any synchronization.
        if (instance == null) {
            instance = new ScreenUtil();
        }
        return instance;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getScreenHeight() {
        LogUtil.loge("getScreenHeight", screenHeight + "");
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        LogUtil.loge("setScreenHeight", screenHeight + "");
        this.screenHeight = screenHeight;
    }
}

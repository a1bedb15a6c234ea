/*
 * Lazily created single instance that receives ExposeBean exposure records through logExpose.
 */
package com.calsavan.log;

public class AdLog {
    private static AdLog instance;

    private AdLog() {
    }

    public static AdLog getInstance() {
        if (instance == null) instance = new AdLog();
        return instance;
    }

    public void logExpose(ExposeBean exposeBean) {

    }
}

/*
 * Extends BaseBean with two forms of an icon location, a remote address as a String and a local
 * Android Uri, each with plain accessors.
 */
package com.calsavan.book.bean;

import android.net.Uri;

public class UploadIconBean extends BaseBean {

    private String iconUrl;
    /**
     * Kept apart from iconUrl, so the local and remote locations can be held at the same time.
     */
    private Uri localIconUrl;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Uri getLocalIconUrl() {
        return localIconUrl;
    }

    public void setLocalIconUrl(Uri localIconUrl) {
        this.localIconUrl = localIconUrl;
    }
}

/*
 * Serializable base whose selection flag subclasses read and toggle, directly or via accessors.
 */
package com.calsavan.book.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
    protected boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

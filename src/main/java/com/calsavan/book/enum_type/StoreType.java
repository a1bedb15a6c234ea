/*
 * Maps each shelf layout type to its numeric layout id, read through getValue(); Layout55 gives
 * 55.
 */
package com.calsavan.book.enum_type;

/**
 * 书架布局类型（layoutId）
 */
public enum StoreType {
    Layout55(55);

    private final int value;

    StoreType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

/*
 * Local type codes with display text. getEnum maps a stored int back to its constant by a linear
 * scan and returns null for unknown codes: 9 gives LOGIN and 5 gives null.
 */
package com.calsavan.book.enum_type;

public enum EnumLocalTType {
    NONE(0, ""),
    LOGOUT(8, "用户退出"),
    LOGIN(9, "用户登录");

    private final String desc;
    private final int value;

    EnumLocalTType(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public int getValue() {
        return this.value;
    }

    public static EnumLocalTType getEnum(int value) {
        EnumLocalTType[] types = values();

        for (int i = 0; i < types.length; ++i) {
            if (types[i].getValue() == value) {
                return types[i];
            }
        }

        return null;
    }
}

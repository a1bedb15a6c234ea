/*
 * Page-turn effects for the reader, each with the numeric id stored in settings and a label.
 */
package com.calsavan.book.view.read;

public enum  EnumReadEffect
{
    EFFECT0(0,"默认"),
    EFFECT1(1,"仿真"),
    EFFECT2(2,"侧滑"),
    EFFECT3(3,"滑动"),
    EFFECT4(4,"自动阅读");

    private int id;

    private final String ext;

    EnumReadEffect(int id, String ext)
    {
        this.id = id;
        this.ext = ext;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getExt() {
        return ext;
    }

    /**
     * Matches on each constant's current id; an unknown id such as 9 falls back to EFFECT0.
     */
    public static EnumReadEffect getEnum(int id)
    {
        for (EnumReadEffect c : EnumReadEffect.values())
        {
            if (c.getId() == id)
            {
                return c;
            }
        }
        return EnumReadEffect.EFFECT0;
    }
}

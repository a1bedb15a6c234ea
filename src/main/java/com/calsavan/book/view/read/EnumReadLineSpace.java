/*
 * Three line-spacing choices, each pairing a stored id with a display label; getEnum turns a saved
 * id back into its choice.
 */
package com.calsavan.book.view.read;

public enum EnumReadLineSpace
{
    SPACE0(0, "紧凑"),
    SPACE1(1, "默认"),
    SPACE2(2, "宽松");

    private final int id;

    private final String ext;

    EnumReadLineSpace(int id, String ext)
    {
        this.id = id;
        this.ext = ext;
    }

    public int getId() {
        return id;
    }

    public String getExt() {
        return ext;
    }

    /**
     * Unknown ids fall back to SPACE1, the default ReadConfig uses.
     */
    public static EnumReadLineSpace getEnum(int id)
    {
        // Matches on the id field, not on the ordinal.
        for (EnumReadLineSpace c : EnumReadLineSpace.values())
        {
            if (c.getId() == id)
            {
                return c;
            }
        }
        return EnumReadLineSpace.SPACE1;
    }
}

/*
 * Four reading themes, each holding a stored id, a page background colour, a text colour and a
 * display label; getEnum turns a saved id back into its theme.
 */
package com.calsavan.book.view.read;

public enum EnumReadTheme
{
    THEME0(0, 0xFFFFFFFF, 0xFF333333, "白色"),
    THEME1(1, 0xFFF6EFDC, 0xFF3E3A33, "羊皮纸"),
    THEME2(2, 0xFFDCEBDC, 0xFF2F3A2F, "护眼绿"),
    THEME3(3, 0xFFE6E6E6, 0xFF333333, "灰色");

    private final int id;

    /**
     * Page background colour (ARGB); no image resources exist for the themes.
     */
    private final int bgImage;

    /**
     * Text colour as ARGB, fully opaque in every constant since each starts with 0xFF.
     */
    private final int textColor;

    private final String ext;

    EnumReadTheme(int id, int bgImage, int textColor, String ext)
    {
        this.id = id;
        this.bgImage = bgImage;
        this.textColor = textColor;
        this.ext = ext;
    }

    public int getId() {
        return id;
    }

    public int getBgImage() {
        return bgImage;
    }

    public int getTextColor() {
        return textColor;
    }

    public String getExt() {
        return ext;
    }

    /**
     * Unknown ids fall back to THEME0.
     */
    public static EnumReadTheme getEnum(int id)
    {
        // Matches on id; any id outside 0 to 3 reaches the fallback below.
        for (EnumReadTheme c : EnumReadTheme.values())
        {
            if (c.getId() == id)
            {
                return c;
            }
        }
        return EnumReadTheme.THEME0;
    }
}

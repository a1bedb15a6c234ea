/*
 * Static accessors that keep the reader's settings in ConfigService under fixed keys: font size,
 * line spacing, brightness, page effect, theme, night flag and auto-buy. Enum settings are stored
 * as their ids and turned back into constants by each enum's getEnum.
 */
package com.calsavan.book.view.read;

import com.calsavan.book.application.ReaderApplication;
import com.calsavan.reader.config.ConfigService;

public class ReadConfig {

    private static final String READ_FONT_SIZE = "read_font_size";

    private static final String READ_LINE_SPACE = "read_line_space";

    private static final String READ_SCREEN_LIGHT = "read_screen_light";

    private static final String READ_PAGE_EFFECT = "read_page_effect";

    private static final String READ_PAGE_THEME = "read_page_theme";

    private static final String READ_NIGHT_MODEL = "read_night_model";

    private static final String READ_AUTO_BUY = "read_auto_buy";

    //默认字体大小 18
    public static final int DEFAULT_FONT_SIZE = 18;

    public static int getFontSize()
    {
        // Returns 18 when nothing has been saved yet.
        return ConfigService.getIntValue(READ_FONT_SIZE,DEFAULT_FONT_SIZE);
    }

    public static void saveFontSize(int size)
    {
        ConfigService.saveValue(READ_FONT_SIZE,size);
    }

    public static EnumReadLineSpace getLineSpace()
    {
        // Line spacing defaults to id 1 before anything is saved.
        return  EnumReadLineSpace.getEnum(ConfigService.getIntValue(READ_LINE_SPACE,1));
    }

    public static void saveLineSpace(EnumReadLineSpace lineSpace)
    {
        ConfigService.saveValue(READ_LINE_SPACE,lineSpace.getId());
    }

    public static void saveBrightness(float percent)
    {
        ConfigService.saveValue(READ_SCREEN_LIGHT,percent);
    }

    public static float getBrightness()
    {
        // -1 marks that no brightness has been saved.
        return ConfigService.getFloatValue(READ_SCREEN_LIGHT,-1);
    }

    public static void savePageEffect(EnumReadEffect pageEffect)
    {
        ConfigService.saveValue(READ_PAGE_EFFECT,pageEffect.getId());
    }

    public static EnumReadEffect getPageEffect()
    {
        // With nothing saved, the effect is EFFECT1, not the EFFECT0 that getEnum returns for
        // unknown ids.
        return  EnumReadEffect.getEnum(ConfigService.getIntValue(READ_PAGE_EFFECT,EnumReadEffect.EFFECT1.getId()));
    }

    public static void savePageTheme(EnumReadTheme readTheme)
    {
        ConfigService.saveValue(READ_PAGE_THEME,readTheme.getId());
    }

    public static EnumReadTheme getPageTheme()
    {
        // Theme id defaults to 0.
        return  EnumReadTheme.getEnum(ConfigService.getIntValue(READ_PAGE_THEME,0));
    }

    public static void changeNightModel()
    {
        // Reads the stored flag and writes its negation, so each call flips it.
        ConfigService.saveValue(READ_NIGHT_MODEL,!ConfigService.getBooleanValue(READ_NIGHT_MODEL));
    }

    public static boolean getNightModel()
    {
        // Reads the application's dark-mode status rather than the flag that changeNightModel
        // flips.
        return ReaderApplication.getDarkModeStatus(ReaderApplication.getContext());
    }

    public static boolean getAutoBuy()
    {
        return ConfigService.getBooleanValue(READ_AUTO_BUY);
    }

    public static void setAutoBuy(boolean isAutoBuy)
    {
        ConfigService.saveValue(READ_AUTO_BUY,isAutoBuy);
    }

}

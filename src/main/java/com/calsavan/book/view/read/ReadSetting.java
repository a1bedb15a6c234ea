/*
 * Callbacks the reader screen implements to receive settings changes and toolbar taps from the
 * bottom popup.
 */
package com.calsavan.book.view.read;

public interface ReadSetting {

    //亮度调节
    void brightnessChange(float percent);

    //页面主题改变监听
    void pageThemeChange(EnumReadTheme theme);

    //字体调整
    void fontSizeChange(int fontSize);

    void clickChapterList();

    void clickBack();

    void clickDarOrNinght();

    void clickAddShelf();

    void clickHome();

    void clickLike();

}

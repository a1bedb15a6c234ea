/*
 * Callbacks from the reading-screen presenter: opening a book at a chapter, loading state, shelf
 * and like status, key-locked chapters and the result of buying a chapter.
 */
package com.calsavan.book.reader.mvp.read;

import com.calsavan.book.bean.ChapterDataBean;
import com.calsavan.book.reader.mvp.base.IBaseView;

public interface IReadActivityView extends IBaseView {
    void openBook( ChapterDataBean data, String chapterId, boolean mIsShowOpenAnim);
    void showPageLoading(boolean mIsShowOpenAnim);
    void setBookShelfStatus(boolean isAdd);
    //设置如果要切换的章节需要密钥，设置View
    void setStatusChange(ChapterDataBean ss, String mKey);
    //隐藏下载对话框
    void dimissLoading();
    void likeSuccess();
    void collectSuccess();
    void setBookLikeStatus(boolean isLike);
    void BuyChapterSucess();

    void buyChapterFail(int status);
}

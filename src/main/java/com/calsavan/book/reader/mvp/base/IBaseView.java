package com.calsavan.book.reader.mvp.base;

/**ui 引用*/
public interface IBaseView {
}

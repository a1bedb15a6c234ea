/*
 * Callbacks the login presenter uses to report server login and Facebook profile results.
 */
package com.calsavan.book.reader.mvp.login;

import com.calsavan.book.bean.UserInfo;
import com.calsavan.book.reader.mvp.base.IBaseView;

public interface ILoginView extends IBaseView {

    void thirdLoginBack(boolean success);

    void onCompleted(UserInfo userInfo);
}

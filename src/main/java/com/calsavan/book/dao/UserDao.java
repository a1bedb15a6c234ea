/*
 * Stores the current user's profile as JSON through UserConstants and reads it back. saveUserInfo
 * writes both the JSON and the id, so userInfo must be non-null. getUserInfo returns an empty
 * UserInfo instead of null when parsing yields none.
 */
package com.calsavan.book.dao;

import com.calsavan.book.bean.UserInfo;
import com.calsavan.book.constansts.UserConstants;
import com.calsavan.book.util.JsonUtil;

public class UserDao {
    private static UserDao userDao;

    public static UserDao getInstance() {
        if (userDao == null) {
            userDao = new UserDao();
        }
        return userDao;
    }

    //保存自己user对象
    public void saveUserInfo(UserInfo userInfo) {
        UserConstants.setUser(JsonUtil.beanToJson(userInfo));
        UserConstants.setUserId(userInfo.getId());
    }


    //获取自己user对象
    public UserInfo getUserInfo() {
        UserInfo user = JsonUtil.jsonToBean(UserConstants.getUser(), UserInfo.class);
        return user == null ? new UserInfo() : user;
    }

    public String getUserId() {
        return UserConstants.getUserId();
    }

}

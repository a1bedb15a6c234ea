/*
 * Holds a user's account profile: identity, contact and login details, balance figures,
 * account-binding flags, the last-read book position and VIP status. Nested types carry the
 * third-party binding details and the last-read record. Most accessors return fields exactly as
 * stored. Only getId and getGiveCoin differ: they turn a null into an empty string. vip and
 * vipLastDays are public fields with no accessors.
 */
package com.calsavan.book.bean;

public class UserInfo {


    private String id;
     private String mobile;
     private String name;

     private int gender;
     private String iconUrlSmall;

     private String hintMessage;
     private boolean hasPassword;
     private int loginType;

     private String faceBookName;
     private String bookShelf;
     /**
      * yuanBi and coin are ints while giveCoin is a String, so combining them needs a parse of
      * giveCoin first.
      */
     private int yuanBi;
    private int coin;
    private String giveCoin;

    /**
     * 最后登录时间
     */
    private String lastLoginTime;

    /**
     * 是否绑定微信
     */
    private boolean hasWeixin;
    /**
     * 是否绑定QQ
     */
    private boolean hasQq;

    /**
     * Null when no last-read record was set; callers must check before reading book or chapter
     * fields.
     */
    private LastReadRecordBean lastReadRecord;
    private boolean writer;
    private ThirdBindInfoBean thirdBindInfo;
    /**
     * Public fields read and written directly; vip defaults to false and vipLastDays to null when
     * unset.
     */
    public boolean vip;
    public String vipLastDays;

    /**
     * Returns an empty string instead of null, so callers can concatenate or compare without a
     * null check; setId(null) still stores null and only this getter hides it.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored value, which may be null, unlike getId.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getIconUrlSmall() {
        return iconUrlSmall;
    }

    public void setIconUrlSmall(String iconUrlSmall) {
        this.iconUrlSmall = iconUrlSmall;
    }

    public String getHintMessage() {
        return hintMessage;
    }

    public void setHintMessage(String hintMessage) {
        this.hintMessage = hintMessage;
    }

    public boolean isHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getBookShelf() {
        return bookShelf;
    }

    public void setBookShelf(String bookShelf) {
        this.bookShelf = bookShelf;
    }

    public int getYuanBi() {
        return yuanBi;
    }

    public void setYuanBi(int yuanBi) {
        this.yuanBi = yuanBi;
    }

      public String getFaceBookName() {
        return faceBookName;
    }

    public void setFaceBookName(String faceBookName) {
        this.faceBookName = faceBookName;
    }

      public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }


      /**
       * Same null-to-empty rule as getId: an unset or null giveCoin reads back as "".
       */
      public String getGiveCoin() {
        return giveCoin == null ? "" : giveCoin;
    }

    public void setGiveCoin(String giveCoin) {
        this.giveCoin = giveCoin;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public boolean isHasWeixin() {
        return hasWeixin;
    }

    public void setHasWeixin(boolean hasWeixin) {
        this.hasWeixin = hasWeixin;
    }

    public boolean isHasQq() {
        return hasQq;
    }

    public void setHasQq(boolean hasQq) {
        this.hasQq = hasQq;
    }

    public LastReadRecordBean getLastReadRecord() {
        return lastReadRecord;
    }

    public void setLastReadRecord(LastReadRecordBean lastReadRecord) {
        this.lastReadRecord = lastReadRecord;
    }

    public boolean isWriter() {
        return writer;
    }

    public void setWriter(boolean writer) {
        this.writer = writer;
    }

    /**
     * May return null when no binding info was set.
     */
    public ThirdBindInfoBean getThirdBindInfo() {
        return thirdBindInfo;
    }

    public void setThirdBindInfo(ThirdBindInfoBean thirdBindInfo) {
        this.thirdBindInfo = thirdBindInfo;
    }

    /**
     * Groups the Facebook and Google bindings; either part may be null when it was never set.
     */
    public static class ThirdBindInfoBean {
         private FacebookBean facebook;
         private GoogleBean google;

           public FacebookBean getFacebook() {
            return facebook;
        }

        public void setFacebook(FacebookBean facebook) {
            this.facebook = facebook;
        }

           public GoogleBean getGoogle() {
            return google;
        }

        public void setGoogle(GoogleBean google) {
            this.google = google;
        }

           public static class GoogleBean {
                private String thirdUserName;
                /**
                 * Boxed Boolean, so it can be null as well as true or false; unboxing a null into
                 * a boolean condition throws NullPointerException.
                 */
                private Boolean bound;

             public String getThirdUserName() {
                return thirdUserName;
            }

            public void setThirdUserName(String thirdUserName) {
                this.thirdUserName = thirdUserName;
            }

              /**
               * Returns the boxed value, which may be null; compare with Boolean.TRUE.equals(...)
               * rather than unboxing.
               */
              public Boolean getBound() {
                return bound;
            }

            public void setBound(Boolean bound) {
                this.bound = bound;
            }
        }

           /**
            * Same shape as GoogleBean: a third-party user name and a nullable bound flag.
            */
           public static class FacebookBean {
                private String thirdUserName;
                private Boolean bound;

             public String getThirdUserName() {
                return thirdUserName;
            }

            public void setThirdUserName(String thirdUserName) {
                this.thirdUserName = thirdUserName;
            }

              public Boolean getBound() {
                return bound;
            }

            public void setBound(Boolean bound) {
                this.bound = bound;
            }
        }
    }

    /**
     * Identifies a book and chapter by both id and display name; every field is a String that
     * stays null until set.
     */
    public static class LastReadRecordBean {
        private String bookId;

          private String bookName;
        private String chapterId;
        private String chapterName;

          public String getBookId() {
            return bookId;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

          public String getBookName() {
            return bookName;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

          public String getChapterId() {
            return chapterId;
        }

        public void setChapterId(String chapterId) {
            this.chapterId = chapterId;
        }

          public String getChapterName() {
            return chapterName;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }
    }
}

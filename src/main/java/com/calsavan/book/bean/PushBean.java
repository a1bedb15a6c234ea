/*
 * Push message holder with two parts, both read through getters only: pageUrl, whose apk string
 * names the target page, and params, whose apk object carries that page's arguments.
 */
package com.calsavan.book.bean;

/**
 * 推送消息：pageUrl.apk 为目标页面，params.apk 为页面参数
 */
public class PushBean {
    private PageUrlBean pageUrl;
    private ParamsBean params;

    public PageUrlBean getPageUrl() {
        return pageUrl;
    }

    public ParamsBean getParams() {
        return params;
    }

    public static class PageUrlBean {
        private String apk;

        public String getApk() {
            return apk;
        }
    }

    public static class ParamsBean {
        private ApkBean apk;

        public ApkBean getApk() {
            return apk;
        }

        /**
         * Page arguments: ids and name for a book and chapter, plus a web URL and title; any field
         * left unset stays null.
         */
        public static class ApkBean {
            private String bookId;
            private String bookName;
            private String chapterId;
            private String webUrl;
            private String webTitle;

            public String getBookId() {
                return bookId;
            }

            public String getBookName() {
                return bookName;
            }

            public String getChapterId() {
                return chapterId;
            }

            public String getWebUrl() {
                return webUrl;
            }

            public String getWebTitle() {
                return webTitle;
            }
        }
    }
}

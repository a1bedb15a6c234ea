/*
 * Holders nested two deep, with no fields or methods.
 */
package com.calsavan.book.bean;

/**
 * 排行标签（只用到嵌套类型名，没有读取任何字段）
 */
public class RankTabListBean {

    public static class ShelvesBean {

        public static class ContentBean {
        }
    }
}

/*
 * Three nested holder types, none with fields or methods.
 */
package com.calsavan.book.bean;

/**
 * 推荐书（只用到嵌套类型名，没有读取任何字段）
 */
public class RecommendBean {

    public static class RecommendedBean {

        public static class ContentBeanX {
        }
    }

    public static class DiscountMsgBean {
    }
}

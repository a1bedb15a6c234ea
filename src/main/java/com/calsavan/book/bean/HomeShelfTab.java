package com.calsavan.book.bean;

/**
 * 发现页的标签页（/book/cdn/home/banner 的 data[]）
 */
public class HomeShelfTab {
    /**
     * layoutType is an int, so a missing value reads as 0 and opens DiscoverFragment.
     */
    private String id;
    private String name;
    /**
     * 1: 推荐（RecommendFragment），其他: DiscoverFragment
     */
    public int layoutType;

    public String getId() {
        return id;
    }

    /**
     * The tab title (for DiscoverShelfTab).
     */
    public String getName() {
        return name;
    }
}

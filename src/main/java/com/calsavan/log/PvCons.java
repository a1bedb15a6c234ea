package com.calsavan.log;

/**
 * 页面
 */
public class PvCons {
    /**
     * 首页书城
     * */
    public final static String shuCheng = "shuCheng";
    /**
     * 首页热门
     * */
    public final static String reMen = "reMen";
    /**
     * 首页书架
     * */
    public final static String shuJia = "shuJia";
    /**
     * 首页排行
     * */
    public final static String paiHang = "paiHang";
    /**
     * 首页福利
     * */
    public final static String fuLi = "fuLi";
    /**
     * 首页我
     * */
    public final static String woDe = "woDe";
    /**
     * 详情页
     * */
    public final static String xiangQing = "xiangQing";
    /**
     * 搜索页
     * */
    public final static String souSuo = "souSuo";
    /**
     * 阅读页 目录
     * */
    public final static String muLu ="muLu";
    /**
     * 阅读页 阅读历史
     * */
    public final static String yueDuiLiShi ="yueDuiLiShi";
    /**
     * 阅读页 章节
     * */
    public final static String yueDuChapter ="yueDuChapter";
    /**
     * 定时进页面
     * */
    public final static String luckyBox ="luckyBox";
    /**
     * 充值页面
     * */
    public final static String chongZhi ="chongZhi";
    /**
     * 意见反馈页面
     * */
    public final static String yiJianFanKui ="yiJianFanKui";
}

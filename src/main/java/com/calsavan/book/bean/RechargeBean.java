/*
 * Describes a set of purchasable products, each holding its price and amounts as strings plus two
 * display flags. The outer class only exposes a getter for the list, so nothing in it assigns the
 * list, and it stays null until something outside writes the private field.
 */
package com.calsavan.book.bean;

import java.util.List;

public class RechargeBean {
    /**
     * Null until filled from outside; the getter returns it as stored, so callers must check for
     * null before iterating.
     */
    private List<GradeListBean> vipProduct;


    public List<GradeListBean> getVipProduct() {
        return vipProduct;
    }

    /**
     * One product entry: amount fields are strings, so any arithmetic or comparison needs the
     * caller to parse them first.
     */
    public static class GradeListBean {
        private String productId;
        private String money;
        private String yuanBi;
        private String giveBi;
        private String tips;
        /**
         * days and text are public fields with no accessors, unlike the private fields around
         * them, so they are read and written directly.
         */
        public String days;
        public String text;
        /**
         * Plain flags that default to false when never set.
         */
        private boolean visualEffect;
        private boolean defaultSelect;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getYuanBi() {
            return yuanBi;
        }

        public void setYuanBi(String yuanBi) {
            this.yuanBi = yuanBi;
        }

        public String getGiveBi() {
            return giveBi;
        }

        public void setGiveBi(String giveBi) {
            this.giveBi = giveBi;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public boolean isDefaultSelect() {
            return defaultSelect;
        }

        public void setDefaultSelect(boolean defaultSelect) {
            this.defaultSelect = defaultSelect;
        }

        public boolean isVisualEffect() {
            return visualEffect;
        }

        public void setVisualEffect(boolean visualEffect) {
            this.visualEffect = visualEffect;
        }
    }
}

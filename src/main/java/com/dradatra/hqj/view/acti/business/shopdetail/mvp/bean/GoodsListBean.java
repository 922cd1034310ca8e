/*
 * One goods category of a shop: key names the category and value holds its goods. Each ValueBean
 * carries both prices, four star scores, a sales count and a head-goods flag.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean;

import java.util.List;

/**
 * 商家商品分类（key 分类名，value 该分类的商品），shop/shopgoodslist.action
 */
public class GoodsListBean {
    private String key;
    private List<ValueBean> value;

    public String getKey() {
        return key;
    }

    public List<ValueBean> getValue() {
        return value;
    }
    /**
     * 商品
     */
    public static class ValueBean {
        private String id;
        private String name;
        private String mainpicture;
        /**
         * oldprice sits beside price; both are doubles, with no check that one is the greater.
         */
        private double oldprice;
        private double price;
        private double goodsstar1;
        private double goodsstar2;
        private double goodsstar3;
        private double goodsstar4;
        private int salenum;
        private int isheadgoods;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMainpicture() {
            return mainpicture;
        }

        public double getOldprice() {
            return oldprice;
        }

        public double getPrice() {
            return price;
        }

        public double getGoodsstar1() {
            return goodsstar1;
        }

        public double getGoodsstar2() {
            return goodsstar2;
        }

        public double getGoodsstar3() {
            return goodsstar3;
        }

        public double getGoodsstar4() {
            return goodsstar4;
        }

        public int getSalenum() {
            return salenum;
        }

        /**
         * The server sends an int; only exactly 1 reads as true, so 0, 2 or -1 all read false.
         */
        public boolean isheadgoods() {
            return isheadgoods == 1;
        }
    }
}

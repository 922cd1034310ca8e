/*
 * One page of favorited goods: goodsList holds the entries and totalCount a separate count. Each
 * GoodsListBean carries names, main picture, a role code, four star scores, a price and a time
 * value.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean;

import java.util.List;

/**
 * 收藏的商品（分页），goods/goodsEnshrineList.action
 */
public class GoodsCollectionBean {
    private List<GoodsListBean> goodsList;
    /**
     * A separate count from the server, not derived from goodsList.size().
     */
    private int totalCount;

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public int getTotalCount() {
        return totalCount;
    }
    /**
     * 收藏的一件商品
     */
    public static class GoodsListBean {
        private String id;
        private String shopname;
        private String goodsname;
        private String mainpicture;
        /**
         * An int role code of the kind ShopInfo.getRoleTypeIconResource maps to an icon, returning
         * 0 when the role has none.
         */
        private int role;
        /**
         * Four star scores kept as doubles, in key order one to four.
         */
        private double goodsstar1;
        private double goodsstar2;
        private double goodsstar3;
        private double goodsstar4;
        private double price;
        /**
         * A long, so large values such as epoch milliseconds fit without overflow.
         */
        private long time;

        public String getId() {
            return id;
        }

        public String getShopname() {
            return shopname;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public String getMainpicture() {
            return mainpicture;
        }

        public int getRole() {
            return role;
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

        public double getPrice() {
            return price;
        }

        public long getTime() {
            return time;
        }
    }
}

/*
 * One page of favorited shops: shopList holds the entries and totalCount a separate count. Each
 * ShopListBean carries identity, picture, per-capita text, role and business-type codes, four star
 * scores and a time value.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean;

import java.util.List;

/**
 * 收藏的商家（分页），goods/shopEnshrineList.action
 */
public class ShopCollectionBean {
    private List<ShopListBean> shopList;
    private int totalCount;

    public List<ShopListBean> getShopList() {
        return shopList;
    }

    public int getTotalCount() {
        return totalCount;
    }
    /**
     * 收藏的一个商家
     */
    public static class ShopListBean {
        private String id;
        private String name;
        /**
         * Kept as a string, so non-numeric text passes through unchanged.
         */
        private String percapita;
        private String picture;
        /**
         * role and businesstype match the two parameters of ShopInfo.getRoleTypeIconResource,
         * where only role affects the result.
         */
        private int role;
        private int businesstype;
        /**
         * Four star scores as doubles, in key order one to four.
         */
        private double shopstar1;
        private double shopstar2;
        private double shopstar3;
        private double shopstar4;
        /**
         * A long, so values such as epoch milliseconds fit.
         */
        private long time;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPercapita() {
            return percapita;
        }

        public String getPicture() {
            return picture;
        }

        public int getRole() {
            return role;
        }

        public int getBusinesstype() {
            return businesstype;
        }

        public double getShopstar1() {
            return shopstar1;
        }

        public double getShopstar2() {
            return shopstar2;
        }

        public double getShopstar3() {
            return shopstar3;
        }

        public double getShopstar4() {
            return shopstar4;
        }

        public long getTime() {
            return time;
        }
    }
}

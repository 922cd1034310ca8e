/*
 * Has no setters or constructors, so its private fields can only be filled by code that sets them
 * directly, such as a reflection-based parser. getGoodsList returns the stored list itself, so
 * changes made through it change this reply.
 */
package com.dradatra.hqj.view.fragment.page.main.bean;

import java.util.ArrayList;

/**
 * Reply of the hot-goods request for a city: resultCode 2100 carries goodsList, 2101 a hint.
 */
public class HotShops {

    private int resultCode;
    private String resultHint;
    private ArrayList<HotShopsList> goodsList;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultHint() {
        return resultHint;
    }

    public ArrayList<HotShopsList> getGoodsList() {
        return goodsList;
    }

    /**
     * One goods entry: id, main picture, name and old price, read only through its getters.
     */
    public static class HotShopsList {
        private String id;
        private String mainpicture;
        private String name;
        private double oldprice;

        public String getId() {
            return id;
        }

        public String getMainpicture() {
            return mainpicture;
        }

        public String getName() {
            return name;
        }

        public double getOldprice() {
            return oldprice;
        }
    }
}

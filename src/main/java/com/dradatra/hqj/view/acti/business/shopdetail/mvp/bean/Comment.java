/*
 * Holds one page of a shop's comments and the counts shown beside them, with one EvaluateListBean
 * per entry. All fields have getters only.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean;

import java.util.List;

/**
 * 商家评价页：评价列表及全部/好评/差评/有图的数量，comment/shopComment.action
 */
public class Comment {
    private List<EvaluateListBean> evaluateList;
    private int totalcount;
    private int total;
    private int good;
    private int bad;
    private int photo;

    public List<EvaluateListBean> getEvaluateList() {
        // Returns the field itself, so a change made by one caller is seen by every other reader.
        return evaluateList;
    }

    public int getTotalcount() {
        return totalcount;
    }

    public int getTotal() {
        return total;
    }

    public int getGood() {
        return good;
    }

    public int getBad() {
        return bad;
    }

    public int getPhoto() {
        return photo;
    }
    /**
     * 一条评价
     */
    public static class EvaluateListBean {
        private String username;
        private String content;
        private String date;
        /**
         * A double, so fractional scores such as 4.5 keep their fraction.
         */
        private double mark;
        /**
         * Picture strings attached to this comment; may be empty for text-only entries.
         */
        private List<String> piclist;

        public String getUsername() {
            return username;
        }

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }

        public double getMark() {
            return mark;
        }

        public List<String> getPiclist() {
            return piclist;
        }
    }
}

/*
 * Carries a page of GoodsListItemBean rows together with a separate total count; both fields are
 * read through getters only.
 */
package com.garnevel.administrator.dradatra.im.bean;

import java.util.List;

/**
 * One page of a shop's goods.
 */
public class GoodsListBean {
    private List<GoodsListItemBean> list;
    private int total;

    public List<GoodsListItemBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}

package com.garnevel.administrator.dradatra.im.bean;

import java.util.List;

/**
 * One page of the orders between a user and a shop.
 */
public class OrderListBean {
    private List<OrderListItemBean> list;
    private int total;

    public List<OrderListItemBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}

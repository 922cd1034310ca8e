package com.garnevel.administrator.dradatra.im.bean;

import java.io.Serializable;

/**
 * An order: its goods, the amount paid and the name of its state.
 */
public class OrderListItemBean implements Serializable {
    private String id;
    private String goodsname;
    private String actualpayment;
    private String mainpicture;
    private String statename;

    public String getId() {
        return id;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public String getActualpayment() {
        return actualpayment;
    }

    public String getMainpicture() {
        return mainpicture;
    }

    public String getStatename() {
        return statename;
    }
}

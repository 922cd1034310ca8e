/*
 * Plain holder of a shop's state, hint text and goods state list.
 */
package com.dradatra.hqj.view.acti.business.shopcart;

import java.util.ArrayList;

public class ShopStateItem {

    public String shopid;
    public String hint;
    public int state;
    public ArrayList<GoodStateItem> goodslist;
}

/*
 * Container for a list of goods state items named glist.
 */
package com.dradatra.hqj.view.acti.business.order;

import com.dradatra.hqj.view.acti.business.shopcart.GoodStateItem;

import java.util.ArrayList;

public class OrderFailData {

    public ArrayList<GoodStateItem> glist;

}

/*
 * Response page of voucher records for one shop, with its available, thawed and total amounts and
 * a last-page flag.
 */
package com.dradatra.hqj.view.acti.takedelivery;

import java.util.List;

public class TakeDeliveryOrderList {

    public double availableprice;
    public double thawedprice;
    public String shopid;
    public String name;
    public int total;
    public double totalprice;
    public boolean isLastPage;
    public List<TakeDeliveryOrderItem> list;
}

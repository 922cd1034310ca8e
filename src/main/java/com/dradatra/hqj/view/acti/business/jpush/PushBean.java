/*
 * Plain holder for one push message: a sale code, an order id and four star-type key strings. It
 * has only getters and no value-taking constructor, so each field stays null until filled from
 * outside.
 */
package com.dradatra.hqj.view.acti.business.jpush;

/**
 * 极光推送自定义消息：消费码已被使用（订单id、消费码及评价的4项星级名称）
 */
public class PushBean {
    private String salecode;
    private String orderid;
    /**
     * The four keys carry the same names as ShopInfo's star-type keys.
     */
    private String startypekey1;
    private String startypekey2;
    private String startypekey3;
    private String startypekey4;

    public String getSalecode() {
        return salecode;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getStartypekey1() {
        return startypekey1;
    }

    public String getStartypekey2() {
        return startypekey2;
    }

    public String getStartypekey3() {
        return startypekey3;
    }

    public String getStartypekey4() {
        return startypekey4;
    }
}

/*
 * One ad points record made of a type name, a creation time and a ticket count.
 */
package com.dradatra.hqj.view.acti.ad.bean;

public class AdPointItem {

    private String adTypeName;
    private String createTime;
    private int ticket;

    /**
     * Returns adTypeName, under a shorter getter name than the field.
     */
    public String getName() {
        return adTypeName;
    }

    public int getTicket() {
        return ticket;
    }

    public String getCreateTime() {
        return createTime;
    }
}

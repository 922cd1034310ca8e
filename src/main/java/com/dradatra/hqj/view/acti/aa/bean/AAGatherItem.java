/*
 * Holds a single fromid string and serves as the element type of the flagC and list collections.
 */
package com.dradatra.hqj.view.acti.aa.bean;

public class AAGatherItem {
    private String fromid;


    public String getFromid() {
        return fromid;
    }

    public void setFromid(String fromid) {
        this.fromid = fromid;
    }
}

/*
 * Holds one wwuserid, set by the constructor; there is no getter or setter, so nothing in this
 * class reads it back.
 */
package com.dradatra.hqj.view.acti.cf99.bean;

public class CF99QueryByWuwuBean {

    private String wwuserid;

    public CF99QueryByWuwuBean(String wwuserid) {
        this.wwuserid = wwuserid;
    }
}

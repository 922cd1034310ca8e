/*
 * Holds four values (mobile, wwuserid, cfuserid and codeval), fixed by the only constructor. With
 * no accessors, nothing in this class reads them back.
 */
package com.dradatra.hqj.view.acti.cf99.bean;

public class CF99WuwuBindBean {

    public CF99WuwuBindBean(String mobile, String wwuserid, String cfuserid, String codeval) {
        this.mobile = mobile;
        this.wwuserid = wwuserid;
        this.cfuserid = cfuserid;
        this.codeval = codeval;
    }

    private String mobile;
    private String wwuserid;
    private String cfuserid;
    private String codeval;
}

/*
 * Holds a flat set of enterprise profile values, with getters for most fields and a toString that
 * prints them. Unlike the other beans it does not extend BaseInfo, and its fields start as null
 * rather than a placeholder.
 */
package com.dradatra.hqj.view.acti.niot.bean;

import java.util.List;

public class EnterPriseInfo {

    private String address;
    /**
     * role has no getter and is left out of toString, so it can be read only through direct field
     * access.
     */
    private int role;
    private String shopname;
    private String coversheet;
    /**
     * click_count is kept as a String, so any numeric use must parse it first.
     */
    private String click_count;
    private String information;
    private String legalname;
    private String lphone;
    /**
     * pic is returned as the stored List reference with no copy, so callers share it.
     */
    private List<String> pic;

    public String getShopname() {
        return shopname;
    }

    public String getInformation() {
        return information;
    }

    public String getCoversheet() {
        return coversheet;
    }

    public String getAddress() {
        return address;
    }

    public List<String> getPic() {
        return pic;
    }


    public String getClick_count() {
        return click_count;
    }


    public String getLegalname() {
        return legalname;
    }

    public String getLphone() {
        return lphone;
    }

    /**
     * String fields are wrapped in single quotes and pic prints through the List's own toString.
     * Any null field appears as the text null, and role is omitted.
     */
    @Override
    public String toString() {
        return "EnterPriseInfo{" +
                "address='" + address + '\'' +
                ", lphone='" + lphone + '\'' +
                ", legalname='" + legalname + '\'' +
                ", shopname='" + shopname + '\'' +
                ", coversheet='" + coversheet + '\'' +
                ", click_count='" + click_count + '\'' +
                ", information='" + information + '\'' +
                ", pic=" + pic +
                '}';
    }
}

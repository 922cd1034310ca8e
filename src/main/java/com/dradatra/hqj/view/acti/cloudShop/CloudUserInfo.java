/*
 * Serializable profile record that travels in fragment arguments to CloudRewardListFragment. That
 * fragment reads getCooerator for cooperator rewards and getEmpId for staff rewards. The getters
 * return their fields unchanged, so strings may be null, except for getQualication.
 */
package com.dradatra.hqj.view.acti.cloudShop;

import java.io.Serializable;

public class CloudUserInfo implements Serializable {
    private int itype;
    private String storename;
    private String imgAddress_cooperator;
    private String imgAddress_emp;
    private String imgAddress_promoter;
    private String qualication;
    private long cooerator;
    private String promoterType;
    private long empId;
    private long storeId;
    private String realname;
    private String idcard;
    private String mobile;

    /**
     * Returns the itype field, not a field named after the getter.
     */
    public int getQualicationId () {
        return itype;
    }

    public String getStorename () {
        return storename;
    }

    public String getImgAddress_cooperator () {
        return imgAddress_cooperator;
    }

    public String getImgAddress_emp () {
        return imgAddress_emp;
    }

    public long getStoreId () {
        return storeId;
    }

    public String getRealname () {
        return realname;
    }

    public String getIdcard () {
        return idcard;
    }

    public String getMobile () {
        return mobile;
    }

    /**
     * A null qualication comes back as an empty string, so callers need no null check.
     */
    public String getQualication () {
        return qualication == null ? "" : qualication;
    }

    public long getEmpId () {
        return empId;
    }

    public long getCooerator () {
        return cooerator;
    }

    public String getPromoterType () {
        return promoterType;
    }

    public String getImgAddress_promoter () {
        return imgAddress_promoter;
    }
}

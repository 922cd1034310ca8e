/*
 * Holds one enterprise record as text fields exposed through getters; role is kept as a string and
 * turned into a number on read.
 */
package com.dradatra.hqj.view.fragment.page.noit;

import android.text.TextUtils;

public class NoitBean {

    private String id;
    private String shoplogo;
    private String shopname;
    private String coversheet;
    private String information;
    private String licensename;
    private String role;

    public String getId() {
        return id;
    }

    public String getCoversheet() {
        return coversheet;
    }

    public String getInformation() {
        return information;
    }

    public String getShoplogo() {
        return shoplogo;
    }

    public String getShopname() {
        return shopname;
    }

    public String getLicensename() {
        return licensename;
    }

    /**
     * Returns 0 when role is null or empty, which callers treat as no role; otherwise parses it,
     * so "3" gives 3, and a non-numeric string makes Integer.parseInt throw NumberFormatException.
     */
    public int getRole() {
        if (!TextUtils.isEmpty(role)) {
            return Integer.parseInt(role);
        }
        return 0;
    }

    /**
     * Lists every text field except licensename and role.
     */
    @Override
    public String toString() {
        return "NoitBean{" +
                "id='" + id + '\'' +
                ", shoplogo='" + shoplogo + '\'' +
                ", shopname='" + shopname + '\'' +
                ", coversheet='" + coversheet + '\'' +
                ", information='" + information + '\'' +
                '}';
    }
}

/*
 * Read-only longitude and latitude pair; both read 0.0 until filled.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean;

/**
 * 转换后的百度坐标，coordinate/transformation.action
 */
public class BaiduLocation {
    private double longitude;
    private double latitude;

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}

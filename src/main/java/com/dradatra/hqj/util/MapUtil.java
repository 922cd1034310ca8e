package com.dradatra.hqj.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.amap.api.maps2d.model.LatLng;

/**
 * Coordinate conversion (Baidu BD-09 to AMap GCJ-02) and route hand-off to the map apps.
 */
public class MapUtil {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /** BD-09 to GCJ-02; returns {longitude, latitude}. */
    public static double[] bdToGaoDe(double bdLat, double bdLon) {
        double x = bdLon - 0.0065;
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.cos(theta), z * Math.sin(theta)};
    }

    public static LatLng getAmapLatLngFromBaidu(double bdLat, double bdLon) {
        double[] gd = bdToGaoDe(bdLat, bdLon);
        return new LatLng(gd[1], gd[0]);
    }

    /** Route to the place in the AMap app (GCJ-02 coordinates). */
    public static void startGaodeMapDirection(Context context, String lat, String lon, String name) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amapuri://route/plan/?dlat=" + lat
                + "&dlon=" + lon + "&dname=" + Uri.encode(name) + "&dev=0&t=0"));
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

    /** Route to the place in the Baidu map app (BD-09 coordinates). */
    public static void startBaiduMapDirection(Context context, String lat, String lon, String name) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?destination=latlng:"
                + lat + "," + lon + "|name:" + Uri.encode(name) + "&mode=driving"));
        intent.setPackage("com.baidu.BaiduMap");
        context.startActivity(intent);
    }
}

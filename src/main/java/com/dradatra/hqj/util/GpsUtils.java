/*
 * Checks whether device location is switched on and opens the system location settings screen.
 * isOPen treats location as on when either the GPS or the network provider is enabled.
 */
package com.dradatra.hqj.util;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * 工具类：判断GPS是否打开，以及跳转。
 */
public class GpsUtils {
    /**
     * 判断定位是否开启，GPS或者网络定位开启一个就认为是开启的
     *
     * @param context
     * @return true 表示开启
     */
    public static boolean isOPen(final Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // Either provider is enough: with GPS off but network location on, the result is true.
        if (gps || network)
            return true;

        return false;
    }

    /**
     * 跳转到系统定位设置页面
     *
     * @param context
     */
    public static void startGpsActivity(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // No FLAG_ACTIVITY_NEW_TASK is set, so the context passed in must be able to start
        // activities directly, such as an Activity.
        context.startActivity(intent);
    }
}

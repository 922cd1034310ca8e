/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which can't be had here: DistanceUtil, the
 * distance between two points in metres (computed by Android's Location), -1 when one is missing.
 */
package com.baidu.mapapi.utils;

import android.location.Location;

import com.baidu.mapapi.model.LatLng;

public final class DistanceUtil {

    private DistanceUtil() {
    }

    public static double getDistance(LatLng start, LatLng end) {
        if (start == null || end == null) {
            return -1;
        }
        float[] results = new float[1];
        Location.distanceBetween(start.latitude, start.longitude, end.latitude, end.longitude, results);
        return results[0];
    }
}

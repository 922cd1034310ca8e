/*
 * Stand-in for the AMap 2D map SDK (com.amap.api.maps2d), which can't be had here: AMapUtils,
 * the straight-line distance between two points in metres (computed by Android's Location).
 */
package com.amap.api.maps2d;

import android.location.Location;

import com.amap.api.maps2d.model.LatLng;

public final class AMapUtils {

    private AMapUtils() {
    }

    public static float calculateLineDistance(LatLng start, LatLng end) {
        float[] results = new float[1];
        Location.distanceBetween(start.latitude, start.longitude, end.latitude, end.longitude, results);
        return results[0];
    }
}

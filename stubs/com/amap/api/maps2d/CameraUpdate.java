/*
 * Stand-in for the AMap 2D map SDK (com.amap.api.maps2d), which can't be had here: a camera move
 * made by CameraUpdateFactory (a new centre, a new zoom, or both; NaN leaves the zoom as it is).
 */
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}

/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which can't be had here: a change of the map's
 * status made by MapStatusUpdateFactory (a new centre, a new zoom, or a box to centre on; NaN
 * leaves the zoom as it is).
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {

    final LatLng target;
    final float zoom;
    final LatLngBounds bounds;

    MapStatusUpdate(LatLng target, float zoom, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }
}

/*
 * Stand-in for the AMap 2D map SDK (com.amap.api.maps2d), which can't be had here: a marker on the
 * stand-in AMap, which draws nothing; it keeps its options and the object the code sets, and
 * remove() takes it off the map's list.
 */
package com.amap.api.maps2d.model;

import java.util.List;

public final class Marker {

    private final List<Marker> map;
    private final MarkerOptions options;
    private Object object;
    private boolean infoWindowShown;

    /** Made by AMap.addMarker; map is the map's list of markers. */
    public Marker(List<Marker> map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void remove() {
        map.remove(this);
        infoWindowShown = false;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }
}

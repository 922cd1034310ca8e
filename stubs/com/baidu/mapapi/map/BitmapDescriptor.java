/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which can't be had here: an icon, kept as the
 * resource id it was made from.
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}

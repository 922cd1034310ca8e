/*
 * Stand-in for the AMap 2D map SDK (com.amap.api.maps2d), which can't be had here: an icon, kept
 * as the resource id or the bitmap it was made from.
 */
package com.amap.api.maps2d.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final int resourceId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}

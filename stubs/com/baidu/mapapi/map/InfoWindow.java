/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which can't be had here: an info window (a
 * view over a point), kept as given; the stand-in map draws nothing.
 */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

    final View view;
    final LatLng position;
    final int yOffset;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
        this.position = position;
        this.yOffset = yOffset;
    }
}

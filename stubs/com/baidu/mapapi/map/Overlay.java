/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which can't be had here: something added to
 * the stand-in BaiduMap; remove() takes it off the map's list.
 */
package com.baidu.mapapi.map;

public abstract class Overlay {

    final BaiduMap map;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    public void remove() {
        map.overlays.remove(this);
    }
}

/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which can't be had here: a marker on the
 * stand-in BaiduMap, which draws nothing; it keeps its options, and showing its info window makes
 * that the map's one info window.
 */
package com.baidu.mapapi.map;

public final class Marker extends Overlay {

    private final MarkerOptions options;

    Marker(BaiduMap map, MarkerOptions options) {
        super(map);
        this.options = options;
    }

    public InfoWindow getInfoWindow() {
        return options.infoWindow;
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        map.infoWindow = infoWindow;
    }

    @Override
    public void remove() {
        if (map.infoWindow != null && map.infoWindow == options.infoWindow) {
            map.infoWindow = null;
        }
        super.remove();
    }
}

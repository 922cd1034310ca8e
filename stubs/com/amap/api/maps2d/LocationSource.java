/*
 * Stand-in for the AMap 2D map SDK (com.amap.api.maps2d), which can't be had here: the source of
 * the map's location, activated by the stand-in AMap when its location layer is enabled.
 */
package com.amap.api.maps2d;

import android.location.Location;

public interface LocationSource {

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}

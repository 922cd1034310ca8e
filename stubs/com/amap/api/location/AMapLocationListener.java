/*
 * Stand-in for the AMap location SDK (com.amap.api.location), which can't be had here: the
 * listener that the stand-in AMapLocationClient reports to.
 */
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}

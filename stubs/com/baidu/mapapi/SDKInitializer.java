/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which can't be had here: SDKInitializer
 * accepts the set-up and keeps the coordinate type.
 */
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {

    private static CoordType coordType = CoordType.BD09LL;

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}

/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which can't be had here: the listener
 * that the stand-in LocationClient reports to.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}

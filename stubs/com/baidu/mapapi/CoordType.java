/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which can't be had here: the coordinate type
 * the map works in.
 */
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}

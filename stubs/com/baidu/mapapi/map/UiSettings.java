/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which can't be had here: the map's UI
 * switches (the code only holds a field of this type).
 */
package com.baidu.mapapi.map;

public final class UiSettings {

    UiSettings() {
    }
}

/*
 * Stand-in for the Tencent QQ open SDK (com.tencent.tauth), which can't be had here: keeps the
 * permission flag the app sets; it signs nobody in.
 */
package com.tencent.tauth;

public class Tencent {

    private static boolean permissionGranted;

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }
}

/*
 * Returns the installed app's versionName from the package manager, or an empty string if its own
 * package is not found.
 */
package com.dradatra.hqj.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * App and system facts.
 */
public class SystemUtil {

    public static String getLocalVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

/*
 * Checks each permission with ContextCompat. If every one is granted, it calls
 * onPermissionsGranted at once. Otherwise it asks the system only for the missing ones. The answer
 * then arrives in the Activity's onRequestPermissionsResult, not here. Nothing in this class calls
 * onPermissionsDenied.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：都已授予时直接回调onPermissionsGranted，否则申请未授予的权限，结果交给Activity的onRequestPermissionsResult
 */
public class PermissionUtil {
    public static final int REQUEST_CODE = 1;

    public interface PermissionCallbacks {
        void onPermissionsGranted();

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    /**
     * Uses REQUEST_CODE 1. The Activity must match that code in onRequestPermissionsResult.
     */
    public static void checkAndRequestPermissions(Activity activity, String[] permissions, PermissionCallbacks callbacks) {
        checkAndRequestPermissions(REQUEST_CODE, activity, permissions, callbacks);
    }

    public static void checkAndRequestPermissions(int requestCode, Activity activity, String[] permissions, PermissionCallbacks callbacks) {
        // Example: CAMERA and WRITE_EXTERNAL_STORAGE are asked, and CAMERA is already granted.
        // Only WRITE_EXTERNAL_STORAGE goes to the system dialog.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // An empty permissions array also ends here and counts as all granted.
        if (denied.isEmpty()) {
            callbacks.onPermissionsGranted();
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        }
    }
}

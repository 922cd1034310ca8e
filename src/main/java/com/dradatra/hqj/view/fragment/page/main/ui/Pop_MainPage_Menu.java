package com.dradatra.hqj.view.fragment.page.main.ui;

import android.hardware.Camera;
import android.widget.PopupWindow;

/**
 * 首页菜单弹窗
 */
public class Pop_MainPage_Menu extends PopupWindow {

    /**
     * 判断相机是否可用: the camera is opened as a probe and released at once.
     */
    public static boolean isCameraCanUse() {
        boolean canUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
        } catch (Exception e) {
            canUse = false;
        }
        if (canUse && mCamera != null) {
            mCamera.release();
        }
        return canUse;
    }
}

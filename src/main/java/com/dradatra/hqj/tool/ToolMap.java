/*
 * Starts AMap location updates and keeps the last good fix in static fields that any caller can
 * read. getLocationg stores the once-only flag, rebuilds the client, then applies the reset
 * options and starts locating. The shared listener writes longitude, latitude and city only for
 * results with error code 0. The getters therefore return null until the first good fix and keep
 * the old values after later failures. All state is static, so each call replaces the single
 * client used app-wide.
 */
package com.dradatra.hqj.tool;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class ToolMap {
    /**
     * One option object reused across calls; resetOption changes it in place, so settings from an
     * earlier call stay unless they are written again.
     */
    private static AMapLocationClientOption locationOption = new AMapLocationClientOption();
    private static AMapLocationClient locationClient;
    private static String LONGITUDE;
    private static String LATITUDE;
    public static String CITY;
    /**
     * Copied into the once-only setting by resetOption, so getLocationg must set it before
     * startLocation runs.
     */
    private static boolean isOne;

    public static void getLocationg(Context context, boolean is) {
        isOne = is;
        initLocation(context);
        startLocation();
    }

    /**
     * Passes locationOption, not the default built in initLocation, so locating starts with the
     * settings that resetOption wrote.
     */
    private static void startLocation() {
        resetOption();    //重新设置定位参数
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    private static void resetOption() {
        locationOption.setNeedAddress(true);  //是否带回详细地址
        locationOption.setLocationCacheEnable(true);  //是否开启缓存
        locationOption.setOnceLocation(isOne);  //是否只定位一次
        locationOption.setOnceLocationLatest(true);   //是否等待wifi刷新
        locationOption.setSensorEnable(false);   //是否开启传感器
    }

    private static void initLocation(Context context) {
        // Stops and destroys any earlier client before replacing it, so repeated calls do not
        // leave an older client running.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        // Built on the application context rather than the caller's context, because the client is
        // held in a static field.
        locationClient = new AMapLocationClient(context.getApplicationContext());
        locationClient.setLocationOption(getDefaultOption());   //设置默认定位参数
        locationClient.setLocationListener(locationListener);
    }

    private static AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);     //定位模式为高精度定位模式
        mOption.setGpsFirst(false);       //设置是否gps优先
        mOption.setHttpTimeOut(30000);    //设置网络请求超时时间为30秒
        mOption.setInterval(2000);        //设置定位间隔为2秒
        mOption.setNeedAddress(true);     //设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);   //设置是否单次定位
        mOption.setOnceLocationLatest(false);  //设置是否等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP); //设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);  //设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        return mOption;
    }

    static AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A result with a nonzero error code is dropped without logging; only a null result is
            // logged.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    // Concatenating with an empty string turns the double into its decimal text,
                    // e.g. 116.4 becomes "116.4".
                    LONGITUDE = aMapLocation.getLongitude() + "";
                    LATITUDE = aMapLocation.getLatitude() + "";
                    CITY = aMapLocation.getCity();

                    ToolLog.e("经度===============", getLongitude());
                    ToolLog.e("纬度===============", getLatitude());
                }
            } else {
                ToolLog.e("定位失败==============", "定位失败，loc is null");
            }
        }
    };


    public static String getLongitude() {
        return LONGITUDE;
    }

    public static String getLatitude() {
        return LATITUDE;
    }

    public static String getCity() {
        return CITY;
    }

}

/*
 * Wraps the Baidu location SDK: the static startLocation configures a client and reports results
 * through the static MyLocationListener, while the instance setMap reports through
 * MyLocationMapListener, which also moves the map's location dot and centre. Both paths store the
 * client and the AMapListener callback in static fields, so the most recent call replaces the
 * callback used by either listener and the client that stopLocation stops. The map view and
 * BaiduMap come from the constructor and are used only by the inner map listener. Results reach
 * callers through AMapListener, and only MyLocationListener filters out failing location types.
 */
package com.dradatra.hqj.util;

import android.content.Context;
import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

public class BaiduMapUtils {
    private static final String TAG = "BaiduMapUtils";

    /**
     * Shared by both start methods; each call to either replaces it with a new client.
     */
    private static LocationClient mLocationClient;
    private static BDAbstractLocationListener myListener = new MyLocationListener();
    /**
     * Read by both listener classes, so it always points at the callback passed to the most recent
     * start call.
     */
    private static AMapListener aMapListener;

    private BaiduMap mBaiduMap;

    private MapView mMap;

    public BaiduMapUtils(BaiduMap baiduMap, MapView map){
        this.mBaiduMap = baiduMap;
        this.mMap = map;
    }

    /**
     * 手机定位
     *
     * @param context      上下文环境
     * @param aMapListener 相关接口
     */
    public static void startLocation(Context context, AMapListener aMapListener) {

        // Assigned before the client starts, so the listener has a callback to invoke when the
        // first result arrives.
        BaiduMapUtils.aMapListener = aMapListener;
        mLocationClient = new LocationClient(context);
        //声明LocationClient类
        mLocationClient.registerLocationListener(myListener);
        //注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
//可选，设置定位模式，默认高精度
//LocationMode.Hight_Accuracy：高精度；//LocationMode. Battery_Saving：低功耗；
//LocationMode. Device_Sensors：仅使用设备；

        option.setCoorType("bd09ll");
//可选，设置返回经纬度坐标类型，默认gcj02
//gcj02：国测局坐标；
//bd09ll：百度经纬度坐标；
//bd09：百度墨卡托坐标；
//海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标

        option.setOpenGps(true);
//可选，设置是否使用gps，默认false
//使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setLocationNotify(true);
//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false


        option.setIgnoreKillProcess(false);
//可选，定位SDK内部是一个service，并放到了独立进程。
//设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)


        option.SetIgnoreCacheException(false);
//可选，设置是否收集Crash信息，默认收集，即参数为false


        option.setWifiCacheTimeOut(5 * 60 * 1000);
//可选，如果设置了该接口，首次启动定位时，会先判断当前WiFi是否超出有效期，若超出有效期，会先重新扫描WiFi，然后定位

        option.setEnableSimulateGps(false);
//可选，设置是否需要过滤GPS仿真结果，默认需要，即参数为false

        option.setNeedNewVersionRgc(true);
//可选，设置是否需要最新版本的地址信息。默认需要，即参数为true
        option.setIsNeedAddress(true);

        // The options must be set before start() to apply to this session.
        mLocationClient.setLocOption(option);

        mLocationClient.start();//开始定位
    }


    /**
     * 百度地图配置类 定位小蓝点
     *
     * @param context  上下文
     */
    public void setMap(Context context, AMapListener aMapListener) {
        BaiduMapUtils.aMapListener = aMapListener;
        // A new client replaces the static reference, so stopLocation afterwards reaches only this
        // one and not one created earlier.
        mLocationClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//打开gps
        option.setCoorType("bd09ll");//设置坐标类型
        mLocationClient.setLocOption(option);
        // This listener is an inner instance, so it can reach this object's map and map view.
        mLocationClient.registerLocationListener(new MyLocationMapListener());
        mLocationClient.start();//开始定位
    }


    /**
     * 停止定位
     */
    public static void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    public interface AMapListener {
        void onLocationChanged(BDLocation aMapLocation);
        void onLocationFail();
    }

    public class MyLocationMapListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // With no map view there is nothing to update, and the callback is skipped as well.
            if (location == null || mMap == null) {
                return;
            }
            // Radius becomes the accuracy circle, and direction is in degrees clockwise from 0 to
            // 360.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            StringBuffer sb = new StringBuffer(256);
            sb.append("onReceiveLocation: " + "\n");
            sb.append("latitude:" + location.getLatitude() + "\n longitude:" + location.getLongitude() + "\n");
            sb.append("errorCode:" + location.getLocType() + "\n");

            Log.d(TAG, sb.toString());
            // 设置定位数据
            mBaiduMap.setMyLocationData(locData);
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            // 将地图中心移到定位点
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
            // 动画的方式到中心点
            mBaiduMap.animateMapStatus(u);
            Log.d(TAG, "initBaiduMap: mBaiduMap:" + mBaiduMap + "  mMap:" + mMap);

            // Called for every non-null result, with no check of the location type, unlike
            // MyLocationListener.
            aMapListener.onLocationChanged(location);
        }
    }

    /**
     * 定位的监听器
     */
    public static class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // The coordinates are read from bdLocation for the log only; the whole object is
            // passed to the callback.
            double latitude = bdLocation.getLatitude();   //纬度
            double longitude = bdLocation.getLongitude(); //经度
            String city = bdLocation.getCity();  // 城市
            int errorCode = bdLocation.getLocType(); //获取错误码

            StringBuffer sb = new StringBuffer(256);
            sb.append("onReceiveLocation: " + "\n");
            sb.append("latitude:" + latitude + "\n longitude:" + longitude + "\n");
            sb.append("city:"+city + "\n");
            sb.append("errorCode:" + errorCode + "\n");

            Log.d(TAG, sb.toString());

            // Results with any of these loc type values are reported to the callback as a
            // failure instead of a location.
            if (errorCode == 167 || errorCode == 0 || errorCode == 67 || errorCode == 63 || errorCode == 162||errorCode == 62||errorCode == 505) {
                // 定位失败，回调失败
                aMapListener.onLocationFail();
                return;
            }
            // Any type not listed above is treated as a usable location.
            aMapListener.onLocationChanged(bdLocation);
        }
    }
}

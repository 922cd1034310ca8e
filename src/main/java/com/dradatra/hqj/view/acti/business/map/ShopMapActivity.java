/*
 * Shows a shop and the user's own position on a Baidu map, and hands off driving directions to an
 * installed map app or to a web page. The start point comes from a cached "lon,lat" location
 * string. The shop point comes either from lat/lon intent extras or, when those are absent, from a
 * server request keyed by the shop id. initView reads the extras, then initMap places the markers
 * and frames the camera. The activity's pause, resume, save and destroy callbacks are passed on to
 * the MapView.
 */
package com.dradatra.hqj.view.acti.business.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.MApplication;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.tool.ToolActivityAnim;
import com.dradatra.hqj.util.MapUtil;
import com.dradatra.hqj.view.acti.bdface.JSWebActivity;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

/**
 * 商家地图界面，有两种方式查看商家
 * 1.传bid
 * 2,传lat(纬度),lon(经度)
 */
public class ShopMapActivity extends KBaseActivity {


    /**
     * Intent extra keys: show writes them and getIntentData reads them. lat and lon are optional
     * and, when given, must be Baidu coordinates that parse as doubles.
     */
    public static final String KEY_BUSINESS_ID = "bid";
    private static final String TAG = "ShopMapActivity";
    public static final String KEY_BUSINESS_NAME = "bname";
    public static final String KEY_BUSINESS_ADDRESS = "address";
    public static final String KEY_BUSINESS_BAIDU_LON = "lon";
    public static final String KEY_BUSINESS_BAIDU_LAT = "lat";
    /**
     * Set by ShopMapActivity$$ViewBinder and nulled by its unbind, which is why these fields are
     * not private.
     */
    MapView mMapview;
    TextView mTitleTv;
    TextView mBnameTv;
    TextView mBaddressTv;
    ImageView mLocal;
    private BaiduMap mBaiduMap;
    private String bid;
    private String bname;
    private String baddress;
    /**
     * Shop coordinates as strings. They stay empty until set from the intent or the server reply,
     * and startMap refuses to navigate while either is empty.
     */
    private String endBdLat;
    private String endBdLon;
    /**
     * Device position split from the cached location string; also written into the web navigation
     * url.
     */
    private String startLon;
    private String startLat;
    private static final int CAMERA_PADDING = 150;

    //起始状态的中心点
    private LatLng startLatLng;

    //商家的地址百度经纬度
    private LatLng endLatLng;
    /**
     * Used as the region parameter of the web navigation url.
     */
    private String city;

    /**
     * Gson target for the shop-location reply. The field names must match the JSON keys, and
     * resultMsg is read for its "lat" and "lon" entries.
     */
    class LocationMap {
        public String resultCode;
        public Map<String, Double> resultMsg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initMap dereferences mMapview and reads endBdLat/endBdLon, so the views must be bound
        // and the intent extras read by this point.
        initMap(savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_business_shop_nav_map;
    }

    @Override
    public void initView() {
        // Must come before the texts are set, because bname and baddress come from the intent.
        getIntentData();
        mTitleTv.setText("商家地图");
        mBnameTv.setText(bname);
        mBaddressTv.setText(baddress);

    }

    /**
     * 同时设置两个中心点到百度地图上
     */
    private void changeCamera() {
        // Builds the smallest box holding both points so that the start and the shop are visible
        // together. Both startLatLng and endLatLng must already be set.
        MapStatusUpdate builder = MapStatusUpdateFactory.newLatLngBounds(
                new LatLngBounds.Builder()
                        .include(startLatLng)
                        .include(endLatLng)
                        .build(), CAMERA_PADDING, CAMERA_PADDING);
        changeCamera(builder);
    }

    /**
     * 初始化地图
     *
     * @param savedInstanceState
     */
    private void initMap(Bundle savedInstanceState) {
        // Reuses the map if it was already taken from the view.
        if (mBaiduMap == null) {
            mBaiduMap = mMapview.getMap();
        }
        String acStartLatLng = MApplication.getAcache().getAsString("locationMsg");
        // Falls back from the "cityMsg" key to "city" when the first is missing or empty.
        city = MApplication.getAcache().getAsString("cityMsg");
        if (TextUtils.isEmpty(city)) {
            city = MApplication.getAcache().getAsString("city");
        }
        //获取起始点
        if (!TextUtils.isEmpty(acStartLatLng)) {
            startLon = acStartLatLng.split(",")[0];
            startLat = acStartLatLng.split(",")[1];
        } else {
            Toast.makeText(this, "未获取到当前位置", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // LatLng takes latitude first, the reverse of the cached string's order.
        startLatLng = new LatLng(Double.parseDouble(startLat), Double.parseDouble(startLon));
        //结束点,根据经纬度
        if (TextUtils.isEmpty(endBdLat) || TextUtils.isEmpty(endBdLon)) {
            getLoacation(startLat, startLon);
            changeCamera(MapStatusUpdateFactory.newLatLng(startLatLng));
        } else {
            endLatLng = new LatLng(Double.parseDouble(endBdLat), Double.parseDouble(endBdLon));
            // The locate button reframes to both points, so it is shown only once endLatLng
            // exists.
            mLocal.setVisibility(View.VISIBLE);
            MarkerOptions end = new MarkerOptions().position(endLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_end)).draggable(false);
            mBaiduMap.addOverlay(end);
            changeCamera();
        }
        // Lets the user return to the two-point view after panning or zooming.
        mLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeCamera();
            }
        });


        // The start marker is added in both branches above.
        MarkerOptions start = new MarkerOptions()
                .position(startLatLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_start))
                .draggable(false);
        mBaiduMap.addOverlay(start);

    }

    private void getIntentData() {
        Intent intent = getIntent();
        bid = intent.getStringExtra(KEY_BUSINESS_ID);
        bname = intent.getStringExtra(KEY_BUSINESS_NAME);
        baddress = intent.getStringExtra(KEY_BUSINESS_ADDRESS);
        endBdLat = intent.getStringExtra(KEY_BUSINESS_BAIDU_LAT);
        endBdLon = intent.getStringExtra(KEY_BUSINESS_BAIDU_LON);
    }

    /**
     * Receives clicks from the two views wired in the binder; other ids are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_look_for_route:
                startMap(2, "car");
                break;
        }
    }

    /**
     * Tries the Gaode app first, then the Baidu app with the original coordinates, and finally the
     * Baidu web page. An exception while starting the Baidu app also falls back to the web page.
     */
    private void startMap(final int type, String mode) {
        Log.d(TAG, "startMap: endBdLat:" + endBdLat + "  endBdLon:" + endBdLon);
        if (TextUtils.isEmpty(endBdLat) || TextUtils.isEmpty(endBdLon)) {
            Toast.makeText(this, "未获取到商家位置", Toast.LENGTH_SHORT).show();
            return;
        }
        // Converted because Gaode uses a different coordinate system from Baidu's.
        double[] gaodePosition = MapUtil.bdToGaoDe(Double.parseDouble(endBdLat), Double
                .parseDouble(endBdLon));
        Log.d(TAG, "startMap: gaodePosition[0]:" + gaodePosition[1] + "  gaodePosition[1]:" + gaodePosition[0]);
        if (isAppInstalled(this, "com.autonavi.minimap") && gaodePosition != null && gaodePosition.length == 2) {
            MapUtil.startGaodeMapDirection(this, gaodePosition[1] + "", gaodePosition[0] + "", bname);
        } else if (isAppInstalled(this, "com.baidu.BaiduMap")) {
            try {
                MapUtil.startBaiduMapDirection(this, endBdLat, endBdLon, bname);
            } catch (Exception e) {
                e.printStackTrace();
                startWebMap(mode);
            }
        } else {
            startWebMap(mode);
        }

    }

    /**
     * 打开百度网页版导航
     *
     * @param mode
     */
    private void startWebMap(String mode) {

        // Both points are written latitude first. endLatLng is set whenever endBdLat and endBdLon
        // are non-empty, so it exists once startMap's check has passed.
        String url = "http://api.map.baidu.com/direction?" +
                "origin=latlng:" + startLat+ "," + startLon + "|name:我的位置&" +
                "destination=latlng:" + endLatLng.latitude + "," + endLatLng.longitude + "|name:" + bname + "&" +
                "mode=driving&region=" + city + "&output=html&src=物物地图";
        Log.d(TAG, "startWebMap: url:" + url);
        JSWebActivity.show(this, "导航", url);
    }

    private void changeCamera(MapStatusUpdate mapStatusUpdate) {
        // Animates the change, so each reframe moves smoothly instead of jumping.
        mBaiduMap.animateMapStatus(mapStatusUpdate);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //activity 暂停时同时暂停地图控件
        mMapview.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        //activity 恢复时同时恢复地图控件
        mMapview.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //activity 保存状态时同时保存地图控件状态
        mMapview.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Releases the map view's resources together with the activity.
        mMapview.onDestroy();
        super.onDestroy();
    }

    /**
     * 获取商家经纬度
     *
     * @param lat
     * @param lon
     */
    private void getLoacation(String lat, String lon) {
        // Sends the shop id and the user's position as query parameters, for example
        // shopid=12&lon=116.40&lat=39.91.
        String params = "shopid=" + bid + "&lon=" + lon + "&lat=" + lat;
        OkHttpUtils.post().url(HttpPath.WUWUDITU_PATH + "shop/shopMap.action?" + params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                final LocationMap locationMap = new Gson().fromJson(response, LocationMap.class);
                // Stores the reply both as strings and as endLatLng, so startMap's empty check
                // passes and startWebMap can read endLatLng afterwards.
                endBdLat = "" + String.valueOf(locationMap.resultMsg.get("lat"));
                endBdLon = "" + String.valueOf(locationMap.resultMsg.get("lon"));
                endLatLng = new LatLng(locationMap.resultMsg.get("lat"), locationMap.resultMsg.get("lon"));

                mLocal.setVisibility(View.VISIBLE);
               // endLatLng was set just above, so framing both points is now possible.
               changeCamera();
                MarkerOptions markerOptions = new MarkerOptions().position(endLatLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_end)).draggable(false);
                mBaiduMap.addOverlay(markerOptions);
            }
        });
    }


    /**
     * 判断某个app是否已经安装
     *
     * @param context     上下文
     * @param packageName app的包名
     * @return true 代表已安装， false代表未安装
     */
    private boolean isAppInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which this method turns into false.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            return packageInfo != null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Without coordinates, the opened screen asks the server for the shop location by bid.
     */
    public static void show(Activity activity, String bid, String bname, String address) {
        Intent intent = new Intent(activity, ShopMapActivity.class);
        intent.putExtra(KEY_BUSINESS_ID, bid);
        intent.putExtra(KEY_BUSINESS_NAME, bname);
        intent.putExtra(KEY_BUSINESS_ADDRESS, address);
        activity.startActivity(intent);
        ToolActivityAnim.startAnim(activity);
    }

    /**
     * With coordinates, the server request is skipped and lat/lon are used directly as Baidu
     * coordinates.
     */
    public static void show(Activity activity, String bid, String bname, String address, String lat, String lon) {
        Intent intent = new Intent(activity, ShopMapActivity.class);
        intent.putExtra(KEY_BUSINESS_ID, bid);
        intent.putExtra(KEY_BUSINESS_NAME, bname);
        intent.putExtra(KEY_BUSINESS_ADDRESS, address);
        intent.putExtra(KEY_BUSINESS_BAIDU_LAT, lat);
        intent.putExtra(KEY_BUSINESS_BAIDU_LON, lon);
        activity.startActivity(intent);
        ToolActivityAnim.startAnim(activity);
    }

}

/*
 * Shows nearby businesses as markers on an AMap 2D map, with a detail panel for the tapped one.
 * onCreateView binds the views and runs initMap, initLocation and initUISetting in that order. The
 * map's location source then calls activate, which starts a single high-accuracy fix;
 * onLocationChanged stores and caches the position and hands getBusiness to
 * TimeUtils.changeLocation as a callback. getBusiness sends the position, the last camera zoom and
 * the category and role filters, then replaces the markers with one per returned BusinessDate. A
 * marker tap fills the panel from that BusinessDate and animates it in; tapping the panel opens
 * the business, and the two filter popups change mClassify or mRole and fetch again.
 */
package com.dradatra.hqj.view.fragment.page.business.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dradatra.R;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.cache.ACache;
import com.dradatra.hqj.tool.PicassoUtils;
import com.dradatra.hqj.tool.ToolLog;
import com.dradatra.hqj.tool.UIUtils;
import com.dradatra.hqj.util.MapUtil;
import com.dradatra.hqj.util.StringUtils;
import com.dradatra.hqj.view.acti.bdface.JSWebActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity.MainBusinessActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.TimeUtils;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.dradatra.hqj.view.acti.sesrch.bean.Shop;
import com.dradatra.hqj.view.fragment.page.business.adapter.InfoWinAdapter;
import com.dradatra.hqj.view.fragment.page.business.bean.BusinessDate;
import com.dradatra.hqj.view.fragment.page.business.ui.PopWindow_Shop_Class;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 首页-地图
 */
public class MapFragment extends Fragment implements LocationSource, AMapLocationListener, AMap.OnMapClickListener, AMap.OnCameraChangeListener {
    /**
     * Category popup from the latest rl_class1 tap; onClick checks it to decide between opening a
     * new popup and dropping the reference.
     */
    PopWindow_Shop_Class class1;
    RelativeLayout mRlClass1, mRlClass2, mRlBusinessInfo;
    LinearLayout mLinearLayout, mLinearLayout4;
    TextView mTvClassify, mTvBussiness, mTvNameItemCommoditylist, mTvNameItemAdr, mTvNameItemPoint, mTvDistance;
    ImageView ivClassify, ivBusiness, mImageView11, mImageView10, mIvLogoItemCommoditylist, ivClose;
    /**
     * Bound by the view binder; initMap copies it into mMapView, which onDestroy uses.
     */
    MapView mMap;
    private MapView mMapView;
    RatingBar ratingbar;
    private AMap aMap;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private OnLocationChangedListener mListener;
    private UiSettings mUiSettings;
    private LayoutInflater inflater;
    private boolean isClassify = true;// 是否为分类展开，false为展开
    private boolean isRole = true;// 是否为商家展开，false为展开
    private ArrayList<String> mList;
    private ArrayList<String> mList2;
    private int mClassify = 0;// 商家分类，默认传0返回全部
    /**
     * Role filter sent by getBusiness; 0 leaves the role parameter out. It is set from the
     * rl_class2 popup position through the remapping in onClick.
     */
    private int mRole = 0;
    private int mPageNumber = 1;// 商家分类页面加载页码
    private int mLocationId = 0;// 选择的区县id
    private Gson mGson;
    private List<BusinessDate> list;
    private int mOrder = 0;
    private List<Shop> shopList = new ArrayList<>();
    /**
     * lon and lat hold the last successful fix and are sent as the lon and lat query parameters.
     */
    private double lon;
    private double lat;
    private String city;
    /**
     * Markers placed by initCustomMarker; cleanMarker removes each of them from the map.
     */
    private ArrayList<Marker> markerList = new ArrayList<>();
    /**
     * Zoom sent with each request. It starts at 14, and onCameraChangeFinish replaces it with the
     * integer part of the camera zoom.
     */
    private int zoom = 14;

    /**
     * Business behind the last tapped marker; the rl_business_info click opens it.
     */
    private BusinessDate curBusiness;
    Bitmap bitmap_hezuo, bitmap_lianmen, bitmap_gufen, bitmap_hege, bitmap_shegnming;
    private View view;


    /**
     * Measured in meters and only ever raised, in getBusiness, when a business lies farther away
     * than any seen before.
     */
    private float maxDistance;//离当前位置最远距离
    private LatLng currentLocation;
    private boolean isFirstData;  //是否是获取到数据后的第一次调用，首次显示多大状态要在首次请求完成后
    /**
     * onCameraChange sets this flag and onCameraChangeFinish clears it, so the zoom is copied only
     * when a change was reported in between.
     */
    private boolean isCameraChange;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // The inflated view is kept in a field, so a later onCreateView on the same instance
        // reuses and rebinds the existing hierarchy instead of inflating it again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_map, container, false);
        }
        // Binding must come before initView, because initMap and the listeners read mMap and the
        // other bound fields.
        ButterKnife.bind(this, view);
        // Badge bitmaps that initBusinessInfo shows in mImageView11, chosen by roleid.
        bitmap_hezuo = BitmapFactory.decodeResource(getResources(), R.drawable.icon_cooperation);
        bitmap_lianmen = BitmapFactory.decodeResource(getResources(), R.drawable.icon_union);
        bitmap_gufen = BitmapFactory.decodeResource(getResources(), R.drawable.icon_stock);
        bitmap_hege = BitmapFactory.decodeResource(getResources(), R.drawable.icon_certification);
        bitmap_shegnming = BitmapFactory.decodeResource(getResources(), R.drawable.icon_gtt);
        initView(savedInstanceState);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start hides the business panel, so a selection from before is not left on screen.
        mRlBusinessInfo.setVisibility(View.GONE);
    }


    /**
     * Order matters: initMap forwards onCreate to the MapView before initLocation fetches its
     * AMap, and initUISetting reads aMap, which stays null until initLocation sets it.
     */
    private void initView(Bundle savedInstanceState) {
        mGson = new Gson();
        initMap(savedInstanceState);
        initLocation();
        initUISetting();
        setPopWindowData();
    }

    private void initUISetting() {
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(true);//开启地图右下角的+ -放大缩小的按钮标记
        mUiSettings.setZoomGesturesEnabled(true);
        aMap.setLocationSource(this);
        mUiSettings.setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        // Each position update of the map's location layer starts another one-shot fix on the
        // client built in activate, and that fix reaches onLocationChanged. Before activate has
        // built the client, nothing is started.
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {//定位变化回调
            @Override
            public void onMyLocationChange(Location location) {
                Log.e("onMyLocationChange", location.toString());
                if (null != mlocationClient) {
                    ToolLog.e("onCameraChangeFinish", "开始定位");
                    mlocationClient.startLocation();
                }
            }
        });
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.drawable.icon_map_location_pointer));//设置定位图标
        // A transparent fill and stroke hide the accuracy circle, so only the custom icon is
        // drawn.
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.strokeColor(Color.TRANSPARENT);



        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        mUiSettings.isZoomGesturesEnabled();
    }

    private void initLocation() {
        // getMap is called only while aMap is null, so later calls keep the first AMap.
        if (aMap == null) {
            aMap = mMap.getMap();
        }
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // Marker taps go to markerClickListener, plain map taps to onMapClick, and camera moves to
        // onCameraChange and onCameraChangeFinish.
        aMap.setOnMarkerClickListener(markerClickListener);
        InfoWinAdapter infoWinAdapter = new InfoWinAdapter();
        aMap.setInfoWindowAdapter(infoWinAdapter);
        aMap.setOnMapClickListener(this);
        aMap.setOnCameraChangeListener(this);

    }

    private void initMap(Bundle savedInstanceState) {
        // The MapView needs onCreate with the saved state before its map is used. The lifecycle
        // overrides below forward resume, pause, save and destroy in the same way.
        mMap.onCreate(savedInstanceState);
        mMapView = mMap;
        // A click on the map widget itself hides the business panel, as onMapClick does for taps
        // that the map handles.
        mMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRlBusinessInfo.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Called by the map once its location layer is enabled. The listener is replaced on every
     * call, but a client is built only when none exists, so a repeated activate without deactivate
     * reuses the first client.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(getActivity());
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //只是为了获取当前位置，所以设置为单次定位
            mLocationOption.setOnceLocation(true);
            // High-accuracy mode lets the location SDK combine satellite and network sources for
            // the fix.
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            mlocationClient.startLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        Log.e("onLocationChanged", amapLocation.toStr());
        // A fix is used only when a listener is set and the error code is 0. A failed fix is
        // logged and leaves lon, lat, city and currentLocation unchanged.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                lon = amapLocation.getLongitude();
                lat = amapLocation.getLatitude();
                city = amapLocation.getCity();
                currentLocation = new LatLng(lat, lon);
                // The position is cached as longitude then latitude joined by a comma; for
                // example, 120.1 and 30.2 give "120.1,30.2".
                ACache.get(getActivity()).put("city", city);
                ACache.get(getActivity()).put("locationMsg", lon + "," + lat);
                // getBusiness is passed as a callback, so whether and when the business query runs
                // is decided by TimeUtils.changeLocation, not here.
                TimeUtils.changeLocation(lon + "," + lat, getActivity(), view -> getBusiness());
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    /**
     * Stops, destroys and drops the client, so the next activate builds a fresh one.
     * setUserVisibleHint and the my-location callback start nothing until then.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    ///////////////////////////////////////
    //======首页所需方法============================================


    private void initCustomMarker(String title, double lon, double lat, int animation, int resId) {
        // Adds a marker with a resource icon at the converted position. Unlike the BusinessDate
        // overload, it tags the marker with a plain string and sets period from animation.
        MarkerOptions options = new MarkerOptions();
        // 百度坐标转换为高德坐标
        final LatLng bdLatLng = MapUtil.getAmapLatLngFromBaidu(lat, lon);

        options.position(bdLatLng);
        options.title(title).snippet(title);
        options.draggable(false);

        Bitmap bitmap_pin = BitmapFactory.decodeResource(getResources(), resId);


        options.icon(BitmapDescriptorFactory.fromBitmap(bitmap_pin));
        options.period(animation);          //传入期数
        Marker marker = aMap.addMarker(options.position(bdLatLng).title(title).snippet(title));
        marker.setObject("marker");
        markerList.add(marker);
    }

    /**
     * Adds one marker per business, with its icon taken from getMapMarkerIconResId. The
     * BusinessDate itself is stored as the marker object, and markerClickListener reads it back on
     * a tap.
     */
    private void initCustomMarker(BusinessDate business) {
        MarkerOptions options = new MarkerOptions();
        // 百度坐标转换为高德坐标
        final LatLng bdLatLng = MapUtil.getAmapLatLngFromBaidu(business.latitude, business.longitude);

        options.position(bdLatLng);
        options.title(business.name).snippet(business.name);
        options.draggable(false);

        Bitmap bitmap_pin = BitmapFactory.decodeResource(getResources(), business.getMapMarkerIconResId());

        options.icon(BitmapDescriptorFactory.fromBitmap(bitmap_pin));
        Marker marker = aMap.addMarker(options);
        marker.setObject(business);
        markerList.add(marker);
    }

    /**
     * Removes every listed marker from the map, then redraws so the removal shows at once.
     */
    private void cleanMarker() {
        for (int i = 0; i < markerList.size(); i++) {
            Marker marker = markerList.get(i);
            marker.remove();
        }
        aMap.invalidate();
    }


    /**
     * Fills the panel from entry pos of list; a pos at or past the end, or a null entry, hides the
     * panel instead.
     */
    private void initBusinessInfo(int pos) {
        if (list.size() > pos && list.get(pos) != null) {
            mRlBusinessInfo.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.INVISIBLE);
            mTvNameItemCommoditylist.setText(list.get(pos).name);
            // roleid 6 passes picture as is to picNoUtil and hides both the badge and
            // mLinearLayout. Every other role prefixes a fixed image host to picture.
            if (list.get(pos).roleid == 6) {
                PicassoUtils.picNoUtil(getActivity(), list.get(pos).picture, mIvLogoItemCommoditylist);
                ToolLog.e("外部商企picture", (list.get(pos)).picture + "");
                mImageView11.setVisibility(View.GONE);
                mLinearLayout.setVisibility(View.INVISIBLE);
            } else {
                PicassoUtils.picUtil("http://shopimg.example/" + list.get(pos).picture, mIvLogoItemCommoditylist);
                ToolLog.e("合作商家picture", "http://shopimg.example/" + list.get(pos).picture);
                // Roles 1 to 5 each get their own badge bitmap. Roles 1, 3 and 4 show
                // mLinearLayout while 2 and 5 hide it; any other roleid hides the badge and shows
                // mLinearLayout.
                if (list.get(pos).roleid == 1) {
                    mImageView11.setImageBitmap(bitmap_hezuo);
                    mImageView11.setVisibility(View.VISIBLE);
                    mLinearLayout.setVisibility(View.VISIBLE);
                } else if (list.get(pos).roleid == 2) {

                    mImageView11.setImageBitmap(bitmap_lianmen);
                    mImageView11.setVisibility(View.VISIBLE);
                    mLinearLayout.setVisibility(View.INVISIBLE);
                } else if (list.get(pos).roleid == 3) {

                    mImageView11.setImageBitmap(bitmap_gufen);
                    mImageView11.setVisibility(View.VISIBLE);
                    mLinearLayout.setVisibility(View.VISIBLE);
                } else if (list.get(pos).roleid == 5) {

                    mImageView11.setImageBitmap(bitmap_hege);
                    mImageView11.setVisibility(View.VISIBLE);
                    mLinearLayout.setVisibility(View.INVISIBLE);
                } else if (list.get(pos).roleid == 4) {

                    mImageView11.setImageBitmap(bitmap_shegnming);
                    mImageView11.setVisibility(View.VISIBLE);
                    mLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    mImageView11.setVisibility(View.INVISIBLE);
                    mLinearLayout.setVisibility(View.VISIBLE);
                }
            }
            ToolLog.e("list.get(pos).mark***********************", Double.parseDouble(list.get(pos).mark) + "");
            // The bar shows the score rounded down to a half step, while mTvNameItemPoint keeps
            // the format1 value; for example, 4.9 puts 4.5 on the bar. mark must parse as a
            // double, or parseDouble throws.
            float point = Util.format1(Double.parseDouble(list.get(pos).mark));
            mTvNameItemPoint.setText(point + "分");
            int i = (int) point;
            float i1 = i + 0.5f;         //如果是3.6 则 i = 3 i1=3.5 ， 如果是3.4则 i=3，i1=3.5
            if (point < i1) {
                point = i1 - 0.5f;
            } else {
                point = i1;
            }
            ratingbar.setRating(point);
            mTvNameItemAdr.setText(list.get(pos).address);
            double mLocatedDistance = list.get(pos).distance;
            // distance is treated as kilometers. A value of 1 or more is shown with "km"; a
            // smaller one is multiplied by 1000 and shown with "m", so 0.5 becomes "500.0" before
            // doubleTwo formats it.
            if (mLocatedDistance >= 1) {
                mTvDistance.setText(StringUtils.doubleTwo(mLocatedDistance + "") + "km");
            } else {
                mTvDistance.setText(StringUtils.doubleTwo(mLocatedDistance * 1000 + "") + "m");
            }

        } else {
            mRlBusinessInfo.setVisibility(View.GONE);
        }
    }


    /**
     * Fills the panel the same way as the position-based overload, but from the tapped marker's
     * BusinessDate; a null argument hides the panel.
     */
    private void initBusinessInfo(BusinessDate data) {
        if (data != null) {
            mRlBusinessInfo.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.INVISIBLE);
            mTvNameItemCommoditylist.setText(data.name);
            if (data.roleid == 6) {
                PicassoUtils.picNoUtil(getActivity(), data.picture, mIvLogoItemCommoditylist);
                ToolLog.e("外部商企picture", (data).picture + "");
                mImageView11.setVisibility(View.GONE);
                mLinearLayout.setVisibility(View.INVISIBLE);
            } else {
                PicassoUtils.picUtil("http://shopimg.example/" + data.picture, mIvLogoItemCommoditylist);
                ToolLog.e("合作商家picture", "http://shopimg.example/" + data.picture);
                if (data.roleid == 1) {
                    mImageView11.setImageBitmap(bitmap_hezuo);
                    mImageView11.setVisibility(View.VISIBLE);
                    mLinearLayout.setVisibility(View.VISIBLE);
                } else if (data.roleid == 2) {

                    mImageView11.setImageBitmap(bitmap_lianmen);
                    mImageView11.setVisibility(View.VISIBLE);
                    mLinearLayout.setVisibility(View.INVISIBLE);
                } else if (data.roleid == 3) {

                    mImageView11.setImageBitmap(bitmap_gufen);
                    mImageView11.setVisibility(View.VISIBLE);
                    mLinearLayout.setVisibility(View.VISIBLE);
                } else if (data.roleid == 5) {

                    mImageView11.setImageBitmap(bitmap_hege);
                    mImageView11.setVisibility(View.VISIBLE);
                    mLinearLayout.setVisibility(View.INVISIBLE);
                } else if (data.roleid == 4) {

                    mImageView11.setImageBitmap(bitmap_shegnming);
                    mImageView11.setVisibility(View.VISIBLE);
                    mLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    mImageView11.setVisibility(View.INVISIBLE);
                    mLinearLayout.setVisibility(View.VISIBLE);
                }
            }
            ToolLog.e("data.mark***********************", Double.parseDouble(data.mark) + "");
            // If format1 returns 3.0, then i is 3 and i1 is 3.5; 3.0 is below 3.5, so the bar
            // shows 3.0.
            float point = Util.format1(Double.parseDouble(data.mark));
            mTvNameItemPoint.setText(point + "分");
            int i = (int) point;
            float i1 = i + 0.5f;         //如果是3.6 则 i = 3 i1=3.5 ， 如果是3.4则 i=3，i1=3.5
            if (point < i1) {
                point = i1 - 0.5f;
            } else {
                point = i1;
            }
            ratingbar.setRating(point);
            mTvNameItemAdr.setText(data.address);
            double mLocatedDistance = data.distance;
            // A distance of exactly 1 takes the km branch and is shown as kilometers.
            if (mLocatedDistance >= 1) {
                mTvDistance.setText(StringUtils.doubleTwo(mLocatedDistance + "") + "km");
            } else {
                mTvDistance.setText(StringUtils.doubleTwo(mLocatedDistance * 1000 + "") + "m");
            }

        } else {
            mRlBusinessInfo.setVisibility(View.GONE);
        }
    }


    /**
     * Bounces the view vertically: translationY passes through -20, 20, -10, 10 and -5 and returns
     * to 0 pixels, at even fifths of 200 ms. When the bounce ends, showXAnim reveals ivClose,
     * which initBusinessInfo left invisible.
     */
    void showUI(final View view) {

        ObjectAnimator mAnimator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofKeyframe(View.TRANSLATION_Y,
                Keyframe.ofFloat(0f, -20f),
                Keyframe.ofFloat(0.2f, 20f),
                Keyframe.ofFloat(0.4f, -10f),
                Keyframe.ofFloat(0.6f, 10f),
                Keyframe.ofFloat(0.8f, -5f),
                Keyframe.ofFloat(1.0f, 0f)
        ));
        mAnimator.setDuration(200).start();
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                showXAnim(ivClose);
            }
        });

    }


    /**
     * x动画
     *
     * @param v
     */
    private void showXAnim(final View v) {
        // The view must be made visible first, because initBusinessInfo leaves ivClose INVISIBLE
        // and the fade alone would not show it.
        v.setVisibility(View.VISIBLE);
        ObjectAnimator rotation = ObjectAnimator.ofFloat(v, "rotation", 0f, 180f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(v, "alpha", 0f, 1f);

        rotation.setDuration(500);
        alpha.setDuration(500);
        AnimatorSet set = new AnimatorSet();
        // The rotation from 0 to 180 degrees and the fade from 0 to 1 run together over 500 ms.
        set.playTogether(rotation, alpha);
        set.start();
    }


    /**
     * Builds the query from the last fix and the current zoom, and a filter of 0 leaves its
     * parameter out. For example, mClassify 2 with mRole 0 appends only "&classify=2". The call
     * runs asynchronously, and on an error callback nothing changes, so the existing markers stay.
     */
    public void getBusiness() {
        String classify = mClassify == 0 ? "" : "&classify=" + mClassify;
        String role = mRole == 0 ? "" : "&role=" + mRole;
        final String url = HttpPath.WUWUDITU_PATH + "shop/queryShopAllMap.action?lon=" +
                lon + "&lat=" + lat + "&zoom=" + zoom + classify + role;
        ToolLog.e("url====", url);
        OkHttpUtils.post()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ToolLog.e("tag", response);
                        try {
                            Gson gson = new Gson();
                            // The body is parsed as a JSON array of BusinessDate and replaces
                            // list. Any exception from parsing or marker building is caught and
                            // printed.
                            list = gson.fromJson(response, new TypeToken<List<BusinessDate>>() {
                            }.getType());
                            // Old markers are removed before the new set is drawn, so an empty
                            // array leaves the map without markers.
                            cleanMarker();
                            if (list.size() != 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    initCustomMarker(list.get(i));
                                    //距离要算实际的经纬度
                                    LatLng markerPosition = MapUtil.getAmapLatLngFromBaidu(list.get(i).latitude, list.get(i).longitude);
                                    // calculateLineDistance returns the straight-line distance in
                                    // meters between currentLocation and the converted business
                                    // position.
                                    float distance = AMapUtils.calculateLineDistance(currentLocation, markerPosition);

                                    if (distance > maxDistance) {
                                        maxDistance = distance;
                                    }

                                    // The zoom from getZoom is applied once per fragment instance,
                                    // on the first marker of the first non-empty response. At that
                                    // moment maxDistance holds at most that marker's distance or a
                                    // larger value kept from earlier.
                                    if (!isFirstData) {
                                        isFirstData = true;
                                        // This local shadows the zoom field, which stays unchanged
                                        // here.
                                        int zoom = getZoom(maxDistance);
                                        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
                                    }

                                    // The camera is re-centered on the current location for each
                                    // marker, and only the center changes, not the zoom.
                                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(currentLocation));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

    }

    /**
     * 根据距离决定缩放级别
     *
     * @param distance
     */
    public int getZoom(float distance) {
        //缩放级别
        int i = 0;
        // Each band's upper bound is exclusive. For example, 750 m fails every test up to 500 and
        // falls in the band below 10000, giving 13, while exactly 10 m gives 18. Distances of
        // 10,000 km or more give 0.
        if (distance < 10) {
            i = 19;
        } else if (distance < 25) {
            i = 18;
        } else if (distance < 50) {
            i = 17;
        } else if (distance < 100) {
            i = 16;
        } else if (distance < 200) {
            i = 15;
        } else if (distance < 500) {
            i = 14;
        } else if (distance < 10000) {
            i = 13;
        } else if (distance < 20000) {
            i = 12;
        } else if (distance < 50000) {
            i = 11;
        } else if (distance < 100000) {
            i = 10;
        } else if (distance < 200000) {
            i = 9;
        } else if (distance < 300000) {
            i = 8;
        } else if (distance < 500000) {
            i = 7;
        } else if (distance < 1000000) {
            i = 6;
        } else if (distance < 2000000) {
            i = 5;
        } else if (distance < 5000000) {
            i = 4;
        } else if (distance < 10000000) {
            i = 3;
        } else {
            i = 0;
        }
        ToolLog.e("缩放等级", i + "");
        return i;
    }


    /**
     * Copies the two string-array resources into mList and mList2, the item lists of the category
     * popup and the role popup.
     */
    private void setPopWindowData() {
        mList = new ArrayList<>();
        String[] popw1 = UIUtils.getStringArr(R.array.popW1);
        for (int i = 0; i < popw1.length; i++) {
            mList.add(popw1[i]);
        }
        mList2 = new ArrayList<>();
        String[] popW2 = UIUtils.getStringArr(R.array.popW2);
        for (int i = 0; i < popW2.length; i++) {
            mList2.add(popW2[i]);
        }
    }

    /**
     * 控件点击事件
     */
    public void onClick(View view) {
        // Handles the four views that the binder gives click listeners; every branch starts by
        // hiding the business panel.
        switch (view.getId()) {
            case R.id.rl_business_info:
                mRlBusinessInfo.setVisibility(View.GONE);
                // curBusiness is set only by a marker tap, so before any tap this returns after
                // hiding the panel. roleid 6 opens shop_murl in a web page; any other role opens
                // the business screen with its id and its roleid as a string.
                BusinessDate businessDate = curBusiness;
                if (businessDate == null) {
                    return;
                }
                if (businessDate.roleid == 6) {
                    JSWebActivity.show(getContext(), curBusiness.name, curBusiness.shop_murl);
                } else {
                    MainBusinessActivity.showMainBusiness(getActivity(), curBusiness.id, String.valueOf(curBusiness.roleid));
                }
                break;
            case R.id.rl_class1:
                mRlBusinessInfo.setVisibility(View.GONE);
                // A tap opens the popup unless it is already showing. A tap while it shows only
                // drops the reference and dismisses nothing.
                if (class1 == null || !class1.isShowing()) {
                    class1 = new PopWindow_Shop_Class(getActivity(), mList, mTvClassify.getText().toString()) {
                        @Override
                        public void onDataCallBack(int pos, ArrayList mList) {
                            // pos is stored directly as the category id, so choosing the first
                            // entry (pos 0) drops the classify parameter from the request.
                            String myclass = (String) mList.get(pos);
                            ToolLog.e("sjfl", "分类" + myclass + "mun" + mClassify);
                            mTvClassify.setText(myclass);
                            mClassify = pos;
                            mPageNumber = 1;
                            // 根据分类，刷新商家列表
                            getBusiness();
                        }
                    };
                    UIUtils.setPopupWindowTouchModal(class1, false);
                    class1.showPopupWindow(mRlClass1);
                } else {
                    class1 = null;
                }
                // isClassify flips on every tap, whether or not a popup was opened.
                isClassify = !isClassify;
                break;
            case R.id.rl_class2:
                mRlBusinessInfo.setVisibility(View.GONE);
                // isRole flips on every tap, so the role popup opens only on alternate taps: the
                // first tap opens it, the second opens nothing, and the third opens a new one.
                if (isRole) {
                    PopWindow_Shop_Class class2 = new PopWindow_Shop_Class(getActivity(), mList2, mTvBussiness.getText().toString()) {
                        @Override
                        public void onDataCallBack(int pos, ArrayList mList) {
                            String myclass = (String) mList.get(pos);
                            mTvBussiness.setText(myclass);
                            // Positions are remapped before sending: position 1 sends 5, 2 sends
                            // 2, 3 sends 1 and 4 sends 3. Any other position is sent as is,
                            // including 0, which leaves the filter out.
                            if (pos == 1) {
                                mRole = 5;
                            } else if (pos == 2) {
                                mRole = 2;
                            } else if (pos == 3) {
                                mRole = 1;
                            } else if (pos == 4) {
                                mRole = 3;
                            } else {
                                mRole = pos;
                            }
                            mPageNumber = 1;
                            // 根据分类，刷新商家列表
                            getBusiness();
                        }
                    };
                    UIUtils.setPopupWindowTouchModal(class2, false);
                    class2.showPopupWindow(mRlClass1);
                }
                isRole = !isRole;
                break;
            case R.id.iv_close:
                mRlBusinessInfo.setVisibility(View.GONE);
                break;
        }
    }

    AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {

        // Casts the marker object to BusinessDate, fills the panel from it, bounces the panel in
        // and opens the info window. Returning true marks the tap as handled.
        @Override
        public boolean onMarkerClick(Marker marker) {
            curBusiness = (BusinessDate) marker.getObject();
            initBusinessInfo(curBusiness);
            showUI(mRlBusinessInfo);
            marker.showInfoWindow();
            return true;
        }
    };

    @Override
    public void onMapClick(LatLng latLng) {
        mRlBusinessInfo.setVisibility(View.GONE);
    }

    /**
     * Called while the camera moves; it only records that a change happened.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        isCameraChange = true;
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (isCameraChange) {
            // The cast keeps the integer part, so a zoom of 15.7 becomes 15 for the next
            // getBusiness.
            zoom = (int) cameraPosition.zoom;
        }
        isCameraChange = false;
    }

    @Override
    public void onDestroy() {
        // The MapView and the location client are destroyed with the fragment; mlocationClient may
        // already be null after deactivate.
        super.onDestroy();
        if (mMapView != null)
            mMapView.onDestroy();
        if (mlocationClient != null)
            mlocationClient.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView must receive the host's resume, pause and save calls to manage its drawing
        // and state.
        mMap.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible asks for a new fix when activate has built the client; the result
        // reaches onLocationChanged.
        if (isVisibleToUser) {
            if (null != mlocationClient) {
                mlocationClient.startLocation();
            }
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        mMap.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMap.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound fields when the view goes away; the view itself stays in its
        // field for onCreateView to reuse.
        ButterKnife.unbind(this);
    }
}

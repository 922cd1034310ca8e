/*
 * Runs the app's home screen. On creation it binds the view fields, seeds a cached city and
 * coordinate pair, builds the tab bar and list adapters, then calls load(). load() starts
 * independent requests for banner ads, a one-time meeting popup, top shops, goods lists and hot
 * shops, and each callback shows or hides its own section. The ACache entries "cityMsg" and
 * "locationMsg" and Global.NEW_CITY carry the city and coordinates. Location fixes, the city
 * picker and the switch dialog update these before reloading. Header icons and shortcuts dispatch
 * through onClick and onViewClicked, most of them sending a logged-out user to login first.
 */
package com.dradatra.hqj.view.fragment.page.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.JfObserver;
import com.dradatra.hqj.RxHttp.ObjectObserver;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.base.baseadpter.CommonAdapter;
import com.dradatra.hqj.cache.ACache;
import com.dradatra.hqj.mall.ctrip.CtripActivity;
import com.dradatra.hqj.mall.jd.JDMainTabActivity;
import com.dradatra.hqj.model.GoodsModel;
import com.dradatra.hqj.model.MeetingImage;
import com.dradatra.hqj.msg.MsgSortActivity;
import com.dradatra.hqj.thirdparty.czb.WebPageActivity;
import com.dradatra.hqj.tool.PicassoUtils;
import com.dradatra.hqj.tool.ToastUtils;
import com.dradatra.hqj.tool.ToolActivityAnim;
import com.dradatra.hqj.tool.ToolLog;
import com.dradatra.hqj.tool.ToolNetwork;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.tool.UIUtils;
import com.dradatra.hqj.util.BaiduMapUtils;
import com.dradatra.hqj.util.DragUtil;
import com.dradatra.hqj.util.PermissionMsgDialog;
import com.dradatra.hqj.util.ScreenUtil;
import com.dradatra.hqj.util.StringUtils;
import com.dradatra.hqj.view.acti.bdface.JSWebActivity;
import com.dradatra.hqj.view.acti.box.AppBoxActivity;
import com.dradatra.hqj.view.acti.business.goodsdetail.GoodsDetailActivity;
import com.dradatra.hqj.view.acti.business.http.ArrayResponseCallBack;
import com.dradatra.hqj.view.acti.business.http.HttpUtil;
import com.dradatra.hqj.view.acti.business.http.ResponseCallBack;
import com.dradatra.hqj.view.acti.business.recommend.RecommendItem;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity.MainBusinessActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.LogUtils;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.PermissionUtil;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.TimeUtils;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.dradatra.hqj.view.acti.city.CityPickerActivity;
import com.dradatra.hqj.view.acti.invite.InviteListActivity;
import com.dradatra.hqj.view.acti.login.LoginActivity;
import com.dradatra.hqj.view.acti.meeting.MeetingListActivity;
import com.dradatra.hqj.view.acti.meeting.MeetingWebInfoActivity;
import com.dradatra.hqj.view.acti.sesrch.SeachVoiceActivity;
import com.dradatra.hqj.view.acti.sesrch.SearchActivity;
import com.dradatra.hqj.view.acti.shop.HotShopActivity;
import com.dradatra.hqj.view.acti.shop.ShopClassifyListActivity;
import com.dradatra.hqj.view.custom.AutoImageView;
import com.dradatra.hqj.view.custom.LoadingDialog;
import com.dradatra.hqj.view.custom.MyListView;
import com.dradatra.hqj.view.custom.RefreshLayout;
import com.dradatra.hqj.view.fragment.page.main.adapter.HomeGoodsAdapter;
import com.dradatra.hqj.view.fragment.page.main.bean.HotShops;
import com.dradatra.hqj.view.fragment.page.main.bean.ImageAd;
import com.dradatra.hqj.view.fragment.page.main.ui.Pop_MainPage_Menu;
import com.dradatra.hqj.view.fragment.page.main.ui.topic.HomeTopicViewPager;
import com.dradatra.hqj.zxing.activity.CaptureActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.tencent.mmkv.MMKV;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PageMainFragment extends Fragment {

    private static final String TAG = "PageMainFragment";
    // 每隔3秒轮播一次
    private static final int IMAGE_AD_SLIDE_DELAY_TIME = 3000;

    private View view;
    private ACache aCache;
    /**
     * city is the name compared against the city picker's result and sent with the top-shop
     * request. mNewCity holds the last fix's city plus district and becomes Global.NEW_CITY only
     * when that location is accepted.
     */
    private String city, mLonLat, mNewCity;
    private String longitude, latitude;
    private String[] mMLonlat;
    /**
     * The scanner is started through the host activity's startActivityForResult, so a result with
     * this request code is delivered to the activity's onActivityResult, not to this fragment's.
     */
    public static final int SCAN_CODE = 2;
    private CommonAdapter homeGoodsAdapter;
    /**
     * This list instance is handed to HomeGoodsAdapter once, in goodsRecommendListInit.
     * setGoodsListView therefore refills it in place rather than replacing it, or the adapter
     * would keep showing the old list.
     */
    private ArrayList<GoodsModel> homeGoodsList = new ArrayList<GoodsModel>();
    private HotShopsAdapter hotShopsAdapter;
    /**
     * Shared with HotShopsAdapter in the same way as homeGoodsList, and refilled in place by
     * setHotShopsListView.
     */
    private ArrayList<HotShops.HotShopsList> mHotShopsLists = new ArrayList<HotShops.HotShopsList>();
    /**
     * Kept in a field because Picasso holds only a weak reference to a Target, so a local target
     * could be collected before the image arrives. Once it is non-null, showMeetingImg starts no
     * further meeting loads for this fragment instance.
     */
    private MeetingImgTarget meetingImgTarget;
    /**
     * Dismisses the Dialog carried in msg.obj if it is still showing. delayedClosd posts such
     * messages with what set to 0, and tapping the meeting image removes any pending ones so the
     * dialog is not dismissed twice.
     */
    private Handler meetingHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Dialog dialog = (Dialog) msg.obj;
            if (dialog != null && dialog.isShowing()){
                dialog.dismiss();
            }
        }
    };

    private LoadingDialog loadingDialog;
    private ItemTouchHelper mItemTouchHelper;

    /**
     * These view fields are assigned by the generated binder during onCreateView and set to null
     * again in onDestroyView. They are valid only between those two calls.
     */
    ConvenientBanner mCb;//广告
    AutoImageView imgCore;
    RefreshLayout mRflMain;
    NestedScrollView scrollView;
    LinearLayout mTvSearch;
    View view_status;
    TextView mTvCityname;
    ImageView mIdBtnPay;
    TabLayout tlTabs;
    HomeTopicViewPager homeTopicViewPager;
    HorizontalScrollView classifyLayout;
    RecyclerView rvDrag;
    LinearLayout goodshopLayout;//大牌专区
    LinearLayout shopTop1;//大牌专区
    LinearLayout shopTop2;//大牌专区
    LinearLayout shopTop3;//大牌专区
    LinearLayout goodsRecommendLayout;
    LinearLayout myHotShopsLl;//热门推荐
    MyListView goodsListView;
    RecyclerView myHotShopsListView;
    LinearLayout networdErrLayout;
    LinearLayout mAllShowLl;
    ImageView mAllBgIv;//没有商品时展示这个
    RoundedImageView mPhotoHigh1;
    TextView mNameHigh1;
    TextView mPriceHigh1;
    TextView mOldPriceHigh1;
    RoundedImageView mPhotoHigh2;
    TextView mNameHigh2;
    TextView mPriceHigh2;
    TextView mOldPriceHigh2;
    LinearLayout llHigh1;
    LinearLayout llHigh2;
    LinearLayout mShopLl;
    TextView tvMsgBadge;
    /**
     * Only ever dismissed, in onResume, when it is non-null.
     */
    private Pop_MainPage_Menu mPopMenuMainPage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_page_main, null);
        // Must run before any view field is touched; the status-bar sizing right after this line
        // and everything in initData depend on the fields it fills.
        ButterKnife.bind(this, view);
        //根据状态栏高度设置view_status的高度
        view_status.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getActivity());

        // initData already calls load(), so the first content requests use the cached or default
        // city rather than waiting for a location fix.
        initData();
        // Both denial paths set "locationDenied" in MMKV; once it is true, later creations skip
        // the automatic location prompt entirely. Otherwise the prompt is postponed by 3000 ms
        // after the view is created.
        if (!MMKV.defaultMMKV().getBoolean("locationDenied", false)) {
            // 申请定位权限
            new Handler().postDelayed(()->{
                requestLocation();
            }, 3000);
        }
        return view;
    }

    /**
     * Shows an explanation dialog, then requests fine location under request code 4, which
     * applyPermission also uses. Both callbacks close the explanation dialog; a grant starts
     * locating, and a denial persists the flag checked in onCreateView.
     */
    private void requestLocation() {
        PermissionMsgDialog.show(PageMainFragment.this.getContext(),
                "定位权限使用说明", "展示附近的商家店铺");
        PermissionUtil.checkAndRequestPermissions(4, getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new PermissionUtil.PermissionCallbacks() {
                    @Override
                    public void onPermissionsGranted() {
                        PermissionMsgDialog.dismiss();
                        baiduMapLocation();
                    }

                    @Override
                    public void onPermissionsDenied(int requestCode, List<String> perms) {
                        PermissionMsgDialog.dismiss();
                        MMKV.defaultMMKV().putBoolean("locationDenied", true);
                    }
                });
    }

    /**
     * The order matters. The cache must exist before setCity and initLocationMsg read it, and the
     * adapters must be attached to the shared lists before load() so its callbacks can notify
     * them. The loading dialog opened here is closed either by the offline branch of load() or by
     * the goods-list request's onAfter.
     */
    private void initData(){
        aCache = ACache.get(getActivity());
        loadingDialog = new LoadingDialog(getContext(), "加载中，请稍候...");
        loadingDialog.show();

        imgCore.setHeightRatio(0.21367522f);

        slidingConflictProcess();//解决滑动冲突
        //设置城市
        if (aCache.getAsString("cityMsg") != null) {
            setCity(aCache.getAsString("cityMsg"));
        }

        initLocationMsg();

        initTabs();
        //下拉刷新
        initRefrash();

        goodsRecommendListInit(homeGoodsList);
        hotShopsRecommendListInit(mHotShopsLists);

        load();

    }

    /**
     * The tab bar has one tab per title. Tab clicks are handled by a listener attached to each
     * tab's own view rather than through tab selection. Any exception while reading the tab view
     * is caught outside the loop, so the remaining titles are not added.
     */
    private void initTabs() {
        String[] titles = new String[]{
                "精选", "全部", "美食", "酒店", "电影", "丽人", "旅游", "百货食品", "生活服务", "休闲娱乐",
                "摄影写真", "汽车服务", "服饰鞋包", "手机数码", "家用电器", "美妆饰品", "母婴用品", "家居建材",
                "运动户外", "文化玩乐", "其他"
        };
        try {
            for (int i = 0; i < titles.length; i++) {
                TabLayout.Tab tabAdd = tlTabs.newTab();
                // The first title maps to -1 and opens nothing; every later tab i opens the
                // category list at i - 1. For example, the third title (i = 2) opens category
                // index 1.
                final int classIndex = i - 1;
                // Reads the private "mView" field of TabLayout.Tab by reflection to get the view
                // the listener is attached to.
                Field mViewField = tabAdd.getClass().getDeclaredField("mView");
                mViewField.setAccessible(true);
                View view = (View) mViewField.get(tabAdd);
                view.setOnClickListener( v-> {
                    if (classIndex >= 0) {
                        ShopClassifyListActivity.show(getContext(), classIndex);
                    }
                });
                tlTabs.addTab(tabAdd.setText(titles[i]));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Names longer than three characters are cut for display: a five-character name shows its
     * first three characters followed by "...". Names of three characters or fewer, and empty or
     * null names, are set unchanged.
     */
    private void setCity(String city) {
        if (!TextUtils.isEmpty(city) && city.length() > 3) {
            city = city.substring(0, 3) + "...";
        }
        mTvCityname.setText(city);
    }

    /**
     * Handles the shortcut icons bound by the generated binder. Every case except icon_sort,
     * icon_hot and icon_payment first checks ToolUser.getUserId(); when it is null, the case opens
     * the login screen and breaks before reaching its destination.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_sort:
                ShopClassifyListActivity.show(getContext());
                break;
            case R.id.icon_pdd://拼多多
                if (ToolUser.getUserId() == null) { // 未登录
                    LoginActivity.show(getContext());
                    break;
                }
                JSWebActivity.show(getContext(),"拼多多",
                        "https://mobile.yangkeduo.com/duo_today_burst.html?pid=YOUR_PDD_PID&customParameters=%7B%27uid%27%3A%27123456%27%7D&cpsSign=YOUR_CPS_SIGN&duoduo_type=2");
                break;
            case R.id.icon_hot:
                HotShopActivity.show(getContext());
                break;
            case R.id.icon_recommend:
                if (ToolUser.getUserId() == null) { // 未登录
                    LoginActivity.show(getContext());
                    break;
                }
                // Logged-in users still need Global.isRecommender to be set to open the invite
                // list; others only get the no-permission toast.
                if (Global.isRecommender) {
                    InviteListActivity.show(getContext());
                } else {
                    ToastUtil.showLong("您不是资源配置师，暂无权限");
                }
                break;
            case R.id.icon_entertainment:
                if (ToolUser.getUserId() == null) { // 未登录
                    LoginActivity.show(getContext());
                    break;
                }
                MeetingListActivity.show(getActivity(),MeetingListActivity.class);
                break;
            case R.id.icon_source:
                if (ToolUser.getUserId() == null) { // 未登录
                    LoginActivity.show(getContext());
                    break;
                }
                startActivity(new Intent(getActivity(), AppBoxActivity.class));
                break;
            case R.id.icon_jd:
                if (ToolUser.getUserId() == null) { // 未登录
                    LoginActivity.show(getContext());
                    break;
                }
                startActivity(new Intent(getActivity(), JDMainTabActivity.class));
                break;
            case R.id.icon_car_owner:
                if (ToolUser.getUserId() == null) { // 未登录
                    LoginActivity.show(getContext());
                    break;
                }
                // Passes the current user's mobile number from Global.getUser() to the web page
                // screen.
                WebPageActivity.show(getActivity(), Global.getUser().mobile);
                break;
            case R.id.icon_payment:
                ToastUtil.showLong("敬请期待");
                break;
            case R.id.icon_ctrip://携程
                if (ToolUser.getUserId() == null) { // 未登录
                    LoginActivity.show(getContext());
                    break;
                }
                startActivity(new Intent(getActivity(), CtripActivity.class));
                break;
            case R.id.icon_yx_shopping://优选商城

                if (ToolUser.getUserId() == null) { // 未登录
                    LoginActivity.show(getContext());
                    break;
                }
                // The user's id and hash from ToolUser are appended as the uid and hash query
                // parameters of HttpPath.YX_H5_URL.
                JSWebActivity.show(getContext(), "优选商城", HttpPath.YX_H5_URL + "?uid=" + ToolUser.getUserId() + "&hash=" + ToolUser.getHash());
                break;
        }
    }

    /**
     * Handles header and reload clicks forwarded by the generated binder. Only the message entry
     * checks login here; scanning checks its own login marker inside goScan.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_core:
                JSWebActivity.show(getActivity(),"五大版块、十大消费", HttpPath.HOME_FIVE_SECTION);
                break;
            case R.id.btn_reload://重载数据
                // When the network is still unavailable, nothing happens and the error layout
                // stays visible.
                if (ToolNetwork.getInstance().isAvailable()) {
                    networdErrLayout.setVisibility(View.GONE);
                    load();
                }
                break;
            case R.id.ll_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                ToolActivityAnim.startAnim(getActivity());
                break;
            case R.id.iv_main_mic:
                startActivity(new Intent(getActivity(), SeachVoiceActivity.class));
                break;
            case R.id.iv_msg:
                if (ToolUser.getUserId() == null) { // 未登录
                    LoginActivity.show(getContext());
                    break;
                }
                startActivity(new Intent(getActivity(), MsgSortActivity.class));
                break;
            case R.id.tv_cityname:
                // Request code 1 is the one onActivityResult checks for the picker's result.
                startActivityForResult(new Intent(getActivity(), CityPickerActivity.class), 1);
                ToolActivityAnim.startAnim(getActivity());
                break;
            case R.id.id_btn_pay:
                // If the camera is already usable, scanning starts at once; otherwise the
                // permission flow runs, and a grant continues into goScan.
                if (Pop_MainPage_Menu.isCameraCanUse()){
                    goScan();
                }else {
                    applyPermission();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the city picker result that carries data. It reloads only when the picked
        // "city" extra differs from the current city. Global.NEW_CITY is updated before load()
        // because the goods and hot-shop requests read it.
        if (requestCode == 1 && data != null) {
            if (!city.equals(data.getStringExtra("city"))) {
                Global.NEW_CITY = data.getStringExtra("city");
                city = Global.NEW_CITY;
                setCity(city);
                load();
            }
        }
    }

    /**
     * Starts a location request through BaiduMapUtils. A non-null fix updates the cached
     * coordinates and city, then either adopts the new city or asks the user to confirm a switch.
     * A null fix only stops the refresh spinner and reports failure.
     */
    private void baiduMapLocation() {
        Log.d(TAG, "baiduMapLocation: 百度定位");
        BaiduMapUtils.startLocation(getActivity().getApplicationContext(),new BaiduMapUtils.AMapListener() {
            @Override
            public void onLocationChanged(BDLocation aMapLocation) {
                if(aMapLocation!=null){
                    // The coordinates are stored as a "longitude,latitude" string, the same shape
                    // as the default that initLocationMsg seeds under "locationMsg".
                    longitude = aMapLocation.getLongitude()+"";
                    latitude =  aMapLocation.getLatitude()+"";
                    city =StringUtils.getCityName(aMapLocation.getCity());
                    StringBuffer sb = new StringBuffer(100);
                    sb.append(longitude + "," + latitude);
                    aCache.put("locationMsg", sb.toString());
                    // Built from the raw city and district, while city above goes through
                    // StringUtils.getCityName. It is applied to Global.NEW_CITY only when the new
                    // location is accepted.
                    mNewCity = aMapLocation.getCity() + aMapLocation.getDistrict();
                    // Stops updates once a non-null fix has been handled.
                    BaiduMapUtils.stopLocation();
                    aCache.put("city", city);
                    // After TimeUtils.changeLocation finishes with the new coordinates, the city
                    // is adopted directly when no "cityMsg" is cached. Otherwise
                    // createLocationDialog decides. initLocationMsg writes "cityMsg" during
                    // creation, so the direct branch runs only if that entry is absent at this
                    // point.
                    TimeUtils.changeLocation(sb.toString(), getActivity(), v -> {
                        if (aCache.getAsString("cityMsg") == null) {
                            Global.NEW_CITY = mNewCity;
                            aCache.put("cityMsg", Global.NEW_CITY);
                            setCity(city);
                            load();
                        }else {
                            createLocationDialog(city);
                        }
                        ToastUtils.showToast(getContext(), "定位成功");
                    });
                }else{
                    // With no fix, the spinner from a pull-to-refresh would otherwise stay
                    // visible.
                    mRflMain.setRefreshing(false);
                    ToastUtils.showToast(getContext(), "定位失败");
                }
            }

            @Override
            public void onLocationFail() {
                Log.e(TAG, "onLocationFail: " );
            }
        });
    }

    /**
     * Only called when "cityMsg" is cached, so the equals call below always has a value to
     * compare.
     */
    private void createLocationDialog( final String city) {
        // When the cached city already matches the located one, the district-level name is adopted
        // and data reloads without asking.
        if (aCache.getAsString("cityMsg").equals(city)) {
            Global.NEW_CITY = mNewCity;
            load();
            return;
        }
        AlertDialog.Builder  builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("当前定位城市为:" + city + " 是否切换到" + city + "?");
        builder.setCancelable(false);
        // The button labelled "是" accepts the switch. It caches the located city, adopts mNewCity,
        // reloads, updates the label, and sends a broadcast with action "city" and no extras so
        // listening components can react.
        builder.setNegativeButton("是",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                aCache.put("cityMsg", city);
                Global.NEW_CITY = mNewCity;
                load();
                setCity(aCache.getAsString("cityMsg"));
                Intent intent = new Intent();
                intent.setAction("city");
                getActivity().sendBroadcast(intent);
                dialog.dismiss();
            }
        });
        // The button labelled "否" keeps the cached city. It resets both Global.NEW_CITY and this
        // fragment's city to that cached value, so later picker comparisons use it.
        builder.setPositiveButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Global.NEW_CITY = aCache.getAsString("cityMsg");
                PageMainFragment.this.city = Global.NEW_CITY;
                Global.NEW_CITY = aCache.getAsString("cityMsg");
                PageMainFragment.this.city = Global.NEW_CITY;
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * While a finger drags across one of the horizontal views, pull-to-refresh and the outer
     * vertical scroll are disabled so the drag does not also trigger them. Both are enabled again
     * on ACTION_UP.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()){
                case MotionEvent.ACTION_MOVE:
                    mRflMain.setEnabled(false);
                    scrollView.setEnabled(false);
                    ToolLog.e("tag"," mRflMain = false ");
                    break;
                case MotionEvent.ACTION_UP:
                    mRflMain.setEnabled(true);
                    scrollView.setEnabled(true);
                    ToolLog.e("tag"," mRflMain = true ");
                    break;
            }
            // Returning false leaves the event for the touched view itself, so the banner and
            // lists still scroll.
            return false;
        }
    };

    /**
     * Attaches the shared listener to the three horizontally scrolling views: the banner, the drag
     * list and the category bar.
     */
    private void slidingConflictProcess() {
        mCb.setOnTouchListener(onTouchListener);
        rvDrag.setOnTouchListener(onTouchListener);
        classifyLayout.setOnTouchListener(onTouchListener);
    }
    /**
     * Seeds a default coordinate pair and city name on first run, then copies the cached or
     * default city into city and Global.NEW_CITY so the first load() has values to send.
     */
    private void initLocationMsg() {

        String locationMsg = aCache.getAsString("locationMsg");
        String cityMsg  = aCache.getAsString("cityMsg");
        if (locationMsg == null || locationMsg.equals("")) {
            aCache.put("locationMsg", "116.364765,39.56743");
        }
        if ( cityMsg == null || cityMsg.equals("")) {
            aCache.put("cityMsg", "北京市");
            city = "北京市";
        }else {
            city = cityMsg;
        }
        Global.NEW_CITY = city;
    }

    //下拉刷新
    private void initRefrash() {
        mRflMain.measure(0, 0);
        // A pull gesture reruns the full load(); the spinner is cleared in the goods-list
        // request's onAfter or in load()'s offline branch.
        mRflMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load();
            }
        });
    }

    /**
     * Without a network, the error layout is shown and both progress indicators are cleared.
     * Otherwise the requests below start with no ordering between them, and only the first
     * goods-list request's onAfter clears the indicators.
     */
    private void load() {
        //加载失败（无网络）
        if (!(ToolNetwork.getInstance().isAvailable())) {
            networdErrLayout.setVisibility(View.VISIBLE);
            mRflMain.setRefreshing(false);
            if (loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            return;
        }
        //轮播
        loadSildAd();
        // The meeting popup request sits here because it shares the same network check and reload
        // triggers.
        loadMeetingImg();
        //优选商户
        loadShopRecommend();
        //商品推荐
        loadGoodsList();
    }


    /**
     * Called from onResume. Logged-out users never see the badge. For others, the badge is first
     * shown or hidden according to its current text, so a previously fetched count stays visible
     * while the new request runs.
     */
    private void loadUnreadMsgCount(){
        if (ToolUser.getUserId() == null) { // 未登录
            tvMsgBadge.setVisibility(View.INVISIBLE);
            return;
        }
        if (TextUtils.isEmpty(tvMsgBadge.getText())){
            tvMsgBadge.setVisibility(View.INVISIBLE);
        }else {
            tvMsgBadge.setVisibility(View.VISIBLE);
        }

        // Example: a count of 150 shows "99+", 7 shows "7", and 0 or a negative count hides the
        // badge. The raw count is always passed to JPushInterface.setBadgeNumber.
        Api.msgUnreadCount(0, new JfObserver<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                if (count <= 0) {
                    tvMsgBadge.setVisibility(View.INVISIBLE);
                }else {
                    tvMsgBadge.setVisibility(View.VISIBLE);
                    if (count > 99) {
                        tvMsgBadge.setText("99+");
                    }else {
                        tvMsgBadge.setText(String.valueOf(count));
                    }
                }
                JPushInterface.setBadgeNumber(getContext(), count);
            }
        });
    }

    /**
     * “优选商户”推荐数据
     */

    private void loadShopRecommend() {
        // The section stays hidden unless setShopRecommend receives a non-empty list, so a failed
        // request or an empty result leaves it hidden.
        goodshopLayout.setVisibility(View.GONE);

        HttpUtil.homeShopRecommend(city, new ArrayResponseCallBack<RecommendItem>() {
            @Override
            public void onSuccess(ArrayList<RecommendItem> shopList) {
                setShopRecommend(shopList);
            }
        });
    }

    /**
     * Fills up to three slots from the start of the list. Slots two and three are made INVISIBLE
     * first so they keep their space. Example: a list of two fills top1 and top2 and leaves top3
     * invisible.
     */
    private void setShopRecommend(ArrayList<RecommendItem> shopList) {
        if (shopList == null || shopList.size() == 0) return;
        goodshopLayout.setVisibility(View.VISIBLE);
        setShop(shopTop1, shopList.get(0), R.drawable.icon_top1);  //top1
        shopTop2.setVisibility(View.INVISIBLE);
        shopTop3.setVisibility(View.INVISIBLE);
        if (shopList.size() > 1) {
            setShop(shopTop2, shopList.get(1), R.drawable.icon_top2);  //top2
            if (shopList.size() > 2) {
                setShop(shopTop3, shopList.get(2), R.drawable.icon_top3);  //top3
            }
        }
    }

    /**
     * Fills one slot from a RecommendItem. The slot's tag holds the shop id that the shared
     * shopOnClickListener reads.
     */
    private void setShop(LinearLayout layout,RecommendItem shop,int resId){
        layout.setVisibility(View.VISIBLE);
        layout.setTag(shop.id);
        layout.setOnClickListener(shopOnClickListener);
        AutoImageView shopImgView = layout.findViewById(R.id.iv_shop_img);
        shopImgView.setHeightRatio(0.7079646f);
        // An empty image URL skips loading, so the view keeps whatever image it already shows.
        if (!TextUtils.isEmpty(shop.getImgUrl())){
            PicassoUtils.picNoUtil(getContext(), shop.getImgUrl(), shopImgView);
        }
        ImageView topImgView = layout.findViewById(R.id.iv_top_img);
        topImgView.setImageResource(resId);

        TextView shopnNameView = layout.findViewById(R.id.tv_shop_name);
        shopnNameView.setText(shop.name);

        TextView shopSaleView = layout.findViewById(R.id.tv_shop_sale);
        shopSaleView.setText("已售 "+shop.saleCount);
    }

    private View.OnClickListener shopOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the id stored by setShop through the tag; toString is used because the tag is
            // typed as Object.
            String shopId = v.getTag().toString();
            MainBusinessActivity.showMainBusinessNoRole(getActivity(), shopId);
        }
    };

    /**
     * "热门推荐"实时推荐数据
     */
    private void loadGoodsList() {
        // The goods section is hidden until setGoodsListView receives items.
        goodsRecommendLayout.setVisibility(View.GONE);
        // These fixed coordinates are used when TimeUtils.getLocation returns null or empty.
        // Otherwise the stored string is split on the comma into longitude and latitude.
        String lon =  "116.364765";
        String lat = "39.56743";
        String location = TimeUtils.getLocation();
        if (location != null && !location.equals("")) {
            lon = location.split(",")[0];
            lat = location.split(",")[1];
            String cityMsg  = aCache.getAsString("cityMsg");
        }

        // The query carries Global.NEW_CITY and the coordinates, and always asks for page 1.
        String url =  HttpPath.WUWUDITU_PATH + "goods/querygoodslist.action?city=" + Global.NEW_CITY + "&lon=" + lon + "&lat=" + lat + "&page="+"1";
        ToolLog.e("tag",url);
        OkHttpUtils.post().url(url).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showLong("请求出错，请稍候再试!");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        try {
                            // Gson builds an ArrayList for a List type, which the cast on the next
                            // line relies on. A parse error or a null result ends up in the catch
                            // and shows the error toast.
                            List<GoodsModel> goodsModelList = gson.fromJson(response, new TypeToken<List<GoodsModel>>() {
                            }.getType());
                            ArrayList<GoodsModel> goodsModelArrayList = (ArrayList<GoodsModel>) goodsModelList;
                            // With no goods, the whole section is swapped for the placeholder
                            // image instead of showing an empty list.
                            if (goodsModelArrayList.size() == 0) {//列表没数据的时候
                                mAllShowLl.setVisibility(View.GONE);
                                mAllBgIv.setVisibility(View.VISIBLE);
                                return;
                            }
                            mAllShowLl.setVisibility(View.VISIBLE);
                            mAllBgIv.setVisibility(View.GONE);
                            setGoodsListView(goodsModelArrayList);
                        } catch (Exception e) {
                            LogUtils.e("onResponse", e.getMessage());
                            ToastUtil.showLong("请求出错，请稍候再试!");
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // onAfter runs after both success and error, which makes it the single
                        // place where the spinner and loading dialog are cleared for load().
                        if (mRflMain != null && mRflMain.isRefreshing()) {
                            mRflMain.setRefreshing(false);
                        }
                        if (loadingDialog.isShowing()){
                            loadingDialog.dismiss();
                        }
                    }
                });

        // The second request fills the two-slot featured area; mShopLl stays hidden unless it
        // returns code "200" with items.
        String url1 = HttpPath.HIGHSHOPS;
        url1 += "city=" + Global.NEW_CITY;
        mShopLl.setVisibility(View.GONE);
        //实时推荐
        OkHttpUtils.get().url(url1).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showLong("请求出错，请稍候再试!");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(response);
                            JSONArray messageArr = jsonObject.getJSONArray("resultMsg");
                            String rescode = jsonObject.getString("resultCode");
                            String resHint = jsonObject.getString("resultHint");
                            // resultCode is compared as a string. "200" with items fills slot one
                            // and also slot two when a second item exists; "201" hides the area
                            // and shows resultHint. Other codes leave it hidden.
                            if (rescode.equals("200")) {
                                if (messageArr.size() == 0) {//列表没数据的时候
                                    return;
                                }
                                mShopLl.setVisibility(View.VISIBLE);
                                mNameHigh1.setText(messageArr.getJSONObject(0).getString("name"));
                                String price = "¥" + Util.roundDown(messageArr.getJSONObject(0).getDouble("oldprice").toString(), 2);
                                mPriceHigh1.setText(price);
                                mOldPriceHigh1.setVisibility(View.GONE);
                                PicassoUtils.picNoUtil(getContext(),"http://images.example/" + messageArr.getJSONObject(0).getString("mainpicture"), mPhotoHigh1);
                                // The lambda captures the parsed array, so the shop id is read
                                // from it when the slot is tapped.
                                llHigh1.setOnClickListener(v -> {
                                    MainBusinessActivity.showMainBusinessNoRole(getActivity(), messageArr.getJSONObject(0).getString("shopid"));
                                });
                                if (messageArr.size() > 1) {
                                    llHigh2.setVisibility(View.VISIBLE);
                                    mNameHigh2.setText(messageArr.getJSONObject(1).getString("name"));
                                    String price2 = "¥" + Util.roundDown(messageArr.getJSONObject(1).getDouble("oldprice").toString(), 2);
                                    mPriceHigh2.setText(price2);
                                    mOldPriceHigh2.setVisibility(View.GONE);
                                    PicassoUtils.picNoUtil(getContext(),"http://images.example/" + messageArr.getJSONObject(1).getString("mainpicture"), mPhotoHigh2);
                                    llHigh2.setOnClickListener(v -> {
                                        MainBusinessActivity.showMainBusinessNoRole(getActivity(), messageArr.getJSONObject(1).getString("shopid"));

                                    });
                                } else {
                                    // With a single item, slot two becomes INVISIBLE so the first
                                    // slot keeps its position.
                                    llHigh2.setVisibility(View.INVISIBLE);
                                }
                            } else if (rescode.equals("201")) {
                                mShopLl.setVisibility(View.GONE);
                                ToastUtil.showLong(resHint);
                            }
                        } catch (Exception e) {
                            LogUtils.e("onResponse", e.getMessage());
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);

                    }
                });
        //实时推荐
        myHotShopsLl.setVisibility(View.GONE);

        // A third request for the hot-shops grid, using Global.NEW_CITY.
        Api.hotshops( Global.NEW_CITY, new ObjectObserver<HotShops>() {
            private List mSorts;

            @Override
            public void onResult(HotShops hotShops) {
                try {
                    // Code 2100 shows up to the first three shops and 2101 shows the server hint.
                    // Example: five shops give three cells, two shops give two, and none hides the
                    // section.
                    if (hotShops.getResultCode() == 2100) {
                        ArrayList<HotShops.HotShopsList> goodsList = hotShops.getGoodsList();
                        if (goodsList.size()>=3){
                            // subList is copied into a new list, so the grid does not depend on
                            // the response's backing list.
                            mSorts = new ArrayList<HotShops.HotShopsList>(goodsList.subList(0,3));
                        } else  {
                            mSorts = goodsList;
                        }

                        if (goodsList.size() == 0) {
                            myHotShopsLl.setVisibility(View.GONE);
                            return;
                        }
                        myHotShopsLl.setVisibility(View.VISIBLE);
                        setHotShopsListView(mSorts);
                    }else if (hotShops.getResultCode() == 2101){
                        ToastUtil.showLong(hotShops.getResultHint());
                    }
                } catch (Exception e) {
                    LogUtils.e("onResponse", e.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    //设置热销列表
    private void setGoodsListView(ArrayList<GoodsModel> objects) {
        // Clears and refills the list the adapter holds, then always notifies it. A null or empty
        // input therefore removes stale rows while leaving the section as it was.
        homeGoodsList.clear();
        if (objects != null && objects.size() > 0) {
            goodsRecommendLayout.setVisibility(View.VISIBLE);
            homeGoodsList.addAll(objects);
        }
        homeGoodsAdapter.notifyDataSetChanged();
    }
    //热门
    private void setHotShopsListView(List<HotShops.HotShopsList> objects) {
        // Same in-place refill as setGoodsListView, for the hot-shops grid.
        mHotShopsLists.clear();
        if (objects != null && objects.size() > 0) {
            myHotShopsLl.setVisibility(View.VISIBLE);
            mHotShopsLists.addAll(objects);
        }
        hotShopsAdapter.notifyDataSetChanged();
    }

    /**
     * 设置热销列表adapter
     */
    private void goodsRecommendListInit(ArrayList<GoodsModel> goodsList) {
        // The adapter receives the shared homeGoodsList, which later loads refill in place.
        homeGoodsAdapter = new HomeGoodsAdapter(getContext(),goodsList);
        goodsListView.setAdapter(homeGoodsAdapter);
        goodsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GoodsModel model =(GoodsModel) homeGoodsAdapter.getItem(position);
                GoodsDetailActivity.show(getActivity(), model.getId());
            }
        });
    }

    /**
     * 设置热门推荐adapter
     */
    private void hotShopsRecommendListInit(ArrayList<HotShops.HotShopsList> goodsList) {

        // Three columns, matching the division by 3 in HotShopsAdapter's cell width.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        myHotShopsListView.setLayoutManager(manager);
        hotShopsAdapter = new HotShopsAdapter(goodsList);
        myHotShopsListView.setAdapter(hotShopsAdapter);
        hotShopsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HotShops.HotShopsList model = hotShopsAdapter.getItem(position);
                GoodsDetailActivity.show(getActivity(), model.getId());
            }
        });
    }

    /**
     * 热门推荐adapter
     */
    private class HotShopsAdapter extends BaseQuickAdapter<HotShops.HotShopsList, BaseViewHolder> {
        /**
         * Cell width is the screen width minus a 50dp margin, split into three. Example: on a 1080
         * px screen where 50dp converts to 150 px, each cell is (1080 - 150) / 3 = 310 px.
         */
        private int mWidth = (ScreenUtil.getScreenWidth(getActivity())- ScreenUtil.dip2px(getContext(),(float)50))/3;//大小
        private int mCorner = UIUtils.dp2px(8);//圆角裁剪
        public HotShopsAdapter(ArrayList<HotShops.HotShopsList> goodsList) {
            super(R.layout.hot_shops, goodsList);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, HotShops.HotShopsList item) {
            String imgurl = item.getMainpicture();
            ImageView mImageView = baseViewHolder.getView(R.id.hot_picture);
            // The image is requested at the same square size that the next line applies to its
            // view, with corners rounded by mCorner.
            PicassoUtils.loadPic(imgurl, mImageView, mWidth, mWidth, mCorner);
            baseViewHolder.getView(R.id.hot_picture).setLayoutParams(new LinearLayout.LayoutParams(mWidth, mWidth));
            baseViewHolder.setText(R.id.hot_shopname, item.getName());
            // The displayed price comes from the oldprice field, and the separate old-price view
            // is always hidden.
            baseViewHolder.setText(R.id.hot_price, "¥" + Util.format(item.getOldprice()));
            baseViewHolder.setVisible(R.id.old_hot_price, false);
        }
    }

    /**
     * 轮播条图的item
     */
    public class ImageViewHolder implements Holder<ImageAd> {
        /**
         * createView runs once per banner page and shows the default drawable. UpdateUI loads the
         * ad image into it, and an empty URL keeps the default.
         */
        private ImageView imageView;
        @Override
        public View createView(Context context) {
          imageView = new ImageView(context);
          imageView.setScaleType(ImageView.ScaleType.FIT_XY);
          imageView.setImageResource(R.drawable.icon_ww_default);
          return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, ImageAd data) {
          if(!TextUtils.isEmpty(data.getImgUrl())){
            // 加载图片
            PicassoUtils.picNoUtil(getContext(), data.getImgUrl(), imageView);
        }
      }
    }

    /**
     * Shown from onRequestPermissionsResult when the camera permission is refused. Confirming
     * opens this app's system settings page through getAppDetailSettingIntent.
     */
    private void  perMissions(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");

        builder.setMessage("是否去设置开启手机摄像头权限");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = getAppDetailSettingIntent(getActivity());
                getActivity().startActivity(intent);
            }
        });

        builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                return;
            }
        });
        builder.show();
    }

    /**
     * The "userState" cache entry is treated as the login marker. Without it, a centered toast
     * appears and the login screen opens.
     */
    private void goScan() {
        if(ACache.get(getActivity()).getAsString("userState") != null){
            Intent goScan = new Intent(getActivity(), CaptureActivity.class);
            // Started on the host activity with SCAN_CODE, so the scan result goes to the activity
            // and not to this fragment.
            getActivity().startActivityForResult(goScan, SCAN_CODE);
        }else {
            Toast toast = Toast.makeText(getActivity(), "请登录", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            Intent toLogin = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(toLogin);
        }
    }

    /**
     * Uses request code 4, the same as the location request; onRequestPermissionsResult tells the
     * two apart by the permission name.
     */
    private void applyPermission() {
        PermissionMsgDialog.show(getContext(), "相机权限使用说明", "用于扫描二维码信息");
        PermissionUtil.checkAndRequestPermissions(4, getActivity(), new String[]{Manifest.permission.CAMERA},
                new PermissionUtil.PermissionCallbacks() {
            @Override
            public void onPermissionsGranted() {
                PermissionMsgDialog.dismiss();
                goScan();
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms) {
                PermissionMsgDialog.dismiss();
                Toast.makeText(getActivity(),"权限被拒绝无法使用",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取应用详情页面intent
     */
    private Intent getAppDetailSettingIntent(Context context) {
        // NEW_TASK lets the intent start the settings screen outside this app's task. Since
        // GINGERBREAD is API 9 and FROYO is API 8, every SDK level falls into one of the two
        // branches.
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        return localIntent;
    }
    /**
     * Both permission requests use code 4, so this method branches on the first requested
     * permission. Camera: a grant scans, a denial offers the settings dialog. Location: a grant
     * starts locating, a denial persists "locationDenied".
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult: requestCode:" + requestCode);
        // Other request codes are ignored here.
        if (requestCode == 4) {
            PermissionMsgDialog.dismiss();
            // 请求被中断时结果为空
            if (permissions.length == 0 || grantResults.length == 0) {
                return;
            }
            if (permissions[0].equals(Manifest.permission.CAMERA)) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    goScan();
                } else {
                    perMissions();
                }
            } else if (permissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    baiduMapLocation();
                } else {
                    // 用户禁止了权限
                    MMKV.defaultMMKV().putBoolean("locationDenied", true);
                }
            }
        }

    }

    /**
     * Errors are ignored, so the banner keeps whatever it showed before.
     */
    private void loadSildAd() {
        HttpUtil.homeImageAd(new ArrayResponseCallBack<ImageAd>() {
            @Override
            public void onSuccess(ArrayList<ImageAd> imageAds) {
                setImageAds(imageAds);
            }
            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * Errors and server failures are ignored, so no popup appears in those cases.
     */
    private void loadMeetingImg(){
        HttpUtil.get(HttpPath.MEETING_LAST, new ResponseCallBack<MeetingImage>() {
            @Override
            public void onSuccess(MeetingImage object) {
                showMeetingImg(object);
            }

            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onFail(int resultCode, String resultHint) {

            }
        });
    }

    /**
     * The popup is skipped when there is no meeting, no image URL, no id, or an id equal to the
     * cached "lastMeetingId". Each meeting is therefore shown at most once across launches.
     */
    private void showMeetingImg(MeetingImage meeting){
        if (meeting == null || TextUtils.isEmpty(meeting.getImgUrl())) return;
        ACache cache = ACache.get(getContext());
        String cacheMeetingId = cache.getAsString("lastMeetingId");
        if (meeting.getId() == null || meeting.getId().equals(cacheMeetingId))
            return;
        // Only the first qualifying meeting in this fragment's lifetime is loaded.
        if (meetingImgTarget == null){
            meetingImgTarget = new MeetingImgTarget(meeting);
            Picasso.get().load(meeting.getImgUrl()).into(meetingImgTarget);
        }
    }

    /**
     * Receives the decoded meeting image from Picasso and shows it in a dialog. Tapping the image
     * opens the meeting details, or login when logged out; the close view just dismisses the
     * dialog.
     */
    private class MeetingImgTarget implements Target{
        private MeetingImage meetingImage;

        public MeetingImgTarget(MeetingImage meetingImage) {
            this.meetingImage = meetingImage;
        }

        @Override
        public void onBitmapLoaded(Bitmap resBitmap, Picasso.LoadedFrom from) {
            // Nothing is shown for a null bitmap, and the id is not cached, so the meeting stays
            // eligible next time.
            if (resBitmap == null) return;
            final Dialog dialog = new Dialog(getActivity(), R.style.dialog_default_style);
            dialog.setContentView(R.layout.dialog_meeting);
            ImageView imgContent = (ImageView) dialog.findViewById(R.id.meeting_img);
            View imageViewClose = dialog.findViewById(R.id.meeting_close);
            imgContent.setImageBitmap(resBitmap);
            imgContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes any pending dismissal from delayedClosd before closing, so
                    // meetingHandler does not act on this dialog later.
                    if (meetingHandler.hasMessages(0)){
                        meetingHandler.removeMessages(0);
                    }
                    dialog.dismiss();
                    if (ToolUser.getUserId() == null) { // 未登录
                        LoginActivity.show(getActivity());
                        return;
                    }
                    MeetingWebInfoActivity.show(getActivity(), meetingImage.getId(), meetingImage.getUrl(), meetingImage.getName());
                }
            });
            imageViewClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
            ACache cache = ACache.get(getContext());
            // The id is cached only after the dialog is shown, which is what makes showMeetingImg
            // skip this meeting later.
            cache.put("lastMeetingId", meetingImage.getId());
        }

        /**
         * Posts a what-0 message carrying the dialog; meetingHandler dismisses it after
         * delayMillis if it is still showing.
         */
        private void delayedClosd(Dialog dialog, long delayMillis){
            Message message = new Message();
            message.what = 0;
            message.obj = dialog;
            meetingHandler.sendMessageDelayed(message, delayMillis);
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {

        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    }

    /**
     * An empty or null list hides the banner. Otherwise the banner is sized to the screen width,
     * given one holder per ad, and set to auto-rotate only when there is more than one ad. A tap
     * forwards to the ad's own onClick.
     */
    private void setImageAds(final ArrayList<ImageAd> imageAds){
        if (imageAds == null || imageAds.size() == 0){
            mCb.setVisibility(View.GONE);
            return;
        }
        mCb.setVisibility(View.VISIBLE);
        //动态设置高宽比
        ViewGroup.LayoutParams layoutParams = mCb.getLayoutParams();
        layoutParams.width = ScreenUtil.getScreenWidth(getActivity());
        // The height keeps a 200:750 ratio to the width. Example: a 1080 px wide screen gives 1080
        // × 200 / 750 = 288 px.
        layoutParams.height = ScreenUtil.getScreenWidth(getActivity())*200/750;
        mCb.setLayoutParams(layoutParams);
        mCb.setPages(new CBViewHolderCreator<ImageViewHolder>() {
            @Override
            public ImageViewHolder createHolder() {
                return new ImageViewHolder();
            }
        }, imageAds);
        // A single ad gets no looping and no indicator dots; isCanLoop therefore stays false, and
        // onStop and onResume leave the banner alone.
        if (imageAds.size() > 1){
            mCb.startTurning(IMAGE_AD_SLIDE_DELAY_TIME)
                    .setPageIndicator(new int[]{R.drawable.main_circular2, R.drawable.main_circular1})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setPointViewVisible(true)
                    .setCanLoop(true);
        }else{
            // 只有一条时不自动轮播
            mCb.setPointViewVisible(false).setCanLoop(false);
        }
        // position indexes the same list passed to setPages, so each tap maps back to its ImageAd.
        mCb.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                imageAds.get(position).onClick(getActivity());
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only a looping banner was ever started, so only a looping banner is stopped.
        if (mCb != null && mCb.isCanLoop()){
            mCb.stopTurning();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPopMenuMainPage != null) {
            mPopMenuMainPage.dismiss();
        }
        if (mCb !=null && mCb.isCanLoop()){
            mCb.startTurning(IMAGE_AD_SLIDE_DELAY_TIME);
        }
        // Rebuilt on every resume from DragUtil.getHomeDragList, so changes made in other screens
        // appear on return.
        initTopicViewPager();

        // Refreshes the unread badge each time the screen returns to the foreground.
        loadUnreadMsgCount();

        if (tlTabs != null) {
            // Reselects the first tab. Its listener maps to index -1 and opens nothing.
            tlTabs.getTabAt(0).select();
        }
    }

    public void initTopicViewPager() {
        List list = DragUtil.getHomeDragList();
        // Fewer than six entries use 1 for the second argument, six or more use 2. Example: 4
        // entries give 1 and 8 give 2. Each tapped entry runs its own onClick.
        homeTopicViewPager.initTypeViewPager(list, list.size()<6?1:2, 5, homeDragBean -> {
            homeDragBean.onClick(getContext());
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields through the generated binder's unbind, after the view hierarchy
        // is destroyed.
        ButterKnife.unbind(this);
    }

}

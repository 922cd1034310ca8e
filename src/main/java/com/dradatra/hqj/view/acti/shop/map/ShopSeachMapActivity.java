/*
 * Shows shops on a Baidu map with a slide-up list. The list is fed either by a category id passed
 * through show or by a search keyword, both read from the launching Intent. onCreate binds views,
 * sets up the map, panel and adapter, then initData fires the first request; getClassifyData and
 * getSearchData page results into the shared list, which averyLonLat uses to re-centre the map.
 * Role, area and sort popups reset the list through clearData and reload it through getData. An
 * empty first result switches to getRecommendData, which puts the screen into a locked recommend
 * mode.
 */
package com.dradatra.hqj.view.acti.shop.map;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dradatra.R;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.base.baseadpter.CommonAdapter;
import com.dradatra.hqj.base.baseadpter.CommonViewHolder;
import com.dradatra.hqj.cache.ACache;
import com.dradatra.hqj.tool.ToolActivityAnim;
import com.dradatra.hqj.tool.ToolLog;
import com.dradatra.hqj.tool.ToolString;
import com.dradatra.hqj.tool.UIUtils;
import com.dradatra.hqj.util.BaiduMapUtils;
import com.dradatra.hqj.util.ScreenUtil;
import com.dradatra.hqj.util.StatusBarUtil;
import com.dradatra.hqj.util.StringUtils;
import com.dradatra.hqj.view.acti.bdface.JSWebActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity.MainBusinessActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.ShopInfo;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.TimeUtils;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.dradatra.hqj.view.acti.sesrch.SeachVoiceActivity;
import com.dradatra.hqj.view.acti.sesrch.SearchActivity;
import com.dradatra.hqj.view.acti.sesrch.bean.ClassifyShopsData;
import com.dradatra.hqj.view.acti.sesrch.bean.Shop;
import com.dradatra.hqj.view.custom.LoadingDialog;
import com.dradatra.hqj.view.custom.RatingBar;
import com.dradatra.hqj.view.custom.ScrollLayout.ContentListView;
import com.dradatra.hqj.view.custom.ScrollLayout.ScrollLayout;
import com.dradatra.hqj.view.fragment.page.business.bean.BusinessLocationInfo;
import com.dradatra.hqj.view.fragment.page.business.ui.PopWindow_Shop_Class;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 商户分类搜索，关键字搜索地图模式
 */
public class ShopSeachMapActivity extends AppCompatActivity {


    /**
     * Intent extra keys. Which of them is present decides the mode in initData.
     */
    private static final String KEY_CLASSIFY = "classify";
    private static final String KEY_SEARCH = "search";
    /**
     * If neither extra is given, mode keeps its default 0 and the screen behaves as a category
     * search.
     */
    private static final int MODE_CLASSIFY = 0, MODE_SEARCH = 1;
    private static final String TAG = "ShopSeachMapActivity";
    /**
     * Static, so it outlives this activity instance. getCityArea fills it with an all-city entry
     * at index 0 followed by the server's area names, which makes popup positions line up with
     * resultMsg shifted by one.
     */
    private static ArrayList<String> areaArray;
    /**
     * The view fields below are assigned by ButterKnife.bind in onCreate and are null before that.
     */
    MapView mMap;
    ContentListView mListView;
    TextView mTextFoot;
    ScrollLayout mScrollDownLayout;
    RelativeLayout mRoot;
    RelativeLayout mapTitle;
    TextView tvSearch;
    LinearLayout llHead;
    TextView tvRole;
    TextView tvArea;
    TextView tvSorting;
    private CommonAdapter<Shop> adapter;
    private LoadingDialog loadingDialog;
    private Gson mGson;
    /**
     * Either MODE_CLASSIFY or MODE_SEARCH, set once in initData.
     */
    private int mode;
    private int classify;
    /**
     * The page size reported by the server for category requests. It stays 0 until a response
     * carries a positive value.
     */
    private int pageSize;
    private ArrayList<String> roleArray;
    private ArrayList<String> sortArray;
    private BusinessLocationInfo mLocationInfo;
    /**
     * Filter state written into the request URLs. mRole is a role id from the table in
     * onViewClicked, mAreaId is an area id from mLocationInfo, and mOrder is the index of the
     * chosen sort entry. A value of 0 for role or area means no filter.
     */
    private int mRole = 0;
    private int mAreaId = 0;
    private int mOrder = 0;
    private String searchKey;
    private List<Shop> list = new ArrayList<>();
    /**
     * Holds longitude at index 0 and latitude at index 1, as used in every request URL.
     */
    private String[] lonlat = new String[2];
    private String city;
    /**
     * Start index for the next page request, advanced by the number of shops received.
     */
    private int index;
    /**
     * Guards against overlapping list requests. It is set when a request starts and cleared in
     * onAfter.
     */
    private boolean loading = false;
    /**
     * Set once the end of results is reached. It stops the scroll listener from paging until
     * clearData resets it.
     */
    private boolean noMoreDate = false;
    /**
     * The server type of the latest category request. onAfter compares it to tell whether a newer
     * chained request has taken over.
     */
    private int filterType;
    private Snackbar snackbar;
    private ScrollLayout.OnScrollChangedListener mOnScrollChangedListener = new ScrollLayout
            .OnScrollChangedListener() {
        @Override
        public void onScrollProgressChanged(float currentProgress) {
            if (currentProgress >= 0) {
                float precent = 255 * currentProgress;
                if (precent > 255) {
                    precent = 255;
                } else if (precent < 0) {
                    precent = 0;
                }
            }

            // The first scroll movement after the footer was shown hides it and places the list
            // 85dp below the top of its parent. The visibility check keeps this from running on
            // every progress tick.
            if (mTextFoot.getVisibility() == View.VISIBLE) {
                mTextFoot.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mListView
                        .getLayoutParams();
                params.setMargins(0, ScreenUtil.dip2px(ShopSeachMapActivity.this, 85), 0, 0);
                mListView.setLayoutParams(params);
            }
        }

        @Override
        public void onScrollFinished(ScrollLayout.Status currentStatus) {
            // The footer reappears only once the panel has slid fully out, giving the user
            // something to tap to reopen it (see initListener).
            if (currentStatus.equals(ScrollLayout.Status.EXIT)) {
                mTextFoot.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onChildScroll(int top) {
        }
    };
    /**
     * Shared by the enter button of every row, whose Shop is stored as the view tag in
     * fillItemData. A shop with role id 6 opens its web page in JSWebActivity; any other role
     * opens the business detail screen.
     */
    private View.OnClickListener onClickListener = v -> {
        Shop shop = (Shop) v.getTag();

        if (shop.roleid == 6) {
            JSWebActivity.show(ShopSeachMapActivity.this, shop.name, shop.shop_murl);
        } else {
            MainBusinessActivity.showMainBusiness(ShopSeachMapActivity.this, shop.id, String.valueOf(shop.roleid));
        }
    };
    private LinearLayout headerView;
    /**
     * True while the recommend list is shown. setRecommendMode keeps the header and the panel in
     * step with it.
     */
    private boolean modRecommend;
    private BaiduMap mBaiduMap;
    private BaiduMapUtils baiduMapUtils;
    /**
     * Every marker added by initCustomMarker, kept so that cleanMarker can remove them from the
     * map.
     */
    private ArrayList<Marker> markerList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        setContentView(R.layout.activity_seach_map);
        // Fills the view fields. The calls after it depend on this order: initview and
        // initBaiduMap use the bound views, the map must exist before rows add markers, and the
        // adapter and loading dialog must exist before initData starts a request.
        ButterKnife.bind(this);
        initview();
        mGson = new Gson();
        initBaiduMap();

        initListener();
        initAdapter();
        initData();
        intiPopWindowData();
    }

    /**
     * Loads the labels shown by the role and sort popups. Their positions match the roles table
     * and the mOrder values used in onViewClicked.
     */
    private void intiPopWindowData() {
        roleArray = new ArrayList<>();
        String[] stringArr = UIUtils.getStringArr(R.array.shopClassifyRoles);
        for (int i = 0; i < stringArr.length; i++) {
            roleArray.add(stringArr[i]);
        }
        sortArray = new ArrayList<>();
        String[] popW4 = UIUtils.getStringArr(R.array.popW4);
        for (int i = 0; i < popW4.length; i++) {
            sortArray.add(popW4[i]);
        }
    }

    /**
     * Picks the mode from the Intent extras, with the search key winning if both are present. It
     * then fixes the location and city and requests the first page.
     */
    private void initData() {
        if (getIntent().hasExtra(KEY_CLASSIFY)) {
            classify = getIntent().getIntExtra(KEY_CLASSIFY, 0);
            mode = MODE_CLASSIFY;
        }
        if (getIntent().hasExtra(KEY_SEARCH)) {
            searchKey = getIntent().getStringExtra(KEY_SEARCH);
            mode = MODE_SEARCH;
            tvSearch.setText(searchKey);
        }
        // The city comes from the cache and is URL-encoded below, because it goes into query
        // strings as is.
        city = ACache.get(this).getAsString("cityMsg");
        String location = TimeUtils.getLocation();
        // The stored location is expected as "lon,lat", so split puts longitude at index 0 and
        // latitude at index 1. Without one, fixed default coordinates are used.
        if (location != null) {
            lonlat = location.split(",");
        } else {
            lonlat[0] = "116.397657";
            lonlat[1] = "39.9087121";
        }
        try {
            if (!TextUtils.isEmpty(city)) {
                city = URLEncoder.encode(city, "utf-8");
            } else {
                // An empty city falls back to a fixed default city name.
                city = URLEncoder.encode("北京", "utf-8");
            }
            if (!TextUtils.isEmpty(searchKey)) {
                searchKey = URLEncoder.encode(searchKey, "utf-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // city can be null here only if the cache had none and encoding threw. The fallback is
        // then used unencoded.
        if (city == null) {
            city = "北京";
        }
        // The area list loads alongside the first page. The area popup stays unavailable until it
        // has arrived.
        getCityArea();
        // At this point index, filterType and pageSize are all 0. Category mode therefore starts
        // with server type 0 and leaves the page size to the server.
        if (mode == MODE_CLASSIFY) {
            getClassifyData(filterType, index, pageSize);
        } else {
            getSearchData(index);
        }
    }

    /**
     * Shows the filter header and opens the slide-up panel after a 1000 ms delay. initListener
     * sets the panel to its exit state first.
     */
    public void initview() {
        llHead.setVisibility(View.VISIBLE);
        snackbar = Snackbar.make(mapTitle, "没有数据", Snackbar.LENGTH_LONG);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mScrollDownLayout.setToOpen();
            }
        }, 1000);
    }

    private void initAdapter() {
        loadingDialog = new LoadingDialog(this, "");
        // fillItemData runs each time the list binds a row, so it also adds a map marker for that
        // shop on every bind.
        adapter = new CommonAdapter<Shop>(this, R.layout.item_hot_shop, list) {
            @Override
            protected void fillItemData(CommonViewHolder holder, int position, Shop item) {
                ImageView img = holder.getImageForView(R.id.iv_icon);
                if (!TextUtils.isEmpty(item.getPicture())) {
                    String pic;
                    // A picture for role 6 is used as a full URL. For other roles the stored value
                    // is appended to a fixed image host.
                    if (item.getRoleid() != 6) {
                        pic = "http://shop-images.example/" + item.getPicture();
                    } else {
                        pic = item.getPicture();
                    }
                    Picasso.get()
                            .load(pic)
                            .placeholder(R.drawable.default_image)
                            .error(R.drawable.default_image)
                            .into(img);
                } else {
                    img.setImageResource(R.drawable.default_image);
                }
                holder.setTextForTextView(R.id.tv_title, item.getName());
                holder.setVisibility(R.id.tv_hot_count, View.GONE);
                holder.setVisibility(R.id.linearLayout, View.VISIBLE);
                View view = holder.getContentView();
                RatingBar ratingBar = (RatingBar) view.findViewById(R.id.ratingbar);
                // 评分向下取到半星
                float m = (int) item.mark + 0.5F;
                if (item.mark < m) {
                    m = (int) item.mark;
                }
                ratingBar.setStar(m);
                holder.setTextForTextView(R.id.tv_name_item_point, Util.format1(item.mark) + "分");
                // A result of 0 or less means no role badge. The slot goes INVISIBLE rather than
                // GONE, so it keeps its space in the row.
                int res = ShopInfo.getRoleTypeIconResource(item.roleid, item.businesstype);
                if (res > 0) {
                    holder.setVisibility(R.id.iv_role, View.VISIBLE);
                    holder.setImageForView(R.id.iv_role, res);
                } else {
                    holder.setVisibility(R.id.iv_role, View.INVISIBLE);
                }
                holder.setTextForTextView(R.id.tv_address, item.getAddress());
                // Distances are in kilometres. Below 1 they are shown in metres, so 0.5 becomes
                // "500.0" before ToolString.StringSub formats it; otherwise they are shown in km
                // through StringUtils.doubleTwo.
                if (item.getDistance() < 1) {
                    holder.setTextForTextView(R.id.tv_distance, ToolString.StringSub
                            (String.valueOf(item.getDistance() * 1000)) + "m");
                } else {
                    holder.setTextForTextView(R.id.tv_distance, StringUtils.doubleTwo(String.valueOf(item
                            .getDistance())) + "km");
                }
                // The tag carries the Shop to onClickListener.
                holder.getTextForView(R.id.tv_enter).setTag(item);
                holder.setOnClickListener(R.id.tv_enter, onClickListener);
                //初始化marker
                initCustomMarker(item.name, item.longitude, item.latitude, item.getMapMarkerIconResId());
            }
        };
        // The header holds the recommend banner and stays hidden until setRecommendMode(true).
        // Adding it makes the list count one header view ahead of the items.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_search_map_recommend_header, null);
        mListView.addHeaderView(layout);
        headerView = (LinearLayout) layout.findViewById(R.id.headerView);
        headerView.setVisibility(View.GONE);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ListView positions count header views first. Subtracting them maps position 1 to
                // list index 0, while a tap on the header gives -1 and is ignored.
                int headCount = ((ContentListView) parent).getHeaderViewsCount();

                position = position - headCount;
                if (position < 0) return;
                Shop dates = list.get(position);
                if (dates.roleid == 6) {
                    JSWebActivity.show(ShopSeachMapActivity.this, dates.name, dates.shop_murl);
                } else {
                    MainBusinessActivity.showMainBusiness(ShopSeachMapActivity.this, dates.id, String.valueOf(dates
                            .roleid));
                }
            }
        });
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //到底部且滑动状态变为停止时
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() ==
                        view.getCount() - 1) {
                    // Paging stops once the end is reached or while recommend mode shows fixed
                    // results. The loading check inside each request method drops the call if the
                    // idle state fires again while a request is running.
                    if (!noMoreDate && !modRecommend) {
                        switch (mode) {
                            case MODE_CLASSIFY:
                                getClassifyData(filterType, index, pageSize);
                                break;
                            case MODE_SEARCH:
                                getSearchData(index);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /**
     * Requests the areas of the current city and rebuilds areaArray. Failures are ignored, leaving
     * the area popup unavailable.
     */
    private void getCityArea() {
        String url = HttpPath.LOCATIONURL + city;
        OkHttpUtils.post().url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mGson = new Gson();
                        ToolLog.e("bussiness===", response);
                        try {
                            mLocationInfo = mGson.fromJson(response, BusinessLocationInfo.class);
                            // Index 0 is the all-city entry, so the area at popup position p is
                            // resultMsg entry p - 1.
                            areaArray = new ArrayList<>();
                            areaArray.add("全城");
                            if (mLocationInfo.resultMsg != null) {
                                if (mLocationInfo.resultMsg.size() != 0) {
                                    for (int i = 0; i < mLocationInfo.resultMsg.size(); i++) {
                                        areaArray.add(mLocationInfo.resultMsg.get(i).aliasname);
                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Requests one page of category results of server type type, starting at startindex. Types 0
     * and 1 are filled in sequence: a short or empty page chains straight into type + 1 for the
     * rest of the page. Types 2 and above page on their own until totalCount is reached. An empty
     * result with nothing shown switches to recommendations.
     */
    private void getClassifyData(final int type, int startindex, final int pageSize) {
        // Drops the call while another request is running. The chained calls below clear the flag
        // first so that they get through.
        if (loading) {
            return;
        }
        loading = true;
        filterType = type;
        String url = HttpPath.WUWUDITU_PATH + "shop/queryFirstShopAllList.action?&classify=" + classify + "&lon=" +
                lonlat[0] + "&lat=" + lonlat[1]
                + "&city=" + city + "&type=" + type + "&startindex=" + startindex;
        if (mRole != 0) {
            url = url + "&role=" + mRole;
        }
        if (mAreaId != 0) {
            url = url + "&areaid=" + mAreaId;
        }
        // A pageSize of 0 leaves the page size to the server.
        if (pageSize > 0) {
            url = url + "&pagesize=" + pageSize;
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        ToolLog.e("url***************", url);
        OkHttpUtils.post().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showLong("网络连接失败，请稍候再试！");
                loadingDialog.dismiss();
            }

            @Override
            public void onAfter(int id) {
                // A chained request has already set filterType to type + 1 and loading to true
                // before this callback runs. Only the newest request may clear the flag.
                if (filterType == type) {
                    loading = false;
                }
                super.onAfter(id);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    ClassifyShopsData data = mGson.fromJson(response, new
                            TypeToken<ClassifyShopsData>() {
                            }.getType());
                    ToolLog.e("data", response);
                    // Any result code other than 3200 is shown as an error and ends this request.
                    if (data.resultCode != 3200) {
                        ToastUtil.showLong("请求出错，请稍候再试！ " + data.resultCode);
                        loadingDialog.dismiss();
                        return;
                    }
                    if (type < 2) {
                        if (data.pageSize > 0) {
                            // Keeps the server's page size for later requests that pass 0.
                            ShopSeachMapActivity.this.pageSize = data.pageSize;
                        }
                        // An empty type 0 page restarts at index 0 for type 1. An empty type 1
                        // page starts type 2 at the number of rows already in the adapter.
                        if (data.list == null || data.list.size() == 0) {
                            if (type == 0) {
                                index = 0;
                            } else {
                                index = adapter.getCount();
                            }
                            loading = false;
                            getClassifyData(type + 1, index, pageSize);
                            return;
                        }
                        // Each append re-centres the map on all rows so far, not just on the new
                        // page.
                        ShopSeachMapActivity.this.list.addAll(data.list);
                        averyLonLat(list);
                        adapter.notifyDataSetChanged();

                        // Falls back to the stored page size and then to 20. Example: with page
                        // size 20 and 12 shops received, the next type is asked for 8 more.
                        int actPageSize = (pageSize == 0 ? ShopSeachMapActivity.this.pageSize :
                                pageSize);
                        if (actPageSize <= 0) {
                            actPageSize = 20;
                        }
                        if (data.list.size() < actPageSize) {
                            if (type == 0) {
                                index = 0;
                            } else {
                                index = adapter.getCount();
                            }
                            loading = false;
                            getClassifyData(type + 1, index, actPageSize - data.list.size());
                            return;
                        } else {
                            // A full page stays on the same type, and the next scroll continues
                            // from index.
                            index += data.list.size();
                            loadingDialog.dismiss();
                        }
                        return;
                    } else {
                        // From type 2 on there is no chaining, so the dialog closes here.
                        loadingDialog.dismiss();
                        if (data.list == null || data.list.size() == 0) {
                            // If nothing has been found at all, the screen switches to
                            // recommendations. Otherwise the end of results has been reached.
                            if (ShopSeachMapActivity.this.list.size() == 0) {
                                getRecommendData();
                            } else {
                                ToastUtil.showLong("无更多数据！");
                                noMoreDate = true;
                            }
                            return;
                        } else {
                            index += data.list.size();
                            // index counts rows received for this query, and reaching totalCount
                            // ends paging.
                            if (index >= data.totalCount) {
                                noMoreDate = true;
                            }
                            list.addAll(data.list);
                            averyLonLat(list);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    loadingDialog.dismiss();
                    ToastUtil.showLong("数据异常，请稍候再试！");
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests one page of keyword results from startindex. mOrder 2 asks the server for type 3;
     * every other order asks for type 2.
     */
    private void getSearchData(int startindex) {
        if (loading) {
            return;
        }
        loading = true;
        String url = HttpPath.WUWUDITU_PATH + "shop/queryFirstShopAllList.action?&key=" + searchKey + "&lon=" +
                lonlat[0] + "&lat=" + lonlat[1] + "&city=" + city + "&startindex=" + startindex;
        if (mRole != 0) {
            url = url + "&role=" + mRole;
        }
        if (mAreaId != 0) {
            url = url + "&areaid=" + mAreaId;
        }
        if (mOrder == 2) {
            url = url + "&type=3";
        } else {
            url = url + "&type=2";
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        ToolLog.e("url***************", url);
        OkHttpUtils.post().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showLong("网络连接失败，请稍候再试！");
                loadingDialog.dismiss();
            }

            @Override
            public void onAfter(int id) {
                // The keyword path has no chaining, so the flag is always cleared.
                loading = false;
                super.onAfter(id);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    ClassifyShopsData data = mGson.fromJson(response, new
                            TypeToken<ClassifyShopsData>() {
                            }.getType());
                    ToolLog.e("data", response);
                    if (data.resultCode != 3200) {
                        ToastUtil.showLong("请求出错，请稍候再试！ " + data.resultCode);
                        loadingDialog.dismiss();
                        return;
                    }
                    if (data.list == null || data.list.size() == 0) {
                        noMoreDate = true;
                        if (list.size() == 0) {
                            getRecommendData();
                            return;
                        }
                    }
                    // A fresh query (startindex 0) clears earlier rows and restarts the count
                    // before appending.
                    if (startindex == 0) {
                        index = 0;
                        list.clear();
                    }

                    if (startindex >= data.totalCount) {
                        noMoreDate = true;
                    }
                    index += data.list.size();
                    loadingDialog.dismiss();
                    list.addAll(data.list);
                    averyLonLat(list);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    loadingDialog.dismiss();
                    e.printStackTrace();
                    ToastUtil.showLong("数据异常，请稍候再试！");
                }
            }
        });
    }

    /**
     * Switches between normal results and the fixed recommend list. The early return keeps
     * repeated calls from replaying the panel movement. In recommend mode the header shows, and
     * the panel is closed and locked so it can be neither dragged nor slid out.
     */
    private void setRecommendMode(boolean b) {
        if (modRecommend == b) {
            return;
        }
        modRecommend = b;

        if (b) {
            headerView.setVisibility(View.VISIBLE);
            mScrollDownLayout.scrollToClose();
            mScrollDownLayout.setIsSupportExit(false);
            mScrollDownLayout.setEnable(false);
        } else {
            headerView.setVisibility(View.GONE);
            mScrollDownLayout.setEnable(true);
            mScrollDownLayout.setIsSupportExit(true);
            mScrollDownLayout.scrollToOpen();
        }

    }

    /**
     * Loads recommended shops near the location and appends them to the list. onAfter closes the
     * loading dialog left open by the empty query, whatever the outcome.
     */
    private void getRecommendData() {
        setRecommendMode(true);
        String url = HttpPath.WUWUDITU_PATH + "shop/shopSeekrecommendlist.action?&lon=" + lonlat[0] + "&lat=" +
                lonlat[1] + "&city=" + city;
        ToolLog.e("url***************", url);
        OkHttpUtils.post().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showLong("网络连接失败，请稍候再试！");

            }

            @Override
            public void onAfter(int id) {
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    List<Shop> recommendList = mGson.fromJson(response, new TypeToken<List<Shop>>() {
                    }.getType());
                    // An empty answer leaves the header showing with no rows.
                    if (recommendList.size() == 0) {
                        return;
                    }
                    list.addAll(recommendList);
                    averyLonLat(list);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showLong("数据异常，请稍候再试！");
                }
            }
        });
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        // Panel offsets in pixels: minimum 0, maximum 70% of the screen height (1344 on a
        // 1920-pixel screen), and exit 50dp after conversion.
        mScrollDownLayout.setMinOffset(0);
        mScrollDownLayout.setMaxOffset((int) (ScreenUtil.getScreenHeight(this) * 0.7));
        mScrollDownLayout.setExitOffset(ScreenUtil.dip2px(this, 50));
        mScrollDownLayout.setIsSupportExit(true);
        mScrollDownLayout.setAllowHorizontalScroll(true);
        mScrollDownLayout.setOnScrollChangedListener(mOnScrollChangedListener);
        // Starts slid out, and initview opens it after its delay.
        mScrollDownLayout.setToExit();

        // Tapping the root slides the panel out to reveal the map, and tapping the footer reopens
        // it.
        mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mScrollDownLayout.scrollToExit();
            }
        });

        mTextFoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mScrollDownLayout.setToOpen();
            }
        });
    }

    /**
     * 初始化地图
     */
    private void initBaiduMap() {

        // Enables the my-location layer and starts locating through BaiduMapUtils; the callback
        // stops locating on the first fix. It then zooms to level 18 and sets a custom location
        // icon with a transparent accuracy circle.
        mBaiduMap = mMap.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        Log.d(TAG, "initBaiduMap: mBaiduMap:" + mBaiduMap + "  mMap:" + mMap);
        baiduMapUtils = new BaiduMapUtils(mBaiduMap, mMap);
        baiduMapUtils.setMap(getApplicationContext(), new BaiduMapUtils.AMapListener() {
            @Override
            public void onLocationChanged(BDLocation aMapLocation) {
                BaiduMapUtils.stopLocation();
            }

            @Override
            public void onLocationFail() {
            }
        });
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(18));
        //自定义定位图标
        MyLocationConfiguration configuration = new MyLocationConfiguration(
                null,  //定位模式
                false,  //是否显示方向
                BitmapDescriptorFactory.fromResource(R.drawable.icon_map_location_pointer),   //自定义图标
                android.R.color.transparent,  //精度圈填充颜色
                android.R.color.transparent);   //精度圈边框颜色
        mBaiduMap.setMyLocationConfiguration(configuration);
    }

    /**
     * 初始化marker
     */
    private void initCustomMarker(String name, double longitude, double latitude, int iconId) {
        // LatLng takes latitude first, while callers pass longitude before latitude.
        LatLng latLng = new LatLng(latitude, longitude);
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(iconId);
        //构建MarkerOption，用于在地图上添加Marker
        TextView contentView = new TextView(getApplicationContext());
        contentView.setBackgroundResource(R.drawable.bg_coupon_disable);
        contentView.setPadding(20, 20, 20, 20);
        contentView.setText(name);
        // The info window is built now, with -100 as its vertical offset, but stays hidden until
        // its marker is tapped.
        InfoWindow info = new InfoWindow(contentView, latLng, -100);
        MarkerOptions option = new MarkerOptions()
                .position(latLng)
                .icon(bitmap)
                .infoWindow(info)
                .draggable(false);
        //在地图上添加Marker，并显示
        Marker marker = (Marker) mBaiduMap.addOverlay(option);
        // Hides any open info window so that adding markers does not leave one showing.
        mBaiduMap.hideInfoWindow();
        markerList.add(marker);

        // The map holds a single marker listener, so each call replaces the previous one with the
        // same behaviour. Tapping a marker closes any open window and opens that marker's own.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                mBaiduMap.hideInfoWindow();
                marker.showInfoWindow(marker.getInfoWindow());
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Turns off the location layer and destroys the map before the field is cleared. mMap must
        // not be used after this.
        mBaiduMap.setMyLocationEnabled(false);
        mMap.onDestroy();
        mMap = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMap.onResume ()，实现地图生命周期管理
        mMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMap.onPause ()，实现地图生命周期管理
        mMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMap.onSaveInstanceState (outState)，实现地图生命周期管理
        mMap.onSaveInstanceState(outState);
    }

    private void upAnim(View v) {
        // Slides the view down by 30dp over 500 ms, and downAnim moves it back to 0 over the same
        // time.
        ObjectAnimator anim = ObjectAnimator.ofFloat(v, "TranslationY", ScreenUtil.dip2px(this, 30));
        anim.setDuration(500);
        anim.start();

    }

    private void downAnim(View v) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(v, "TranslationY", 0);
        anim.setDuration(500);
        anim.start();

    }

    /**
     * Handles the search, back and voice taps wired by the binder. Both search screens replace
     * this one rather than stacking above it, since finish follows startActivity.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            //地图搜索监听
            case R.id.tv_search:
                Intent intent = new Intent(this, SearchActivity.class);
                startActivity(intent);
                finish();
                ToolActivityAnim.startAnim(this);
                break;
            case R.id.img_back:
                finish();
                ToolActivityAnim.startAnim(this);
                break;

            case R.id.btn_map_voice:
                Intent intentSo = new Intent(this, SeachVoiceActivity.class);
                startActivity(intentSo);
                finish();
                ToolActivityAnim.startAnim(this);
                break;
        }
    }

    /**
     * 求所有点的平均中心点，并移动地图到合适的缩放等级
     */
    private void averyLonLat(List<Shop> mData) {
        // Zoom comes from the largest distance of any shop to the average point. Example: shops
        // 300 m and 200 m from the average give a distance of 300 and zoom 14 from getZoom. A
        // single shop zooms to 17 on it, and an empty list re-enables the location layer at zoom
        // 18.
        double avgLon = 0;
        double avgLat = 0;
        for (int i = 0; i < mData.size(); i++) {
            avgLon += mData.get(i).longitude;
            avgLat += mData.get(i).latitude;
        }
        if (mData.size() > 0) {
            avgLon = avgLon / mData.size();
            avgLat = avgLat / mData.size();
            ToolLog.e("lat/lon", avgLon + "/" + avgLat);
            if (mData.size() == 1) {
                LatLng latLng = new LatLng(mData.get(0).latitude, mData.get(0).longitude);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, 17));
            } else {
                //当只有两个或以上点时，取距离最远点距离和平均点距离
                double distance = 0;
                LatLng centerPoiont = new LatLng(avgLat, avgLon);
                for (int i = 0; i < mData.size(); i++) {
                    LatLng currentPoiont = new LatLng(mData.get(i).latitude, mData.get(i).longitude);
                    double currentDis = DistanceUtil.getDistance(centerPoiont, currentPoiont);
                    ToolLog.e("中心点距离其他位置的距离", "" + currentDis);
                    if (currentDis > distance) {
                        distance = currentDis;
                        ToolLog.e("中心点距离其他位置的最远距离", "" + currentDis);
                    }
                }

                LatLng latLng = new LatLng(avgLat, avgLon);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, getZoom
                        (distance)));
            }
        } else {//如果没有结果//定位当前位置
            mBaiduMap.setMyLocationEnabled(true);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(18));
        }
    }

    /**
     * Maps a distance in metres to a zoom level. Each band below a threshold gets one level, from
     * 19 under 10 m down to 3 under 10,000,000 m; larger distances fall through to 0.
     */
    public int getZoom(double currentDis) {
        int zoom = 0;
        if (currentDis < 10.0) {
            zoom = 19;
        } else if (currentDis < 25.0) {
            zoom = 18;
        } else if (currentDis < 50.0) {
            zoom = 17;
        } else if (currentDis < 100.0) {
            zoom = 16;
        } else if (currentDis < 200.0) {
            zoom = 15;
        } else if (currentDis < 500.0) {
            zoom = 14;
        } else if (currentDis < 10000.0) {
            zoom = 13;
        } else if (currentDis < 20000.0) {
            zoom = 12;
        } else if (currentDis < 50000.0) {
            zoom = 11;
        } else if (currentDis < 100000.0) {
            zoom = 10;
        } else if (currentDis < 200000.0) {
            zoom = 9;
        } else if (currentDis < 300000.0) {
            zoom = 8;
        } else if (currentDis < 500000.0) {
            zoom = 7;
        } else if (currentDis < 1000000.0) {
            zoom = 6;
        } else if (currentDis < 2000000.0) {
            zoom = 5;
        } else if (currentDis < 5000000.0) {
            zoom = 4;
        } else if (currentDis < 10000000.0) {
            zoom = 3;
        }
        ToolLog.e("缩放等级", zoom + "");
        return zoom;
    }

    /**
     * Restarts loading from index 0 with the current filters. In category mode the sort index
     * picks the server type: 1 gives type 2, 2 gives type 3, and anything else gives type 0, which
     * then chains through type 1.
     */
    private void getData() {
        switch (mode) {
            case MODE_CLASSIFY:
                int fType;
                if (mOrder == 1) {
                    fType = 2;
                } else if (mOrder == 2) {
                    fType = 3;
                } else {
                    fType = 0;
                }
                getClassifyData(fType, 0, pageSize);
                break;
            case MODE_SEARCH:
                getSearchData(0);
                break;
        }
    }

    /**
     * Opens a filter popup anchored to the header. Each choice updates its label and filter field,
     * then clears and reloads the list.
     */
    public void onViewClicked(View view) {
        PopWindow_Shop_Class pwsc;
        switch (view.getId()) {
            default:
                break;
            case R.id.rl_area://选择地区
                // The area popup does nothing until getCityArea has delivered the areas.
                if (areaArray == null || areaArray.size() == 0 || mLocationInfo == null) {
                    return;
                }
                pwsc = new PopWindow_Shop_Class(this, areaArray, tvArea.getText().toString()) {
                    @Override
                    public void onDataCallBack(int p, ArrayList mAreaArray) {
                        String area = (String) mAreaArray.get(p);
                        tvArea.setText(area);
                        if (mLocationInfo.resultMsg != null) {
                            if (p == 0) {
                                mAreaId = 0;
                            } else {
                                // Position 0 is the all-city entry. Any other position reads
                                // resultMsg entry p - 1, so p 2 reads entry 1.
                                mAreaId = mLocationInfo.resultMsg.get(p - 1).areaid;
                            }
                            clearData();
                            getData();
                        }
                    }
                };

                UIUtils.setPopupWindowTouchModal(pwsc, false);
                pwsc.showPopupWindow(llHead);
                break;

            case R.id.rl_role:
                // The role id for each popup position: position 0 means any role, and position 3
                // selects role id 1.
                int[] roles = new int[]{0, 5, 2, 1, 3, 7, 9};
                pwsc = new PopWindow_Shop_Class(this, roleArray, tvRole.getText().toString()) {
                    @Override
                    public void onDataCallBack(int p, ArrayList mRoleArray) {

                        String role = (String) mRoleArray.get(p);

                        tvRole.setText(role);
                        mRole = roles[p];
                        if (mode == MODE_CLASSIFY) {
                            // In category mode a role filter needs a sort other than 0. Picking a
                            // role while sort is 0 moves sort to entry 1, which getData turns into
                            // type 2.
                            if (mRole != 0 && mOrder == 0) {
                                mOrder = 1;
                                tvSorting.setText(sortArray.get(mOrder));
                            }
                        }
                        ToolLog.e("nSectlect**", "" + p);
                        clearData();
                        getData();
                    }
                };
                UIUtils.setPopupWindowTouchModal(pwsc, false);
                pwsc.showPopupWindow(llHead);
                break;
            case R.id.rl_sorting:
                pwsc = new PopWindow_Shop_Class(this, sortArray, tvSorting.getText().toString()) {
                    @Override
                    public void onDataCallBack(int p, ArrayList mRoleArray) {
                        String role = (String) mRoleArray.get(p);
                        tvSorting.setText(role);
                        mOrder = p;
                        if (mode == MODE_CLASSIFY) {
                            // In the other direction, choosing sort 0 in category mode resets the
                            // role to entry 0.
                            if (mOrder == 0) {
                                if (mRole != 0) {
                                    mRole = 0;
                                    tvRole.setText(roleArray.get(mRole));
                                }
                            }
                        }
                        clearData();
                        getData();
                    }
                };
                UIUtils.setPopupWindowTouchModal(pwsc, false);
                pwsc.showPopupWindow(llHead);
                break;
        }
    }

    /**
     * Resets paging, leaves recommend mode, empties the list and removes the markers, so the next
     * getData starts from a blank state.
     */
    private void clearData() {
        noMoreDate = false;
        setRecommendMode(false);
        list.clear();
        index = 0;
        adapter.notifyDataSetChanged();
        cleanMarker();
    }

    private void cleanMarker() {
        // Removing each overlay takes it off the map, and clearing the list then drops the
        // references.
        for (int i = 0; i < markerList.size(); i++) {
            markerList.get(i).remove();
        }
        markerList.clear();
    }


    /**
     * Starts this screen in category mode for the given classify id, which initData reads back
     * from the extra.
     */
    public static void show(Activity context, int classify) {
        Intent intent = new Intent(context, ShopSeachMapActivity.class);
        intent.putExtra(KEY_CLASSIFY, classify);
        context.startActivity(intent);
        ToolActivityAnim.startAnim(context);
    }
}

/*
 * Lists goods that match a search or category key in a panel that slides over a map view, loading
 * results one page at a time from a server query. If the first query finds nothing, it shows
 * recommended goods sorted by distance instead. onCreate binds the views, sets up the map, the
 * sliding panel and the adapter, then calls getBusiness. getBusiness reads the key and the
 * location and passes them to getData, which appends each page to the list shared with the
 * adapter. Scrolling to the bottom raises the page counter and repeats that path until noMoreDate
 * is set; lifecycle callbacks are passed on to the MapView.
 */
package com.dradatra.hqj.view.acti.shop.map;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.UiSettings;
import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.base.baseadpter.CommonAdapter;
import com.dradatra.hqj.base.baseadpter.CommonViewHolder;
import com.dradatra.hqj.cache.ACache;
import com.dradatra.hqj.model.GoodsModel;
import com.dradatra.hqj.tool.PicassoUtils;
import com.dradatra.hqj.tool.ToolActivityAnim;
import com.dradatra.hqj.tool.ToolString;
import com.dradatra.hqj.util.BaiduMapUtils;
import com.dradatra.hqj.util.ScreenUtil;
import com.dradatra.hqj.util.StatusBarUtil;
import com.dradatra.hqj.util.StringUtils;
import com.dradatra.hqj.view.acti.business.goodsdetail.GoodsDetailActivity;
import com.dradatra.hqj.view.acti.business.http.HttpUtil;
import com.dradatra.hqj.view.acti.business.http.ResponseCallBack;
import com.dradatra.hqj.view.acti.business.shopcart.ShopCartFragment;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.TimeUtils;
import com.dradatra.hqj.view.acti.business.shopdetail.widget.BadgeView;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.dradatra.hqj.view.acti.sesrch.SeachVoiceActivity;
import com.dradatra.hqj.view.acti.sesrch.SearchActivity;
import com.dradatra.hqj.view.acti.shop.been.GoodsSearchData;
import com.dradatra.hqj.view.custom.LoadingDialog;
import com.dradatra.hqj.view.custom.RatingBar;
import com.dradatra.hqj.view.custom.ScrollLayout.ContentListView;
import com.dradatra.hqj.view.custom.ScrollLayout.ScrollLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GoodsSeachMapActivity extends AppCompatActivity {

    private static final String TAG = "GoodsSeachMapActivity";
    /**
     * These fields are set by the generated view binder during ButterKnife.bind, so they are null
     * before bind and after unbind.
     */
    MapView mMap;
    ContentListView mListView;
    TextView mTextFoot;
    ScrollLayout mScrollDownLayout;
    RelativeLayout mRoot;
    RelativeLayout mapTitle;
    TextView tvSearch;
    private CommonAdapter<GoodsModel> adapter;
    private String key;
    private Snackbar snackbar;//提示信息
    /**
     * Page number sent with each query. It starts at 1 and goes up by one before each request for
     * a further page.
     */
    private int position = 1;//商品列表分页累加
    /**
     * Backing list for the adapter. Pages are only ever appended, and item clicks index into it
     * after subtracting the header count.
     */
    private List<GoodsModel> list = new ArrayList<>();//商品列表
    private Gson mGson;
    private BaiduMapUtils baiduMapUtils;
    private BaiduMap mBaiduMap;
    private UiSettings mUiSettings;
    private LoadingDialog loadingDialog;
    private boolean recommendMode;//是否是推荐模式
    private LinearLayout headerView;
    /**
     * Once set, reaching the bottom of the list no longer requests pages. Nothing in this class
     * sets it back to false.
     */
    private boolean noMoreDate;
    private ScrollLayout.OnScrollChangedListener mOnScrollChangedListener = new ScrollLayout.OnScrollChangedListener() {
        @Override
        public void onScrollProgressChanged(float progress) {
            if (progress >= 0) {
                float precent = 255 * progress;
                if (precent > 255) {
                    precent = 255;
                } else if (precent < 0) {
                    precent = 0;
                }
            }
            // The footer is hidden on the first progress event only. While it stays hidden this
            // block is skipped, so the list's top margin is set to 45dp just once.
            if (mTextFoot.getVisibility() == View.VISIBLE) {
                mTextFoot.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mListView.getLayoutParams();
                int px = ScreenUtil.dip2px(GoodsSeachMapActivity.this, 45);
                params.setMargins(0, px, 0, 0);
                mListView.setLayoutParams(params);
            }
        }

        @Override
        public void onScrollFinished(ScrollLayout.Status currentStatus) {
            // When the panel scrolls fully out, the footer comes back as a handle, and tapping it
            // reopens the panel.
            if (currentStatus.equals(ScrollLayout.Status.EXIT)) {
                mTextFoot.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onChildScroll(int top) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        setContentView(R.layout.activity_seach_map);
        // Binding has to come first because every init method below uses the bound views.
        // initAdapter has to run before getBusiness because getData shows the loadingDialog that
        // initAdapter creates.
        ButterKnife.bind(this);
        initview();
        mGson = new Gson();
        initBaiduMap();
        initListener();
        initAdapter();
        getBusiness();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Passes the saved state to the MapView so the map can keep its own state.
        mMap.onSaveInstanceState(outState);
    }

    public void initview() {
        snackbar = Snackbar.make(mapTitle, "没有数据", Snackbar.LENGTH_LONG);
        // initListener puts the panel in its exit state synchronously during onCreate, so the list
        // starts hidden and slides open one second later on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mScrollDownLayout.setToOpen();
            }
        }, 1000);
    }

    private void initAdapter() {
        loadingDialog = new LoadingDialog(this, "");
        adapter = new CommonAdapter<GoodsModel>(this, R.layout.item_search_good, list) {
            @Override
            protected void fillItemData(CommonViewHolder holder, int position, GoodsModel model) {
                holder.setTextForTextView(R.id.tv_title, model.getName());
                BadgeView badgeView = new BadgeView(GoodsSeachMapActivity.this);
                // A cart count above 99 is shown as the text 99+ rather than as a number.
                int goodsCount = ShopCartFragment.getGoodsCount(model.getId());
                if (goodsCount > 99) {
                    badgeView.setText("99+");
                } else {
                    badgeView.setBadgeCount(goodsCount);
                }
                badgeView.setBadgeCount(2);
                holder.setTextForTextView(R.id.tv_info, model.getIntroduce());

                // Rounds the score down to the nearest half star. For example, 3.7 gives 3 + 0.5 =
                // 3.5, and since 3.7 is not below 3.5 the result stays 3.5. For 3.2 the candidate
                // is also 3.5, but 3.2 is below it, so the result drops to 3.
                float score = (int) model.getScore() + 0.5f;
                if (model.getScore() < score) {
                    score = (int) model.getScore();
                }
                RatingBar ratingbar = (RatingBar) holder.getContentView().findViewById(R.id.ratingbar);
                ratingbar.setStar(score);
                holder.setTextForTextView(R.id.tv_name_item_point, Util.format1(model.getScore()) + "分");
                holder.setTextForTextView(R.id.tv_price, "¥" + Util.format(model.getOldprice()));
                holder.setVisibility(R.id.tv_old_price,View.INVISIBLE);
                holder.setTextForTextView(R.id.tv_sale, "已售" + model.getSalenum());
                // Distance is in kilometres. Values under 1 are multiplied by 1000 and shown with
                // an m suffix, so 0.35 becomes 350.0 before ToolString.StringSub formats it.
                // Larger values go through StringUtils.doubleTwo and get a km suffix.
                if (model.getDistance() < 1) {
                    holder.setTextForTextView(R.id.tv_distance, ToolString.StringSub(String.valueOf(model.getDistance() * 1000)) + "m");
                } else {
                    holder.setTextForTextView(R.id.tv_distance, StringUtils.doubleTwo(String.valueOf(model.getDistance())) + "km");
                }
                holder.setTextForTextView(R.id.goods_address, model.getAddress());
                // The model's picture path is added to a fixed host prefix, and PicassoUtils loads
                // the result into the item's icon.
                String url = "http://wuwuditu.img-cn-hangzhou.aliyuncs.com/" + model.getMainpicture();
                PicassoUtils.picUtil(url, holder.getImageForView(R.id.iv_icon));
            }
        };
        LinearLayout header = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_search_map_recommend_header, null);
        // The header is added before setAdapter, which older ListView versions require. It stays
        // hidden until recommendations are shown.
        mListView.addHeaderView(header);
        headerView = (LinearLayout) header.findViewById(R.id.headerView);
        headerView.setVisibility(View.GONE);

        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ListView positions count the header as well. With one header, tapping position 1
                // opens list item 0, and a tap on the header gives a negative value, which is
                // ignored.
                int pos = position - ((ContentListView) parent).getHeaderViewsCount();
                if (pos < 0) {
                    return;
                }
                GoodsModel goodsModel = list.get(pos);
                GoodsDetailActivity.show(GoodsSeachMapActivity.this, goodsModel.getId());
            }
        });
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // getCount includes the header, so this check is true only when the last real
                    // item is fully in view after scrolling stops.
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {//到底部了
                        if (noMoreDate){
                            return;
                        }
                        position += 1;
                        getBusiness();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    private void getBusiness() {
        // Runs on every page load. A classify extra overrides the search extra, and only a key
        // that came from search is written into the search box.
        key = getIntent().getStringExtra("search");//从搜索框传递过来的
        if (getIntent().getStringExtra("classify") != null) {//从分类页面跳转过来的
            key = getIntent().getStringExtra("classify");
        } else {
            tvSearch.setText(key);
        }
        String location = ACache.get(this).getAsString("cityMsg");//获取缓存的城市信息
        String latlng = TimeUtils.getLocation();
        String[] latlngs = new String[2];

        // The cached location is a comma-separated pair, split here into two parts. If none is
        // cached, a fixed pair is used, and a missing cached city falls back to a fixed name.
        if (latlng != null) {
            latlngs = latlng.split(",");
        } else {
            latlngs[0] = "116.397657";
            latlngs[1] = "39.9087121";
        }
        if (location == null) {
            location = "北京";
        }
        // Sends the two parts in order, together with the current page counter kept in the
        // position field.
        getData(latlngs[0], latlngs[1], location, key);//查询商品
    }

    public void getData(String lat, String lng, String location, String searchKey) {
        // The dialog is shown before each request and closed in the end callback below.
        loadingDialog.show();
        HttpUtil.queryGoodsList(lat, lng,location, position, searchKey, new ResponseCallBack<GoodsSearchData>() {
            @Override
            public void onSuccess(GoodsSearchData goodsSearchData) {
                // A null response stops further paging and shows a no-data toast.
                if (goodsSearchData == null) {
                    ToastUtil.showLong("无数据");
                    noMoreDate = true;
                    return;
                }
                if (goodsSearchData.goodsall == null || goodsSearchData.goodsall.size() == 0) {//无数据了
                    noMoreDate = true;
                    // An empty result on the very first load switches to recommendation mode and
                    // shows the header, then appends the nogoods items. An empty result on a later
                    // page only shows a no-more-data toast.
                    if (list.size() == 0) {
                        recommendMode = true;
                        headerView.setVisibility(View.VISIBLE);
                        //无搜索结果，显示推荐数据
                        if (goodsSearchData.nogoods != null && goodsSearchData.nogoods.size() > 0) {
                            // Sorts the recommendations by ascending distance using comp.
                            Collections.sort(goodsSearchData.nogoods, comp);
                            list.addAll(goodsSearchData.nogoods);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtil.showLong("无更多数据");
                    }
                } else {//有数据
                    list.addAll(goodsSearchData.goodsall);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void end() {
                super.end();
                loadingDialog.dismiss();
            }
        });
    }

    private void initListener() {
        mScrollDownLayout.setMinOffset(0);
        // The panel can open to 70% of the screen height, which is 1344 px on a 1920 px screen,
        // and exits at 50dp. The panel starts in its exit state.
        mScrollDownLayout.setMaxOffset((int) (ScreenUtil.getScreenHeight(this) * 0.7));
        mScrollDownLayout.setExitOffset(ScreenUtil.dip2px(this, 50));
        mScrollDownLayout.setIsSupportExit(true);
        mScrollDownLayout.setAllowHorizontalScroll(true);
        mScrollDownLayout.setOnScrollChangedListener(mOnScrollChangedListener);
        mScrollDownLayout.setToExit();
        mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the root layout slides the panel out. The footer tap below opens it
                // again.
                mScrollDownLayout.scrollToExit();
            }
        });
        mTextFoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mScrollDownLayout.setToOpen();
            }
        });
    }

    private void initBaiduMap() {
        mBaiduMap = mMap.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        Log.d(TAG, "initBaiduMap: mBaiduMap:" + mBaiduMap + "  mMap:" + mMap);
        baiduMapUtils = new BaiduMapUtils(mBaiduMap, mMap);
        // Stops location updates after the first fix is received. A failed fix is ignored.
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
        //定位图标方案
        MyLocationConfiguration config = new MyLocationConfiguration(null, false,
                BitmapDescriptorFactory.fromResource(R.drawable.icon_map_location_pointer),
                android.R.color.transparent, android.R.color.transparent);
        mBaiduMap.setMyLocationConfiguration(config);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location layer is turned off before the map is destroyed. Since mMap is then set to
        // null, nothing may use it after onDestroy.
        mBaiduMap.setMyLocationEnabled(false);
        mMap.onDestroy();
        mMap = null;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView has to receive resume and pause events from its host activity.
        mMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMap.onPause();
    }


    /**
     * The view binder connects this to three ids. The search and voice buttons open another
     * activity, and all three cases finish this activity and then play the transition animation.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                startActivity(new Intent(this, SearchActivity.class));
                finish();
                ToolActivityAnim.startAnim(this);
                break;
            case R.id.img_back:
                finish();
                ToolActivityAnim.startAnim(this);
                break;
            case R.id.btn_map_voice:
                startActivity(new Intent(this, SeachVoiceActivity.class));
                finish();
                ToolActivityAnim.startAnim(this);
                break;
        }
    }

    //排序
    private Comparator comp = new Comparator<GoodsModel>() {
        // Returns the sign of the distance difference instead of casting the difference to int, so
        // a gap smaller than 1 still orders correctly. For example, 0.3 against 0.1 returns 1
        // instead of 0.
        public int compare(GoodsModel m1, GoodsModel m2) {

            if ((m1.getDistance() - m2.getDistance()) > 0) {
                return 1;
            } else if ((m1.getDistance() - m2.getDistance()) == 0) {
                return 0;
            } else {
                return -1;
            }


        }
    };
}

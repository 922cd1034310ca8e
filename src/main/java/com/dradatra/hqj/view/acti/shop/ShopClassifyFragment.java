/*
 * Shows a paged list of shops for one classify key, with an ad banner and role, area and sort
 * popups that restart the query. onCreateView sets up the adapter and list header once per cached
 * view and then calls initData, which resolves the city and coordinates and starts the area, shop
 * and ad requests. getClassifyData pages through widening filter types using the shared index,
 * pageSize, filterType, loading and noMoreDate fields. If even the plain paged types return
 * nothing while the list is empty, it switches to a recommendation list from another endpoint.
 * Scrolling to the end requests the next page, and each popup selection calls clearData before
 * getData so paging restarts from zero.
 */
package com.dradatra.hqj.view.acti.shop;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dradatra.R;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.base.baseadpter.CommonAdapter;
import com.dradatra.hqj.base.baseadpter.CommonViewHolder;
import com.dradatra.hqj.cache.ACache;
import com.dradatra.hqj.tool.PicassoUtils;
import com.dradatra.hqj.tool.ToolLog;
import com.dradatra.hqj.tool.ToolString;
import com.dradatra.hqj.tool.UIUtils;
import com.dradatra.hqj.util.ScreenUtil;
import com.dradatra.hqj.util.StringUtils;
import com.dradatra.hqj.view.acti.bdface.JSWebActivity;
import com.dradatra.hqj.view.acti.business.http.ArrayResponseCallBack;
import com.dradatra.hqj.view.acti.business.http.HttpUtil;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity.MainBusinessActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.ShopInfo;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.TimeUtils;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.dradatra.hqj.view.acti.sesrch.bean.ClassifyShopsData;
import com.dradatra.hqj.view.acti.sesrch.bean.Shop;
import com.dradatra.hqj.view.acti.shop.been.ClassifyImageAd;
import com.dradatra.hqj.view.custom.LoadingDialog;
import com.dradatra.hqj.view.custom.RatingBar;
import com.dradatra.hqj.view.custom.ScrollLayout.ContentListView;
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
 * 商家/招聘/找搭档/等一级分类的查询首页
 * 默认获取本区域有没有这个分类的数据，没有或者拉到底后往上扩大范围，知道有值显示
 */

public class ShopClassifyFragment extends Fragment {
    /**
     * Bundle key that getInstance writes and initData reads for the classify value.
     */
    private static final String KEY_CLASSIFY = "classify";
    /**
     * Milliseconds between automatic banner page turns; used only when there is more than one ad.
     */
    private static final int IMAGE_AD_SLIDE_DELAY_TIME = 3000;
    private Gson mGson;
    ContentListView mListView;
    LinearLayout llHead;
    TextView tvRole;
    TextView tvArea;
    TextView tvSorting;
    /**
     * Filter type of the last request; getClassifyData overwrites it on every call, so
     * scroll-triggered loads continue at whatever level the widening reached.
     */
    private int filterType;
    /**
     * Advanced by the number of rows received; reset to 0 or to the adapter's item count when
     * moving to the next filter type.
     */
    private int index;//开始条数
    /**
     * Zero until a response with a positive pageSize arrives; while it is zero, no pagesize
     * parameter is sent.
     */
    private int pageSize;//单页条数

    private int classify;
    private CommonAdapter<Shop> adapter;
    private LoadingDialog loadingDialog;
    private List<Shop> list = new ArrayList<>();
    private String city;
    private String[] lonlat = new String[2];
    /**
     * Guards getClassifyData against overlapping requests; set before each request and cleared in
     * onAfter or just before a chained call.
     */
    private boolean loading = false;
    /**
     * Set when type-2-or-higher paging reaches totalCount or returns an empty page after earlier
     * rows; blocks scroll loading until clearData runs.
     */
    private boolean noMoreDate = false;
    /**
     * True while the list shows recommendation results; scroll paging is disabled in this mode.
     */
    private boolean modRecommend;
    /**
     * Decides whether llHeader stays visible in recommendation mode; cleared only when an empty
     * result came with neither a role nor an area filter.
     */
    private boolean showLlHead = true;

    ConvenientBanner mCb;// 广告轮播图
    /**
     * Number of ads last shown; setRecommendMode uses it to decide whether to show the banner
     * again.
     */
    private int mCbCount;   // 广告轮播数量
    LinearLayout llHeader;// 广告控件的head

    /**角色选择*/
    private int mRole = 0;
    private ArrayList<String> roleArray;
    /**服务区域*/
    private int mAreaId = 0;
    /**
     * Static, so one list is shared by every instance of this fragment; getCityArea fills it with
     * the whole-city label first, then one entry per area.
     */
    private static ArrayList<String> areaArray;
    /**排序方式*/
    private int mOrder = 0;
    private ArrayList<String> sortArray;
    /**获取服务区域*/
    private BusinessLocationInfo mLocationInfo;
    /**
     * Container inside the list header; visible only in recommendation mode.
     */
    private LinearLayout headerView;

    /**
     * @param classify 分类key
     */
    public static ShopClassifyFragment getInstance(int classify) {
        // The classify key travels in the arguments bundle and is read back in initData.
        ShopClassifyFragment fragment = new ShopClassifyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_CLASSIFY, classify);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Inflated layout kept across view recreation, so setup and data loading happen once per
     * fragment instance.
     */
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On first creation, mGson and the adapter must exist before initData starts requests,
        // because the callbacks use both. Later calls reuse the cached view and only rebind the
        // fields that unbind cleared in onDestroyView.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_shop_classify, null);
            ButterKnife.bind(this, view);
            initview();
            mGson = new Gson();
            initAdapter();
            initData();
            intiPopWindowData();
        } else {
            ButterKnife.bind(this, view);
        }
        return view;
    }
    /**
     *  加载轮播广告图
     */
    private void loadSildAd() {
        // Fetches the ads for this classify key; errors are ignored and leave the banner as laid
        // out.
        HttpUtil.classifyImageAd(classify, new ArrayResponseCallBack<ClassifyImageAd>(){
            @Override
            public void onSuccess(ArrayList<ClassifyImageAd> list) {
                setImageAds(list);
            }

            @Override
            public void onError(Exception e) {}
        });
    }

    /**
     *  显示轮播广告图
     */
    private void setImageAds(final ArrayList<ClassifyImageAd> imageAds) {
        // A missing or empty ad list hides the banner.
        if(imageAds == null || imageAds.size() == 0){
            mCb.setVisibility(View.GONE);
            return;
        }
        mCbCount = imageAds.size();
        // 加载图片
        mCb.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = mCb.getLayoutParams();
        int w = ScreenUtil.getScreenWidth(getActivity());
        layoutParams.width = w;
        // The height keeps a 200:750 ratio to the screen width in integer math; for example, a
        // 1080 px width gives 1080 * 200 / 750 = 288 px.
        layoutParams.height = w * 200 / 750;
        mCb.setLayoutParams(layoutParams);
        mCb.setPages(new CBViewHolderCreator<ImageViewHolder>() {
            @Override
            public ImageViewHolder createHolder() {
                return new ImageViewHolder();
            }
        }, imageAds);
        // 控制点
        if (mCbCount > 1) {
            mCb.startTurning(IMAGE_AD_SLIDE_DELAY_TIME)
                    .setPageIndicator(new int[]{R.drawable.main_circular2, R.drawable.main_circular1})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setPointViewVisible(true)
                    .setCanLoop(true);
        } else {
            mCb.setPointViewVisible(false);
            mCb.setCanLoop(false);
        }

        mCb.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the same imageAds list passed to setPages, and the ad handles
                // its own click using the activity.
                swipeImageAd(imageAds.get(position));
            }
        });
    }

    /**
     *  轮播点击
     */
    private void swipeImageAd(ClassifyImageAd cAd) {
        cAd.onClick(getActivity());
    }

    /**
     * Banner page holder: createView makes one FIT_XY image per page showing the default icon, and
     * UpdateUI replaces that icon with the ad's image when a URL is present.
     */
    public class ImageViewHolder implements Holder<ClassifyImageAd> {

        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(R.drawable.icon_ww_default);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, ClassifyImageAd data) {
            // An empty URL leaves the default icon that createView set.
            if (!TextUtils.isEmpty(data.getImgUrl())) {
                PicassoUtils.picNoUtil(getContext(), data.getImgUrl(),imageView);
            }
        }
    }

    /**
     * Copies the role and sort string arrays into lists for the popups; position 0 in each list
     * corresponds to mRole 0 and mOrder 0.
     */
    private void intiPopWindowData() {
        roleArray=new ArrayList<>();
        for(String dislable : UIUtils.getStringArr(R.array.shopClassifyRoles)){
            roleArray.add(dislable);
        }

        sortArray=new ArrayList<>();
        for(String dislable: UIUtils.getStringArr(R.array.popW4)){
            sortArray.add(dislable);
        }
    }

    private void initData() {
        // Without arguments, classify stays 0.
        if (null != getArguments())
            classify = getArguments().getInt(KEY_CLASSIFY);
        city = ACache.get(getContext()).getAsString("cityMsg");
        // The location is split as "lon,lat"; when none is available, fixed default coordinates
        // are used instead.
        String location = TimeUtils.getLocation();
        if (null != location) {
            lonlat = location.split(",");
        } else {
            lonlat[0] = "116.397657";
            lonlat[1] = "39.9087121";
        }
        // The city name is URL-encoded because it is concatenated into query strings; an empty
        // cached city falls back to the default city name.
        try {
            if (!TextUtils.isEmpty(city))
                city = URLEncoder.encode(city, "utf-8");
            else
                city = URLEncoder.encode("北京", "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // city is null here only when the cached value was null and encoding the fallback failed;
        // in that case the unencoded default is used.
        if(city==null){
            city="北京";
        }
        // The area list, the first shop page (filter type 0, index 0) and the banner ads are
        // requested in parallel; the area popup does nothing until the area response arrives.
        getCityArea();
        getClassifyData(filterType, index, pageSize);
        loadSildAd();
    }

    public void initview() {
        llHead.setVisibility(View.VISIBLE);
    }

    private void initAdapter() {
        // Loading dialog with an empty message; getClassifyData shows it, and the callback that
        // ends the request chain dismisses it.
        loadingDialog = new LoadingDialog(getContext(), "");
        adapter = new CommonAdapter<Shop>(getContext(), R.layout.item_hot_shop, list) {
            @Override
            protected void fillItemData(CommonViewHolder holder, int position, Shop item) {
                ImageView imageForView = holder.getImageForView(R.id.iv_icon);
                if (!TextUtils.isEmpty(item.getPicture())) {
                    // Items with roleid 6 hold a full picture URL; for all other roles the picture
                    // value is appended to the image host.
                    Picasso.get().load(item.getRoleid()==6?item.getPicture():"http://shop-images.example/" + item.getPicture())
                            .placeholder(R.drawable.default_image)
                            .error(R.drawable.default_image)
                            .into(imageForView);
                } else {
                    imageForView.setImageResource(R.drawable.default_image);
                }
                holder.setTextForTextView(R.id.tv_title, item.getName());
                holder.setVisibility(R.id.tv_hot_count, View.GONE);
                holder.setVisibility(R.id.linearLayout,View.VISIBLE);
                RatingBar    ratingbar_shopinfo = (RatingBar) holder.getContentView().findViewById(R.id.ratingbar);

                // 评分向下取到整星或半星
                float fmark = (int) item.mark + 0.5f;
                if (item.mark < fmark) {
                    fmark = (int) item.mark;
                }

                ratingbar_shopinfo.setStar(fmark);
                holder.setTextForTextView(R.id.tv_name_item_point,Util.format1(item.mark) + "分");

                // A non-positive resource id means there is no icon for this role and business
                // type; INVISIBLE keeps the icon's space, so rows stay aligned.
                int resResult = ShopInfo.getRoleTypeIconResource(item.roleid,item.businesstype);
                if (resResult>0) {
                    holder.setVisibility(R.id.iv_role, View.VISIBLE);
                    holder.setImageForView(R.id.iv_role, resResult);
                }else{
                    holder.setVisibility(R.id.iv_role, View.INVISIBLE);
                }

                holder.setTextForTextView(R.id.tv_address, item.getAddress());
                // Distances under 1 are multiplied by 1000 and labelled m, so 0.5 becomes 500.0
                // before StringSub; all other distances get the km suffix.
                if (item.getDistance() < 1.0D)// 千米
                    holder.setTextForTextView(R.id.tv_distance, ToolString.StringSub(
                            String.valueOf(item.getDistance() * 1000d)) + "m");
                else
                    holder.setTextForTextView(R.id.tv_distance, StringUtils.doubleTwo(
                            String.valueOf(item.getDistance())) + "km");

                holder.setVisibility(R.id.tv_enter, View.GONE);
            }
        };
        // The recommendation header is added before setAdapter; its inner headerView starts hidden
        // and setRecommendMode toggles it.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.layout_classify_recommend_header, null);
        mListView.addHeaderView(header);
        headerView = (LinearLayout) header.findViewById(R.id.headerView);
        headerView.setVisibility(View.GONE);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            // Click positions include header rows, so those rows are ignored and their count is
            // subtracted before indexing list.
            int headerCount = ((ContentListView) parent).getHeaderViewsCount();
            if (position < headerCount) {
                return;
            }
            Shop shop = list.get(position -headerCount);
            // Shops with role 6 open their shop_murl in a web activity; all other shops open the
            // business detail screen with their id and role.
            if(shop.roleid==6){
                JSWebActivity.show(getContext(),shop.name,shop.shop_murl);
            }else {
                MainBusinessActivity.showMainBusiness(getActivity(), shop.id,String.valueOf(shop.roleid));
            }
        });
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Requests the next page only when scrolling stops (state 0 is idle) with the last
                // row visible, more data may exist and recommendations are not shown; the loading
                // flag in getClassifyData drops duplicate calls.
                if (scrollState == 0 && view.getLastVisiblePosition() == view.getCount() - 1 && !noMoreDate && !modRecommend) {
                    getClassifyData(filterType, index, pageSize);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /**
     * 获取区域选择数据
     */
    private void getCityArea(){
        // city comes from initData; on error areaArray stays unset, so the area popup keeps
        // returning early.
        String url=HttpPath.LOCATIONURL+ city;
        OkHttpUtils
                .post()
                .url(url)
                .build()
                .execute(new StringCallback(){
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mGson = new Gson();
                        ToolLog.e("bussiness===", response);
                        try {
                            mLocationInfo = mGson.fromJson(response,BusinessLocationInfo.class);
                            // Rebuilt on each response with the whole-city label first, so popup
                            // position n maps to resultMsg entry n - 1.
                            areaArray = new ArrayList<>();
                            areaArray.add("全城");
                            if (mLocationInfo.resultMsg != null) {
                                for (int k = 0; k < mLocationInfo.resultMsg.size(); k++) {
                                    //行政区域
                                    areaArray.add(mLocationInfo.resultMsg.get(k).aliasname);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 根据分类分页获取店铺数据
     *
     * @param type 筛选类型
     * @param i    开始条数
     * @param psz  条数
     */
    private void getClassifyData(int type, int i, int psz) {
        // Drops the call while another request is in flight; this is why the chained calls below
        // clear the flag first.
        if (loading) {
            return;
        }
        loading = true;
        // Stored so that scroll paging continues at this filter type.
        filterType = type;
        // role, areaid and pagesize are appended only when non-zero; zero means no filter, or the
        // server's own page size.
        String url= HttpPath.WUWUDITU_PATH+"shop/queryFirstShopAllList.action?classify=" + classify+"&lon=" + lonlat[0] + "&lat=" + lonlat[1] + "&city=" + city + "&type=" + type + "&startindex=" + i;
        if(mRole!=0){
            url+="&role="+mRole;
        }
        if(mAreaId!=0){
            url+="&areaid="+mAreaId;
        }
        if(psz>0){
            url+="&pagesize="+psz;
        }
        if(!loadingDialog.isShowing()){
            loadingDialog.show();
        }
        ToolLog.e("url***************",url);
        OkHttpUtils
                .post()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showLong("网络连接失败，请稍候再试！");
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onAfter(int id) {
                        // Cleared after every response or error, so the next page can be
                        // requested.
                        loading = false;
                        super.onAfter(id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            //解析
                            ClassifyShopsData data = mGson.fromJson(response,
                                    new TypeToken<ClassifyShopsData>() {
                                    }.getType());
                            ToolLog.e("data",response);
                            // Any result code other than 3200 is reported with the code and ends
                            // the chain.
                            if(data.resultCode != 3200){
                                ToastUtil.showLong("请求出错，请稍候再试！ "+ data.resultCode);
                                loadingDialog.dismiss();
                                return;
                            }
                            // Types 2 and up are plain paging: rows are appended and index
                            // advances until it reaches totalCount. An empty reply while the list
                            // is empty switches to recommendations, keeping showLlHead only if a
                            // role or area filter is set. An empty reply after earlier rows just
                            // ends paging.
                            if (2 <= type) {
                                loadingDialog.dismiss();
                                if (null == data.list || data.list.size() == 0) {
                                    if (list.size() == 0) {
                                        showLlHead=(mRole != 0 || mAreaId != 0);
                                        getRecommendData();
                                    } else{
                                        noMoreDate = true;
                                    }
                                    return;
                                }
                                index += data.list.size();
                                if (index >= data.totalCount) {
                                    noMoreDate = true;
                                }
                                list.addAll(data.list);
                                adapter.notifyDataSetChanged();
                                return;
                            }
                            // Types 0 and 1 widen the search, and the server's pageSize is kept
                            // whenever it is positive.
                            if (0 < data.pageSize) {
                                pageSize = data.pageSize;
                            }
                            // When this level returns nothing, the search moves to the next type.
                            // index restarts at 0 when leaving type 0 and becomes the item count
                            // when leaving a higher type, and loading is cleared so the guard does
                            // not drop the recursive call.
                            if (null == data.list || data.list.size() == 0) {//没有该区域的信息
                                if (type == 0) {
                                    index = 0;
                                } else {
                                    index = adapter.getCount();
                                }
                                loading = false;
                                getClassifyData(type + 1, index, psz);
                                return;
                            }

                            list.addAll(data.list);
                            adapter.notifyDataSetChanged();
                            // The expected page size is the requested count, else the server's
                            // pageSize, else 20.
                            int rowNum = psz == 0 ? pageSize : psz;
                            if (rowNum <= 0) {
                                rowNum = 20;
                            }
                            // A short page is topped up from the next type; for example, rowNum 20
                            // with 8 rows asks type + 1 for 12 more, and the dialog stays up until
                            // that chain ends.
                            if (data.list.size() < rowNum) {
                                if (type == 0) {
                                    index = 0;
                                } else {
                                    index = adapter.getCount();
                                }
                                loading = false;
                                getClassifyData(type + 1, index, rowNum - data.list.size());
                                return;
                            }
                            // A full page stays at this type, and the next scroll continues from
                            // the advanced index.
                            index += data.list.size();
                            loadingDialog.dismiss();
                        } catch (Exception e) {
                            loadingDialog.dismiss();
                            ToastUtil.showLong("数据异常，请稍候再试！");
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 设置数据显示模型
     */
    private void setRecommendMode(boolean recommendMode) {
        // A call with the mode already in effect does nothing.
        if (modRecommend == recommendMode) {
            return;
        }
        modRecommend = recommendMode;
        // Recommendation mode shows the recommendation header and hides the banner; normal mode
        // restores llHeader and shows the banner only if ads were loaded.
        if (recommendMode) {
            headerView.setVisibility(View.VISIBLE);
            llHeader.setVisibility(showLlHead?View.VISIBLE:View.GONE);
            mCb.setVisibility(View.GONE);
        } else {
            headerView.setVisibility(View.GONE);
            llHeader.setVisibility(View.VISIBLE);
            if (mCbCount > 0) {
                mCb.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 获取推荐数据
     */
    private void getRecommendData() {
        setRecommendMode(true);
        // The recommendation query sends only the coordinates and city, not classify or the popup
        // filters.
        String url=HttpPath.WUWUDITU_PATH+"shop/shopSeekrecommendlist.action?&lon=" + lonlat[0] + "&lat=" + lonlat[1] + "&city=" + city;
        ToolLog.e("url***************",url);
        OkHttpUtils
                .post()
                .url(url)
                .build()
                .execute(new StringCallback() {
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
                            List<Shop> shopList = mGson.fromJson(response, new TypeToken<List<Shop>>() {
                            }.getType());
                            // An empty reply leaves the list empty with the recommendation header
                            // shown.
                            if (shopList.size() == 0) {
                                return;
                            }
                            // Recommendations are appended to the same list the adapter shows, and
                            // scroll paging stays off while modRecommend is true.
                            list.addAll(shopList);
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showLong("数据异常，请稍候再试！");
                        }
                    }
                });
    }

    /**
     * 往上升
     */
    private void upAnim(View v) {
        // Animates translationY to 30 dp, converted to pixels, over 500 ms; downAnim animates it
        // back to 0.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(v,
                "TranslationY", new float[]{ScreenUtil.dip2px(getContext(), 30)});
        translationY.setDuration(500);
        translationY.start();
    }

    /**
     * 往下降
     */
    private void downAnim(View v) {
        ObjectAnimator translationY = ObjectAnimator.ofFloat(v,
                "TranslationY", new float[]{0});
        translationY.setDuration(500);
        translationY.start();
    }

    private void getData(){
        // 排序方式转为筛选类型
        int filterType=0;
        switch (mOrder){
            case 1:
                filterType=2;
                break;
            case 2:
                filterType=3;
                break;
            default:
                break;
        }
        getClassifyData(filterType, 0, pageSize);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_role: {
                PopWindow_Shop_Class pwsc = new PopWindow_Shop_Class(getActivity(), roleArray, tvRole.getText().toString()) {
                    @Override
                    public void onDataCallBack(int nSectlect, ArrayList mDataAr) {
                        String sect =(String) mDataAr.get(nSectlect);
                        tvRole.setText(sect);
                        // The popup position maps to a role code through this table, and position
                        // 0 means no role filter. A role filter forces sort position 1 when the
                        // sort is still the default, so the query runs as filter type 2.
                        mRole =new int[]{0, 5, 2, 1, 3,7,9}[nSectlect];
                        if(mRole!=0&&mOrder==0){
                            mOrder =1;
                            tvSorting.setText(sortArray.get(mOrder));
                        }
                        ToolLog.e("nSectlect**",""+nSectlect);
                        //获取数据
                        clearData();
                        getData();
                    }
                };
                UIUtils.setPopupWindowTouchModal(pwsc, false);
                pwsc.showPopupWindow(llHead);
            }
            break;
            case R.id.rl_area: {
                // The area popup waits until getCityArea has filled the list.
                if(areaArray==null || areaArray.size()==0){
                    return;
                }
                PopWindow_Shop_Class pwsc = new PopWindow_Shop_Class(getActivity(), areaArray, tvArea.getText().toString()) {
                    @Override
                    public void onDataCallBack(int nSectlect, ArrayList mDataAr) {
                        String sect =(String) mDataAr.get(nSectlect);
                        tvArea.setText(sect);
                        // Position 0 is the whole-city entry and clears the area filter; later
                        // positions are offset by one into resultMsg. Without parsed area data, a
                        // selection only changes the label.
                        if(null!= mLocationInfo && null!= mLocationInfo.resultMsg){
                            if(nSectlect==0){
                                mAreaId =0;
                            }else{
                                mAreaId = mLocationInfo.resultMsg.get(nSectlect-1).areaid;
                            }
                            //获取数据
                            clearData();
                            getData();
                        }

                    }
                };
                UIUtils.setPopupWindowTouchModal(pwsc, false);
                pwsc.showPopupWindow(llHead);
            }
            break;
            case R.id.rl_sorting: {
                PopWindow_Shop_Class pwsc = new PopWindow_Shop_Class(getActivity(), sortArray, tvSorting.getText().toString()) {
                    @Override
                    public void onDataCallBack(int nSectlect, ArrayList mDataAr) {
                        String sect =(String) mDataAr.get(nSectlect);
                        tvSorting.setText(sect);
                        mOrder = nSectlect;
                        // Choosing the default sort clears any role filter, so a role filter only
                        // ever runs with a non-default sort.
                        if (mOrder==0&&mRole!=0) {
                            mRole=0;
                            tvRole.setText(roleArray.get(mRole));
                        }
                        //获取数据
                        clearData();
                        getData();
                    }
                };
                UIUtils.setPopupWindowTouchModal(pwsc, false);
                pwsc.showPopupWindow(llHead);
            }
            break;
        }
    }

    /**
     * Resets paging, end-of-data and recommendation state and empties the list before getData
     * issues a fresh first request.
     */
    private void clearData(){
        noMoreDate = false;
        showLlHead=true;
        setRecommendMode(false);
        list.clear();
        index=0;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; onCreateView rebinds them to the cached view.
        ButterKnife.unbind(this);
    }
}

/*
 * Shows one product's detail page and the actions around it. It loads the product by the id passed
 * in the intent, fills either a hotel-room section or a normal-goods section, then loads reviews
 * and recommended goods. Static show methods build the intent, and initView reads the extras,
 * starts the detail request and subscribes to login events so the request reruns after sign-in.
 * Touch events drive scrollAlpha, which fades the title bar in and the icon backgrounds out as the
 * page scrolls. Header, cart and section clicks all reach onViewClicked, and the cart bar is
 * redrawn from the shared ShopCart store on resume and after every popup change.
 */
package com.dradatra.hqj.view.acti.business.goodsdetail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.tool.PicassoUtils;
import com.dradatra.hqj.tool.ToastUtils;
import com.dradatra.hqj.tool.ToolActivityAnim;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.util.LoadImages2LayoutUtil;
import com.dradatra.hqj.util.ScreenUtil;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.ShopPayState;
import com.dradatra.hqj.view.acti.business.StatusBarCompat.StatusBarCompat;
import com.dradatra.hqj.view.acti.business.evaluation.AllEvaluateActivity;
import com.dradatra.hqj.view.acti.business.evaluation.EvaluateAdapter;
import com.dradatra.hqj.view.acti.business.evaluation.EvaluateData;
import com.dradatra.hqj.view.acti.business.evaluation.EvaluateItem;
import com.dradatra.hqj.view.acti.business.evaluation.ImageViewPagerDialog;
import com.dradatra.hqj.view.acti.business.http.HttpUtil;
import com.dradatra.hqj.view.acti.business.http.ResponseCallBack;
import com.dradatra.hqj.view.acti.business.map.ShopMapActivity;
import com.dradatra.hqj.view.acti.business.order.OrderConfirmActivity;
import com.dradatra.hqj.view.acti.business.recommend.RecommendAdapter;
import com.dradatra.hqj.view.acti.business.recommend.RecommendData;
import com.dradatra.hqj.view.acti.business.recommend.RecommendItem;
import com.dradatra.hqj.view.acti.business.shopcart.ShopCartGoodsItem;
import com.dradatra.hqj.view.acti.business.shopcart.ShopCartItem;
import com.dradatra.hqj.view.acti.business.shopcart.ShopCartLayout;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity.MainBusinessActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.rxbus.RxBus;
import com.dradatra.hqj.view.acti.business.shopdetail.rxbus.event.LoginSuccessEvent;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.UmengShareUtils;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.dradatra.hqj.view.acti.login.LoginActivity;
import com.dradatra.hqj.view.acti.preferred.ShopCart;
import com.dradatra.hqj.view.custom.AutoImageView;
import com.dradatra.hqj.view.custom.LoadingDialog;
import com.dradatra.hqj.view.custom.MyGridView;
import com.dradatra.hqj.view.custom.MyListView;
import com.dradatra.hqj.view.custom.RatingBar;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are injected by the view binder before initView runs. Most click actions read goodsDetail,
 * which is set only after the first successful detail request.
 */
public class GoodsDetailActivity extends KBaseActivity {

    /**
     * Page size for recommended goods, and also the step added to recommendIndex each time the
     * change button loads a new page.
     */
    private static final int RECOMMEND_COUNT = 4;
    private static final String KEY_GOODS_ID = "id";
    private GoodsDetail goodsDetail;

    ScrollView scrollView;
    LinearLayout titleBar;
    ImageView ivBack;
    ImageView ivShare;
    ImageView ivCollect;
    ImageView ivCart;
    AutoImageView goodsImg;
    TextView show_photos;
    TextView tvTotalPriceSign;
    TextView tvTotalPrice;
    TextView goodsTitle;
    TextView goodsSaleCount;
    LinearLayout layout_score;
    RatingBar ratingbar;
    TextView tvScore;
    ImageView ivBuy;
    TextView tvPrice;
    TextView tvOldPrice;
    LinearLayout layoutContent;
    LinearLayout goodsIntroLayout;
    TextView tvShopName;
    TextView monthlysales;
    TextView address;
    LinearLayout locationLayout;
    ImageView ivCall;
    View statusBar;
    TextView titleGoodsName;
    LinearLayout layout_evaluate;
    TextView tv_evaluate_title;
    LinearLayout layout_recommend;
    TextView recommendChange;
    MyListView evaluatesList;
    MyGridView recommendGrid;

    RelativeLayout bottomLayout;
    LinearLayout normalLayout;
    LinearLayout hotelLayout;
    TextView hotel_bed;
    TextView hotel_breakfast;
    TextView hotel_network;
    TextView hotel_windows;
    TextView hotel_bathroom;
    TextView hotel_area;
    TextView hotel_floor;

    LinearLayout goodsHotelIntroLayout;
    TextView mTvShopNumber;
    ShopCartLayout shopcart;

    TextView addCart;
    /**
     * Last scroll offset seen by scrollAlpha. The scroll handler compares it with the live offset
     * to tell whether a fling is still moving.
     */
    private int scrollY;
    /**
     * Scroll distance over which the header fades fully in: the image height minus the title bar
     * height.
     */
    private int scrollAlphaHeight;
    private LayoutInflater mInflater;
    /**
     * Subscription to LoginSuccessEvent; it is disposed in onDestroy.
     */
    private Disposable bus;
    LinearLayout llImages;
    private ImageViewPagerDialog imageViewPagerDialog;

    /**
     * Hotel stay dates and night count, taken from the intent and passed to the hotel order
     * screen. yxType selects which ShopCart bucket this page reads and writes.
     */
    private String inDate, outDate;
    private int day, yxType;

    private static final String KEY_INDATE = "indate";
    private static final String KEY_OUTDATE = "outdate";
    private static final String KEY_GOODSDETAIL = "goodsDetail";
    private static final String KEY_DAY = "day";
    /**
     * Start offset of the next recommendation page. It wraps to 0 once it passes the server's
     * total count.
     */
    private int recommendIndex;
    /**
     * Cached result of ShopPayState for this shop: -1 means not yet asked, 1 allows buying, and 0
     * refuses. It is queried at most once per screen unless a query fails.
     */
    private int canPay = -1;

    private LoadingDialog loadingDialog;

    /**
     * @param activity
     * @param id       商品id
     */
    public static void show(Activity activity, String id) {
        // Opens the page for a normal product. No yx_type extra is added, so initView reads yxType
        // as 0.
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra(KEY_GOODS_ID, id);
        activity.startActivity(intent);
        ToolActivityAnim.startAnim(activity);
    }

    /**
     * Same as show, but it puts yx_type 1 into the intent so cart lookups on this page use that
     * bucket.
     */
    public static void showYX(Activity activity, String id) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra(KEY_GOODS_ID, id);
        intent.putExtra("yx_type", 1);
        activity.startActivity(intent);
        ToolActivityAnim.startAnim(activity);
    }

    /**
     * @param activity
     * @param id       商品id
     * @param inDate   入住时间
     * @param outDate  离开时间
     * @param day      天数
     */
    public static void showHotel(Activity activity, String id, String inDate, String outDate, int day, int yxYype) {
        // The hotel variant also carries the stay dates and night count. yx_type is put only when
        // the value is 1; any other value leaves initView's default of 0.
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra(KEY_GOODS_ID, id);
        intent.putExtra(KEY_INDATE, inDate);
        intent.putExtra(KEY_OUTDATE, outDate);
        intent.putExtra(KEY_DAY, day);
        if (yxYype == 1)
            intent.putExtra("yx_type", yxYype);
        activity.startActivity(intent);
        ToolActivityAnim.startAnim(activity);
    }


    private String goodsId;

    @Override
    public int getContentViewId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void initView() {

        // Without a goods id no request can be made, so the page shows a toast and closes before
        // any view setup runs.
        goodsId = getIntent().getStringExtra(KEY_GOODS_ID);
        if (TextUtils.isEmpty(goodsId)) {
            ToastUtils.showToast(this, "当前参数有误，请稍后重试");
            finish();
            return;
        }
        yxType = getIntent().getIntExtra("yx_type", 0);
        // Hides the buy button whenever Global.tables holds text.
        if (!TextUtils.isEmpty(Global.tables))
            ivBuy.setVisibility(View.INVISIBLE);
        loadingDialog = new LoadingDialog(this, "数据加载中，请稍候...");
        loadingDialog.show();
        inDate = getIntent().getStringExtra(KEY_INDATE);
        outDate = getIntent().getStringExtra(KEY_OUTDATE);
        // A missing night count defaults to 1.
        day = getIntent().getIntExtra(KEY_DAY, 1);

        mInflater = LayoutInflater.from(this);

        StatusBarCompat.translucentStatusBar(this, true);
        // Makes the status bar translucent and sizes the spacer view to the status bar height, so
        // the title bar sits below the system icons instead of under them.
        statusBar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(this);
        Log.e("tag", "statusBarHeight=" + statusBar.getLayoutParams().height);
        int width = ScreenUtil.getScreenWidth(this);
        // Image height derived from screen width at 650:750. For example, width 1080 gives 650 *
        // 1080 / 750 = 936. The ratio passed to goodsImg is the same 650/750.
        int height = 650 * width / 750;
        goodsImg.setHeightRatio(0.8666667f);
        // titleBar may not be measured yet, so its height can read 0 here. The posted runnable
        // repeats the calculation after layout with the real height.
        scrollAlphaHeight = height - titleBar.getHeight();
        titleBar.post(() -> scrollAlphaHeight = height - titleBar.getHeight());
        // mutate() gives this view its own drawable state, so changing the alpha does not change
        // other views sharing the same background. The header starts fully transparent over the
        // image.
        titleBar.getBackground().mutate().setAlpha(0);

        loadGoodsDetail();
        // Reloads the detail after a login so user-specific data, such as the collect flag, is
        // refreshed. initGoodsDetail clears its intro sections before refilling, which keeps a
        // reload from duplicating rows.
        bus = RxBus.getDefault().toObservable(LoginSuccessEvent.class).subscribe(s -> loadGoodsDetail());
    }

    private void loadGoodsDetail() {
        // The user id is sent with the request. On success, reviews and recommendations are
        // requested only after goodsDetail is set, because loadRecommends reads
        // goodsDetail.shopID.
        HttpUtil.goodsDetail(goodsId, ToolUser.getUserId(), new ResponseCallBack<GoodsDetail>() {
            @Override
            public void onSuccess(GoodsDetail data) {
                // The response can arrive after the user has left the page, so it is ignored when
                // the activity is finishing.
                if (isFinishing())
                    return;
                goodsDetail = data;
                initGoodsDetail();
                loadEvaluations();
                loadRecommends();
            }

            @Override
            public void onError(Exception e) {
                // Both the error and failure paths close the page after the base callback's own
                // handling, so the screen never stays open without data.
                super.onError(e);
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                finish();
            }

            @Override
            public void end() {
                super.end();
                if (loadingDialog.isShowing())
                    loadingDialog.dismiss();
            }
        });
    }

    private void initGoodsDetail() {

        // The collect icon mirrors goodsDetail's flag. The collect click later flips both
        // together.
        if (goodsDetail.hasCollect()) {
            ivCollect.setImageResource(R.drawable.icon_collect_full2x);
        } else {
            ivCollect.setImageResource(R.drawable.icon_collect_empty2x);
        }
        // With no gallery URLs the view-photos button is hidden and the main image is not loaded
        // either. The main photo loads only when the gallery is non-empty and the URL has text.
        if (goodsDetail.getImgUrls() == null || goodsDetail.getImgUrls().size() == 0) {
            show_photos.setVisibility(View.INVISIBLE);
        } else {
            if (!TextUtils.isEmpty(goodsDetail.getMainPhotoUrl())) {
                PicassoUtils.picNoUtil(this, goodsDetail.getMainPhotoUrl(), goodsImg);
            }
        }
        goodsTitle.setText(goodsDetail.name);
        titleGoodsName.setText(goodsDetail.name);
        goodsSaleCount.setText("已售 " + String.valueOf(goodsDetail.saleCount));
        ratingbar.setStar(goodsDetail.getFormatScore());
        tvScore.setText(goodsDetail.getScore() + "分");
        tvPrice.setText(Util.format(goodsDetail.oldprice));
        tvShopName.setText(goodsDetail.shopName);
        monthlysales.setText(String.valueOf(goodsDetail.monthlysales));
        address.setText(goodsDetail.address);

        // shopClassify 2 takes the branch that shows hotelLayout and hides share, collect and the
        // cart bar. The buy button then gets the reservation image, and every other value gets the
        // normal-goods layout with the cart bar.
        if (goodsDetail.shopClassify == 2) {
            ivShare.setVisibility(View.GONE);
            ivCollect.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            ivBuy.setImageResource(R.drawable.btn_reservation);
            hotelLayout.setVisibility(View.VISIBLE);
            normalLayout.setVisibility(View.GONE);
            hotel_bed.setText(goodsDetail.getBedType());
            hotel_breakfast.setText(goodsDetail.getHasBreakfast());
            hotel_network.setText(goodsDetail.getHasNet());
            hotel_windows.setText(goodsDetail.getHasWidnows());
            hotel_bathroom.setText(goodsDetail.getHasBathroom());
            hotel_area.setText(goodsDetail.getRoomArea());
            hotel_floor.setText(goodsDetail.getFloor());
            // Removing old rows first keeps a reload from stacking duplicates. Each rule section
            // is added only when its text is non-empty.
            goodsHotelIntroLayout.removeAllViews();
            if (!TextUtils.isEmpty(goodsDetail.getCancelRule())) {
                addGoodsIntros(goodsHotelIntroLayout, "取消规则", goodsDetail.getCancelRule());
            }
            if (!TextUtils.isEmpty(goodsDetail.getCheckRule())) {
                addGoodsIntros(goodsHotelIntroLayout, "入住规则", goodsDetail.getCheckRule());
            }
            if (!TextUtils.isEmpty(goodsDetail.getBookTip())) {
                addGoodsIntros(goodsHotelIntroLayout, "预定须知", goodsDetail.getBookTip());
            }
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            ivBuy.setImageResource(R.drawable.btn_singlecart_buy);
            normalLayout.setVisibility(View.VISIBLE);
            hotelLayout.setVisibility(View.GONE);

            goodsIntroLayout.removeAllViews();
            if (!TextUtils.isEmpty(goodsDetail.introduce)) {
                addGoodsIntros(goodsIntroLayout, "", goodsDetail.introduce);
            }
            // Syncs the cart badge and total with whatever ShopCart already holds for this shop.
            changeCartView();
        }
        // Each comma-separated entry of the description image string is handed to
        // LoadImages2LayoutUtil to fill llImages.
        if (!TextUtils.isEmpty(goodsDetail.getDescimages())) {
            LoadImages2LayoutUtil.load(llImages, goodsDetail.getDescimages().split(","));
        }
    }

    private void addGoodsIntros(LinearLayout parent, String key, String value) {
        // Each intro row spans the parent's width and gets a 15dp bottom margin to separate it
        // from the next row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = ScreenUtil.dip2px(this, 15);
        parent.addView(getGoodsIntroLayout(key, value), params);
    }

    private LinearLayout getGoodsIntroLayout(String key, String value) {
        // The row is inflated with no parent. The layout params passed to addView in
        // addGoodsIntros are the ones applied.
        LinearLayout layout = (LinearLayout) mInflater.inflate(R.layout.layout_goods_intro, null);
        TextView tvKey = (TextView) layout.findViewById(R.id.tv_name);
        TextView tvValue = (TextView) layout.findViewById(R.id.tv_value);
        tvKey.setText(key);
        tvValue.setText(value);
        return layout;

    }

    private void loadEvaluations() {
        HttpUtil.goodsEvluation(goodsId, 0, 0, 3, new ResponseCallBack<EvaluateData>() {
            @Override
            public void onSuccess(EvaluateData data) {
                if (isFinishing())
                    return;
                // The review block is shown only when the server reports at least one review. A
                // new adapter is set on every call.
                if (data.totalCount > 0) {
                    layout_evaluate.setVisibility(View.VISIBLE);
                    addEvaluations(data.evaluateItems);
                } else {
                    layout_evaluate.setVisibility(View.GONE);
                }
            }
        });
    }

    private void addEvaluations(ArrayList<EvaluateItem> items) {
        EvaluateAdapter adapter = new EvaluateAdapter(this);
        evaluatesList.setAdapter(adapter);
        adapter.setItems(items);
    }

    private RecommendAdapter recommendAdapter;

    private void loadRecommends() {
        Log.e("tag", "loadRecommends");
        // Requests RECOMMEND_COUNT items starting at recommendIndex. The index is advanced only
        // after the reply arrives, so the next change tap asks for the following page.
        HttpUtil.recommendGoods(goodsId, goodsDetail.shopID, recommendIndex, RECOMMEND_COUNT, new ResponseCallBack<RecommendData>() {
            @Override
            public void onSuccess(RecommendData data) {
                if (isFinishing())
                    return;
                Log.e("tag", "onSuccess : size=" + data.totalCount);
                // Paging trace with totalCount 10: the index goes 0 to 4, then 8, then 12, which
                // is at least 10, so it resets to 0. With 4 or fewer items there is only one page,
                // so the change button is hidden and the index stays put.
                if (data.totalCount > RECOMMEND_COUNT) {
                    recommendIndex = recommendIndex + RECOMMEND_COUNT;
                    if (recommendIndex >= data.totalCount) {
                        recommendIndex = 0;
                    }
                } else {
                    recommendChange.setVisibility(View.INVISIBLE);
                }
                addRecommends(data.recommendItems);
                // The section is hidden when the page came back empty. The adapter is read after
                // addRecommends, which guarantees it exists.
                if (recommendAdapter.getCount() == 0) {
                    layout_recommend.setVisibility(View.GONE);
                } else {
                    layout_recommend.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void addRecommends(ArrayList<RecommendItem> items) {
        // The adapter and click listener are created once. Later pages only replace the adapter's
        // items.
        if (recommendAdapter == null) {
            recommendAdapter = new RecommendAdapter(this, 1);
            recommendGrid.setAdapter(recommendAdapter);
            recommendGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Tapping a recommendation opens another detail page for that item on top of
                    // this one.
                    RecommendItem item = (RecommendItem) parent.getItemAtPosition(position);
                    GoodsDetailActivity.show(GoodsDetailActivity.this, item.id);
                }
            });
        }
        recommendAdapter.setItems(items);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {//一直在Down,Move ,UP的时候做这个事情吧
        // Any pending delayed check is cancelled first, so only one scroll check chain runs at a
        // time.
        if (scrollHandler.hasMessages(0)) {
            scrollHandler.removeMessages(0);
        }
        // On finger lift the scroll view may still be flinging, so the check goes through the
        // handler and repeats. During down and move the header is updated at once.
        if (event.getAction() == MotionEvent.ACTION_UP) {//如果是抬起，就推迟计算
            scrollHandler.sendEmptyMessage(0);
        } else {//其他状态及时计算
            scrollAlpha();
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Message 0 drives the post-lift polling. Each run schedules another check 100 ms later if the
     * offset changed since the last run, then refreshes the header. Polling stops once two runs in
     * a row see the same offset.
     */
    private Handler scrollHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (scrollY != scrollView.getScrollY()) {//滚动尚未停止，稍后再检查
                sendEmptyMessageDelayed(0, 100);
            }
            // scrollAlpha also records the new offset in scrollY. That is what lets the comparison
            // above detect when scrolling has stopped.
            scrollAlpha();
        }
    };

    private void scrollAlpha() {
        try {
            scrollY = scrollView.getScrollY();
            // Above the top the header is see-through and the icon backgrounds are solid. Past
            // scrollAlphaHeight the title bar reaches alpha 230 and the icon backgrounds
            // disappear.
            if (scrollY <= 0) {
                titleGoodsName.setAlpha(0);
                titleBar.getBackground().mutate().setAlpha(0);
                ivBack.getBackground().mutate().setAlpha(255);
                ivShare.getBackground().mutate().setAlpha(255);
                ivCollect.getBackground().mutate().setAlpha(255);
            } else if (scrollY >= scrollAlphaHeight) {
                titleGoodsName.setAlpha(1);
                titleBar.getBackground().mutate().setAlpha(230);
                ivBack.getBackground().mutate().setAlpha(0);
                ivShare.getBackground().mutate().setAlpha(0);
                ivCollect.getBackground().mutate().setAlpha(0);

            } else {
                // Linear fade in between. For example, with scrollAlphaHeight 800 and scrollY 200,
                // the title alpha is 0.25, the bar is 230 * 200 / 800 = 57, and the icons are 255
                // - 51000 / 800 = 255 - 63 = 192 in integer math.
                titleGoodsName.setAlpha(1.0f * scrollY / scrollAlphaHeight);
                titleBar.getBackground().mutate().setAlpha(230 * scrollY / scrollAlphaHeight);
                int alpha = 255 - 255 * scrollY / scrollAlphaHeight;
                ivBack.getBackground().mutate().setAlpha(alpha);
                ivShare.getBackground().mutate().setAlpha(alpha);
                ivCollect.getBackground().mutate().setAlpha(alpha);
            }
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
            e.printStackTrace();
        }
    }

    public void onViewClicked(View view) {
        // Single click dispatcher for the views wired by the view binder, chosen by view id. The
        // share and call cases check that goodsDetail is loaded; the other cases read it directly.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                if (goodsDetail != null) {
                    UmengShareUtils.shareGoods(this, goodsId, goodsDetail.getMainPhotoUrl(), goodsDetail.name, goodsDetail.introduce, 9, goodsId);
                }
                break;
            case R.id.iv_call:
                if (goodsDetail != null) {
                    call(goodsDetail.phone);
                }
                break;
            case R.id.location_layout:
                ShopMapActivity.show(this, goodsDetail.shopID, goodsDetail.shopName, goodsDetail.address, goodsDetail.lat, goodsDetail.lon);
                break;
            case R.id.shop_layout:
                MainBusinessActivity.showMainBusiness(this, goodsDetail.shopID, String.valueOf(goodsDetail.shopRole));
                break;
            case R.id.iv_buy:
                // Shops with shopRole 5 or 2 must be allowed to take payment before buying. Other
                // shops go straight to buy().
                if (goodsDetail.shopRole == 5 || goodsDetail.shopRole == 2) {
                    if (canPay == 1) {
                        buy();
                    } else if (canPay == 0) {
                        ToastUtil.showLong("该商家商品暂不支持购买");
                    } else {
                        // The pay state is unknown, so the page asks once and caches the answer in
                        // canPay. A 1 continues the purchase, and any other state shows the
                        // refusal toast.
                        showLoadingDialog();
                        ShopPayState.shopState(goodsDetail.shopID, new ShopPayState.ShopPayStateListener() {
                            @Override
                            public void onResult(int state) {
                                dismissLoadingDialog();
                                canPay = state;
                                if (state == 1) {
                                    buy();
                                } else {
                                    ToastUtil.showLong("该商家商品暂不支持购买");
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                // On error canPay stays -1, so the next tap queries the shop
                                // again.
                                dismissLoadingDialog();
                                ToastUtil.showLong(msg);
                            }
                        });
                    }
                } else {
                    buy();
                }
                break;
            case R.id.tv_add_cart:// 加入缓存,购物篮结算
                // Same pay-state gate as the buy button, but an allowed result leads to balance(),
                // which adds the product to the cart or checks out.
                if (goodsDetail.shopRole == 5 || goodsDetail.shopRole == 2) {
                    if (canPay == 1) {
                        balance();
                    } else if (canPay == 0) {
                        ToastUtil.showLong("该商家暂不支持购物车功能");
                    } else {
                        showLoadingDialog();
                        ShopPayState.shopState(goodsDetail.shopID, new ShopPayState.ShopPayStateListener() {
                            @Override
                            public void onResult(int state) {
                                dismissLoadingDialog();
                                canPay = state;
                                if (state == 1) {
                                    balance();
                                } else {
                                    ToastUtil.showLong("该商家暂不支持购物车功能");
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                dismissLoadingDialog();
                                ToastUtil.showLong(msg);
                            }
                        });
                    }
                } else {
                    balance();
                }
                break;
            case R.id.iv_cart:
                // The cart popup toggles only when this shop's bucket in ShopCart has at least one
                // item. An empty cart ignores the tap.
                if (ShopCart.getGoodsItemsCount(yxType, goodsDetail.shopID) > 0) { // 结算页面
                    if (shopcart.isShow()) {
                        shopcart.dismiss();
                    } else {
                        shopcart.show(getWindow(), ivCart, ShopCart.getGoodsItems(yxType, goodsDetail.shopID), shopcartListener);
                    }
                }
                break;
            case R.id.iv_collect:
                Log.e("tag", "useID:" + ToolUser.getUserId());
                // Collecting needs a signed-in user. After login, the LoginSuccessEvent
                // subscription reloads the detail and its collect flag.
                if (TextUtils.isEmpty(ToolUser.getUserId())) {
                    LoginActivity.show(this);
                } else {
                    // The local flag and icon change only in onSuccess, so a failed request leaves
                    // both as they were.
                    if (goodsDetail.hasCollect()) {
                        HttpUtil.cancelCollectGoods(goodsId, ToolUser.getUserId(), new ResponseCallBack<String>() {
                            @Override
                            public void onSuccess(String data) {
                                ToastUtil.showLong("取消收藏成功！");
                                goodsDetail.setCollect(false);
                                ivCollect.setImageResource(R.drawable.icon_collect_empty2x);
                            }
                        });
                    } else {
                        HttpUtil.collectGoods(goodsId, ToolUser.getUserId(), new ResponseCallBack<String>() {
                            @Override
                            public void onSuccess(String data) {
                                ToastUtil.showLong("收藏成功！");
                                goodsDetail.setCollect(true);
                                ivCollect.setImageResource(R.drawable.icon_collect_full2x);
                            }
                        });
                    }
                }
                break;
            case R.id.recommend_change:
                loadRecommends();
                break;
            case R.id.show_photos:
                // The photo viewer dialog is created on first use and reused afterwards.
                ArrayList<String> imgUrls = goodsDetail.getImgUrls();
                if (imgUrls != null && imgUrls.size() != 0) {
                    if (imageViewPagerDialog == null)
                        imageViewPagerDialog = new ImageViewPagerDialog(this);
                    imageViewPagerDialog.show(goodsDetail.name, imgUrls);
                }
                break;
            case R.id.evaluate_layout:
                AllEvaluateActivity.show(this, goodsId);
                break;

        }
    }

    /**
     * Acts as a two-step button. While the cart popup is open, a tap closes it and moves to
     * checkout. Otherwise it adds this product to ShopCart, opens the popup and refreshes the cart
     * bar.
     */
    private void balance() {
        if (shopcart.isShow()) {
            shopcart.dismiss();
            // Checkout goes ahead only if this shop has a cart entry with items. A user id of null
            // sends the user to login instead.
            if (ShopCart.getShopItem(yxType, goodsDetail.shopID) != null && ShopCart.getGoodsItemsCount(yxType, goodsDetail.shopID) > 0) {
                if (ToolUser.getUserId() == null) {
                    LoginActivity.show(this);
                } else {
                    ShopCart.balance(yxType, this, goodsDetail.shopID, false);
                }
            }
        } else {
            ShopCart.add(yxType, goodsDetail);
            shopcart.show(getWindow(), ivCart, ShopCart.getGoodsItems(yxType, goodsDetail.shopID), shopcartListener);
            changeCartView();
        }
    }

    /**
     * Buying needs a signed-in user. Hotel goods go to the hotel order screen with the stay dates,
     * and other goods open the quantity dialog.
     */
    private void buy() {
        if (TextUtils.isEmpty(ToolUser.getUserId())) {
            LoginActivity.show(this);
        } else {
            if (goodsDetail.shopClassify == 2) {
                HotelOrderSubmitActivity.show(this, goodsDetail, inDate, outDate, day, yxType);
            } else {
                // The dialog is built once and reused, so the quantity chosen last time is still
                // set when it reopens.
                if (goodsBuyDialog == null)
                    goodsBuyDialog = new GoodsBuyDialog(this);
                goodsBuyDialog.show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Other screens can change the shared cart, so the recommendation list and cart bar are
        // refreshed whenever the page returns to the front.
        if (recommendAdapter != null)
            recommendAdapter.notifyDataSetChanged();
        // Skipped when initView closed the page for a missing id. changeCartView also returns
        // early until goodsDetail has loaded.
        if (!TextUtils.isEmpty(goodsId))
            changeCartView();
    }

    private GoodsBuyDialog goodsBuyDialog;

    private void changeCartView() {
        // Badge trace: a shop total of 150 items shows "99+", while 7 shows "7". setCartLayout
        // then switches the bar between its empty and filled styles.
        if (goodsDetail == null) return;
        int totalCount = ShopCart.getGoodsItemsCount(yxType, goodsDetail.shopID);
        if (totalCount > 99) {
            mTvShopNumber.setText("99+");
        } else {
            mTvShopNumber.setText(String.valueOf(totalCount));
        }
        setCartLayout(totalCount);
    }

    /**
     * Keeps the add-to-cart label in step with the popup's open state, and redraws the badge and
     * total after every add, subtract or remove made inside the popup.
     */
    private ShopCartLayout.ShopCartListener shopcartListener = new ShopCartLayout.ShopCartListener() {
        @Override
        public void show() {
            addCart.setText("去结算");
        }

        @Override
        public void dismiss() {
            addCart.setText("加入购物车");
        }

        @Override
        public void goodsItemAdd(ShopCartGoodsItem item) {
            onRefresh();
        }

        @Override
        public void goodsItemSub(ShopCartGoodsItem item) {
            onRefresh();
        }

        @Override
        public void goodsItemsRemove(List<ShopCartGoodsItem> items) {
            onRefresh();
        }

        @Override
        public void goodsItemRemove(ShopCartGoodsItem item) {
            onRefresh();
        }

        public void onRefresh() {
            changeCartView();
        }

    };

    /**
     * Quantity picker for normal goods. Its views are filled once in init from the activity's
     * goodsDetail at construction time.
     */
    private class GoodsBuyDialog extends Dialog {

        /**
         * Chosen quantity, kept between 1 and 99 by the minus and add buttons.
         */
        private int count = 1;
        private TextView buyCount;

        protected GoodsBuyDialog(Context context) {
            super(context);
            setCancelable(true);
            setContentView(R.layout.dialog_goods_buy);
            // A transparent window background lets the dialog layout's own shape show instead of
            // the default frame.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            init();
        }

        private void init() {
            // goods_photos
            ImageView photos = (ImageView) findViewById(R.id.icon);
            if (!TextUtils.isEmpty(goodsDetail.getMainPhotoUrl())) {
                PicassoUtils.picNoUtil(getContext(), goodsDetail.getMainPhotoUrl(), photos);
            }
            // price
            ((TextView) findViewById(R.id.tv_price)).setText(Util.format(goodsDetail.oldprice));
            TextView extraPrice = (TextView) findViewById(R.id.tv_price_tip);
            extraPrice.setVisibility(goodsDetail.isheadgoods() ? View.INVISIBLE : View.VISIBLE);
            extraPrice.setVisibility(View.INVISIBLE);
            // The discount tip is worked out once here, with count at 1, and is not recalculated
            // when the quantity changes.
            extraPrice.setText("权益券最高可减" + Util.format((goodsDetail.oldprice - goodsDetail.price) * count) + "元");
            // goo_title
            ((TextView) findViewById(R.id.tv_title)).setText(goodsDetail.name);
            // count
            buyCount = (TextView) findViewById(R.id.tv_goods_buy_count);
            buyCount.setText(String.valueOf(count));
            findViewById(R.id.iv_goods_minus).setOnClickListener(onClickListener);
            findViewById(R.id.iv_goods_add).setOnClickListener(onClickListener);
            findViewById(R.id.iv_ok).setOnClickListener(onClickListener);
            findViewById(R.id.iv_close).setOnClickListener(onClickListener);
        }

        private View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_close:
                        dismiss();
                        break;
                    case R.id.iv_goods_minus:
                        // Minus stops at 1 and add stops at 99. Each shows a toast instead of
                        // going past its limit.
                        if (count > 1) {
                            count = count - 1;
                            buyCount.setText(String.valueOf(count));
                        } else {
                            ToastUtil.showLong("至少要有一件");
                        }
                        break;
                    case R.id.iv_goods_add:
                        if (count < 99) {
                            count = count + 1;
                            buyCount.setText(String.valueOf(count));
                        } else {
                            ToastUtil.showLong("最多只能99件");
                        }
                        break;
                    case R.id.iv_ok:
                        // Builds a single-shop order holding only this product at the chosen count
                        // and sends it straight to order confirmation. The shared ShopCart is not
                        // changed.
                        ShopCartItem item = ShopCartItem.conver(goodsDetail);
                        ShopCartGoodsItem goodsItem = ShopCartGoodsItem.conver(goodsDetail);
                        goodsItem.setBuyCount(count);
                        item.add(goodsItem);
                        item.setCfshop(goodsDetail.getCfshop());
                        OrderConfirmActivity.balance(yxType, GoodsDetailActivity.this, item, true, false);
                        break;
                }
            }
        };

    }

    private void call(String tel) {
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * With items in the cart, it shows the shop's total to pay, the filled cart icon, the active
     * button style and the count badge. With an empty cart, it shows grey text with the "no items
     * chosen" label and hides the total and badge.
     */
    private void setCartLayout(int totalCount) {
        if (totalCount > 0) {
            tvTotalPrice.setText(Util.format(ShopCart.getShopPayMoneyCount(yxType, goodsDetail.shopID)));
            tvTotalPrice.setTextColor(getResources().getColor(R.color.color_title));
            ivCart.setImageResource(R.drawable.shopcar_y);
            tvTotalPrice.setVisibility(View.VISIBLE);
            tvTotalPriceSign.setTextColor(getResources().getColor(R.color.color_title));
            tvTotalPriceSign.setText("¥");
            addCart.setTextColor(Color.WHITE);
            addCart.setBackgroundResource(R.drawable.car_bg_gray_btn_y);
            mTvShopNumber.setVisibility(View.VISIBLE);
        } else {
            tvTotalPrice.setTextColor(Color.parseColor("#999999"));
            tvTotalPriceSign.setText("未选购商品");
            ivCart.setImageResource(R.drawable.shopcar);
            tvTotalPrice.setVisibility(View.INVISIBLE);
            tvTotalPriceSign.setTextColor(Color.parseColor("#999999"));
            addCart.setTextColor(Color.parseColor("#999999"));
            addCart.setBackgroundResource(R.drawable.car_bg_gray_btn);
            mTvShopNumber.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing before super stops a late login event from reloading data into a destroyed
        // activity.
        if (bus != null) {
            bus.dispose();
            bus = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng share API so a share started from iv_share can
        // complete its callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}

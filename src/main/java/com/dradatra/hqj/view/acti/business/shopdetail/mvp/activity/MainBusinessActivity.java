/*
 * Shows one shop's detail page: a header with rotating photos, a rating and action buttons, a
 * tabbed pager of goods, details and comments, a cart bar, and actions for sharing, collecting,
 * paying and chatting. afterCreate reads the shop id or "mid" from the launching intent and asks
 * MainBusinessPresenter for the shop. The presenter then calls setShopInfo, which builds the pages
 * in initView and fills the header in initData; later presenter callbacks such as collectSuccess
 * or changeCartView update the same views. Cart contents live in ShopCart, keyed by type and
 * shopId, so the cart bar, ShopCartDialog and the goods fragment each re-read it after every
 * change. onResume re-subscribes to login events, and onDestroy stops the photo timer and clears
 * the static view and the dialog.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.hubert.library.HighLight;
import com.app.hubert.library.NewbieGuide;
import com.google.gson.Gson;
import com.garnevel.administrator.dradatra.im.ImHelper;
import com.garnevel.administrator.dradatra.im.session.SessionHelper;
import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.MApplication;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.JfCommonModel;
import com.dradatra.hqj.RxHttp.ObjectObserver;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.cache.ACache;
import com.dradatra.hqj.coupon.ShopCouponDialog;
import com.dradatra.hqj.tool.ToolActivityAnim;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.util.PrefUtils;
import com.dradatra.hqj.view.acti.business.ShopPayState;
import com.dradatra.hqj.view.acti.business.http.HttpUtil;
import com.dradatra.hqj.view.acti.business.http.ResponseCallBack;
import com.dradatra.hqj.view.acti.business.map.ShopMapActivity;
import com.dradatra.hqj.view.acti.business.shopcart.ShopCartGoodsItem;
import com.dradatra.hqj.view.acti.business.shopcart.ShopCartLayout;
import com.dradatra.hqj.view.acti.business.shopdetail.base.BaseActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.GoodsListBean;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.ShopInfo;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.contract.MainBusinessContact;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.fragment.CommentFragment;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.fragment.GoodsListFragment;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.fragment.HotelGoodsListFragment;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.fragment.ShopDetailFragment;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.presenter.MainBusinessPresenter;
import com.dradatra.hqj.view.acti.business.shopdetail.rxbus.RxBus;
import com.dradatra.hqj.view.acti.business.shopdetail.rxbus.event.LoginSuccessEvent;
import com.dradatra.hqj.view.acti.business.shopdetail.transformer.PicassoRoundTransform;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.ToastUtils;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.UmengShareUtils;
import com.dradatra.hqj.view.acti.business.shopdetail.widget.AutoView;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.dradatra.hqj.view.acti.login.LoginActivity;
import com.dradatra.hqj.view.acti.pay.PayNormolActivity2;
import com.dradatra.hqj.view.acti.preferred.ShopCart;
import com.dradatra.hqj.view.custom.LoadingDialog;
import com.dradatra.hqj.view.fragment.page.user.PageUsersFragment;
import com.dradatra.hqj.view.fragment.page.user.been.MyInfo;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MainBusinessActivity extends BaseActivity implements MainBusinessContact.MainBusInessView, ViewPager.OnPageChangeListener {


    /**
     * KEY_YX_TYPE is set to 1 only by showYXMainBusiness. afterCreate reads it into type with a
     * default of 0.
     */
    public static final String KEY_YX_TYPE = "yx_type";
    public static final String KEY_ROLEID = "roleid";
    public static final String KEY_ID = "id";
    /**
     * These fields are filled by MainBusinessActivity$$ViewBinder. shuoImg receives the first shop
     * photo in initData and then each photo the timer runnable rotates to.
     */
    AutoView shuoImg;
    Toolbar toolbar;
    AppBarLayout appBar;
    CoordinatorLayout clBusinessContentParent;
    ImageButton btnCollect;
    ImageButton btnShare;
    CollapsingToolbarLayout ctlContent;
    ImageView imBg;
    ImageView imBgShare;
    ImageView imBgBack;
    ImageButton btnBack;
    ImageView ivShoplogo;
    TextView tvShopname;
    ImageView ivShoptype;
    RatingBar rbScore;
    TextView tvScore;
    TextView tvPerman;
    TextView tvPermonth;
    RelativeLayout rlNavi;
    ImageView rlCall;
    Button rlPay;
    TextView tvShopAddress;
    RelativeLayout rlSunofContent2;
    TextView tvShoptitle;
    TabLayout tlShopDetailTabs;
    ViewPager vpShopDetailList;
    RelativeLayout rlBack;
    NestedScrollView nsvMainContent;
    RelativeLayout rlPermonth;
    RelativeLayout rlContent2;
    RelativeLayout llContent3;
    TextView tvCountPrice;
    RelativeLayout rlCart;
    ImageView btnCart;
    ImageView ivImgbg;
    RelativeLayout rlShare;
    /**
     * A static copy of the rl_share view, needed because initHightLine is static. onDestroy clears
     * it only if it still points at this activity's view, so a newer instance's reference survives
     * an older instance's destruction.
     */
    private static RelativeLayout rlShare1;
    LinearLayout llBtn;
    TextView tvPriceHint;
    TextView btnPaySoon;
    TextView mShopNumber;
    private MyInfo myInfo;
    private String phone = null;
    private int role = 0;
    /**
     * Counts of successful shares per platform, read from prefs when the activity is constructed.
     * onWXReturn caps them at 3 and 1, so 4 minus their sum reaches 0 exactly when both caps are
     * reached.
     */
    public int WXnumber = PrefUtils.getInt(MApplication.getContext(), "WXnumber", 0);
    public int WXCIRCLEnumber = PrefUtils.getInt(MApplication.getContext(), "WXCIRCLEnumber", 0);

    private CommentFragment commentFragment;
    private GoodsListFragment goodsListFragment;
    private HotelGoodsListFragment hotelGoodsListFragment;
    private boolean mHightLine;
    private String mMIntro;
    private String mMPhotoUrl;
    private Disposable bus;
    private LoadingDialog loadingDialog;

    /**
     * 1 means the shop is collected and 0 means it is not. The value comes from ShopInfo, is
     * flipped by collectSuccess and cancelCollect, and decides which presenter call the collect
     * button makes.
     */
    private int isenshrine;
    private MainBusinessPresenter mPresenter = new MainBusinessPresenter(this);
    private List<String> pictureList;
    /**
     * Index of the photo the runnable last showed. It starts at 0 to match the first picture that
     * initData loads directly.
     */
    int currentImg = 0;
    private Handler handler = new Handler();
    /**
     * The rotation timer. It re-posts itself before doing any work, so it keeps running every 5000
     * ms until handler.removeCallbacks is called in initData or onDestroy.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // handler自带方法实现定时器
            handler.postDelayed(this, 5000);
            // Wraps the index. With 3 pictures, currentImg goes 0→1→2; at 2 (>= size−1) it is set
            // to −1, and the pre-increment below loads index 0 again.
            if (currentImg >= pictureList.size() - 1) {
                currentImg = -1;
            }
            // With an empty list every tick reloads the default drawable. resize(750, 650) keeps
            // each loaded photo at one fixed bitmap size.
            if (pictureList.size() != 0)
                Picasso.get().load("http://img.example/" + pictureList.get(++currentImg)).noPlaceholder().resize(750, 650).into(shuoImg);
            else Picasso.get().load(R.drawable.default_image).noPlaceholder().resize(750, 650).into(shuoImg);
        }
    };
    private ShopInfo mShopInfo;
    /**
     * Cached pay state for role 2 and role 5 shops: −1 means not yet asked, 0 means not supported
     * and 1 means supported. Only the rl_pay case reads it, and only the ShopPayState result sets
     * it.
     */
    private int canPay = -1;
    private String mRole;
    private String mMemberid;
    private String mRealname;
    private String mPhoneNumber;
    /**
     * 0 unless the intent carried KEY_YX_TYPE. It is passed as the first argument to every
     * ShopCart call and to the goods fragments, and in setShopInfo it decides whether Global's YX
     * params are set or cleared.
     */
    private int type;
    /**
     * Filled lazily from the intent by getShopId, then overwritten with the loaded shop's id in
     * initView.
     */
    private String shopId;
    private Dialog returnDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_business;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // rlShare1 is captured before initHightLine can run further down this method, because that
        // static helper highlights it.
        rlShare1 = (RelativeLayout) findViewById(R.id.rl_share);
        // On API 19 to 21, the toolbar is made status bar height plus 56dp tall and padded at the
        // top by the status bar height, so its content sits below the status bar. At density 3.0,
        // 56dp is 168px, and that is added to the status bar dimension.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {   //api19-21
            //重设 ToolBar 的高度
            toolbar.getLayoutParams().height = getAppBarHeight();
            //设置 ToolBar 的上内边距, 来与状态栏匹配
            toolbar.setPadding(
                    toolbar.getPaddingLeft(),
                    getStatusBarHeight(),
                    toolbar.getPaddingRight(),
                    toolbar.getPaddingBottom()
            );
        }
        setSupportActionBar(toolbar);
        // The action bar title is emptied so the only visible name is tvShoptitle, which fades in
        // as the header collapses.
        getSupportActionBar().setTitle("");

        // verticalOffset is 0 when the app bar is fully expanded and grows negative as it
        // collapses. With a scroll range of 400 and an offset of −100, the ratio is 0.25, so the
        // header images get alpha 0.75 and the title gets 0.25.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    imBg.setAlpha(1.0f);
                    imBgShare.setAlpha(1.0f);
                    imBgBack.setAlpha(1.0f);
                    tvShoptitle.setAlpha(0);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    imBg.setAlpha(0.0f);
                    imBgShare.setAlpha(0.0f);
                    imBgBack.setAlpha(0.0f);
                    tvShoptitle.setAlpha(1.0f);
                } else {
                    imBg.setAlpha(1.0f - ((float) (Math.abs(verticalOffset)) / (appBarLayout.getTotalScrollRange())));
                    imBgShare.setAlpha(1.0f - ((float) (Math.abs(verticalOffset)) / (appBarLayout.getTotalScrollRange())));
                    imBgBack.setAlpha(1.0f - ((float) (Math.abs(verticalOffset)) / (appBarLayout.getTotalScrollRange())));
                    tvShoptitle.setAlpha(((float) (Math.abs(verticalOffset)) / (appBarLayout.getTotalScrollRange())));
                }
            }
        });
        // A non-empty Global.tables hides the pay button but keeps its space (INVISIBLE). It is
        // also disabled and greyed here until initData enables it, so it cannot be tapped before
        // mShopInfo exists.
        if (!TextUtils.isEmpty(Global.tables))
            rlPay.setVisibility(View.INVISIBLE);
        rlPay.setEnabled(false);
        rlPay.setBackgroundResource(R.drawable.get_coupon_no);
        // The cached MyInfo JSON supplies the mobile number that shareReward sends. A parse
        // failure is only logged, which leaves mPhoneNumber null.
        String myInfoVal = ACache.get(this).getAsString("MyInfo");
        if (myInfoVal != null) {
            try {
                this.myInfo = new Gson().fromJson(myInfoVal, MyInfo.class);
                mPhoneNumber = myInfo.result.mobile;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The loading dialog stays up until the presenter calls showLoadSuccess or showLoadFail.
        loadingDialog = new LoadingDialog(this, "数据加载中...");
        loadingDialog.show();

        type = getIntent().getIntExtra(KEY_YX_TYPE, 0);
        // getShopId falls back to the KEY_ID extra. If that is empty too, the shop is loaded by
        // the "mid" extra, and that request carries no type.
        if (!TextUtils.isEmpty(getShopId())) {
            mPresenter.setShopInfo(shopId, ToolUser.getUserId(), type);
        } else {
            String mid = getIntent().getStringExtra("mid");
            mPresenter.setShopInfoByMid(mid, ToolUser.getUserId());
        }
        // The hightLine extra is set only by showMainBusinessNoRoleForHight. When true, the newbie
        // guide highlights the share area.
        mHightLine = getIntent().getBooleanExtra("hightLine", false);
        if (mHightLine) {
            initHightLine(this);
        }
    }

    @Override
    public void setShopInfo(ShopInfo info) {
        // A presenter response that arrives after the activity is finishing is dropped, so views
        // of a closing screen are not touched.
        if (isFinishing()) return;
        this.mShopInfo = info;
        // Type 1 stores the shop's discount and activity id in Global. Any other type clears them,
        // so values from an earlier type 1 shop are not carried over.
        if (type == 1)
            Global.setYxParams(info.getDiscount(), info.getActivityid());
        else Global.setYxParams(null, null);
        int goodsItemsCount = ShopCart.getGoodsItemsCount(type, info.getId());
        // The badge caps its text: 150 items show "99+", and 7 items show "7".
        if (goodsItemsCount > 99) {
            mShopNumber.setText("99+");
        } else {
            mShopNumber.setText(String.valueOf(goodsItemsCount));
        }
        initView(mShopInfo);
        initData(mShopInfo);
    }

    /**
     * Builds new fragments and a new adapter on every call, so a reload after a login event
     * replaces the pages. Classify 2 shops get the hotel goods list as their first page, and their
     * cart bar is hidden. The list always holds three pages: goods, detail, then comments.
     */
    private void initView(ShopInfo infoBean) {
        shopId = infoBean.getId();
        role = infoBean.getRole();
        xdType = infoBean.getXdType();
        mFragmentArrayList = new ArrayList<>();
        shopDetailFragment = new ShopDetailFragment();
        goodsListFragment = GoodsListFragment.getInstance(type);
        hotelGoodsListFragment = HotelGoodsListFragment.getInstance(type);
        commentFragment = new CommentFragment();
        ivShoplogo.setVisibility(View.VISIBLE);
        ivImgbg.setVisibility(View.VISIBLE);
        // This is the only place the choice between hotel and normal goods list is made. Both
        // fragments still receive the shop info below.
        if (infoBean.getClassify() == 2) {
            mFragmentArrayList.add(this.hotelGoodsListFragment);
            rlCart.setVisibility(View.GONE);
            btnCart.setVisibility(View.GONE);
            mShopNumber.setVisibility(View.GONE);
        } else mFragmentArrayList.add(goodsListFragment);
        mFragmentArrayList.add(shopDetailFragment);
        mFragmentArrayList.add(commentFragment);
        if (shopDetailFragment != null) {
            shopDetailFragment.setShopInfo(infoBean);
        }
        if (commentFragment != null) {
            commentFragment.setShopInfo(infoBean);
        }
        if (goodsListFragment != null) {
            goodsListFragment.setShopInfo(infoBean);
        }
        if (hotelGoodsListFragment != null) {
            hotelGoodsListFragment.setShopInfo(infoBean);
        }

        // A state pager adapter over mFragmentArrayList. Page titles come from
        // R.array.shop_coop_share by position, so that array needs at least three entries in
        // goods, detail, comment order.
        vpShopDetailList.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragmentArrayList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragmentArrayList.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getResources().getStringArray(R.array.shop_coop_share)[position];
            }
        });
        // Registering this activity routes page changes to onPageSelected, which shows the cart
        // bar only on the first page.
        vpShopDetailList.addOnPageChangeListener(this);
        tlShopDetailTabs.setupWithViewPager(vpShopDetailList);
        tlShopDetailTabs.setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * Fills the header from the shop info and enables the pay button; enablePayButton can grey it
     * out again. It also caches address, phone and alipay for the click handlers, and it restarts
     * the photo rotation.
     */
    private void initData(ShopInfo infoBean) {
        rlPay.setEnabled(true);
        rlPay.setBackgroundResource(R.drawable.get_coupon);
        String shoplogo = infoBean.getShoplogo();
        String name = infoBean.getName();
        String percapita = infoBean.getPercapita();
        double shopCount = ShopCart.getShopPayMoneyCount(type, infoBean.getId());
        double score = infoBean.getScore();
        int colSales = infoBean.getMonthlysales();
        isenshrine = infoBean.getIsenshrine();
        role = infoBean.getRole();
        xdType = infoBean.getXdType();
        address = infoBean.getAddress();
        phone = infoBean.getPhone();
        alipay = infoBean.getAlipay();
        // With a cart total above 0 the formatted amount is shown. Otherwise the amount is hidden
        // and the hint text replaces it.
        if (shopCount > 0) {
            tvCountPrice.setText(String.valueOf(Util.format(shopCount)));
            tvCountPrice.setVisibility(View.VISIBLE);
        } else {
            tvCountPrice.setVisibility(View.INVISIBLE);
            tvPriceHint.setText("未选购商品");
        }
        // An empty logo path uses the default drawable. Otherwise the logo is loaded with the
        // default image as placeholder. Both are cropped by PicassoRoundTransform.
        if (TextUtils.isEmpty(shoplogo))
            Picasso.get().load(R.drawable.default_image).transform(new PicassoRoundTransform()).into(ivShoplogo);
        else
            Picasso.get().load("http://img.example/" + shoplogo).placeholder(R.drawable.default_image).transform(new PicassoRoundTransform()).into(ivShoplogo);
        tvShopname.setText(name);
        // A missing per-person price hides the label but keeps its space. Otherwise it shows the
        // formatted price with "¥" and "/人".
        if (TextUtils.isEmpty(percapita))
            tvPerman.setVisibility(View.INVISIBLE);
        else {
            tvPerman.setVisibility(View.VISIBLE);
            tvPerman.setText("¥" + Util.format(percapita) + "/人");
        }
        tvScore.setText(Util.format1(score) + "分");
        tvPermonth.setText(String.valueOf(colSales));
        // 设定星级阈值。
        double temp = (double) ((int) score);
        temp += 0.5;
        if (score < temp) {
            score = temp - 0.5;
        } else if (score >= temp) {
            score = temp;
        }
        // The rounded double goes through its String form to become the float that setRating
        // needs.
        rbScore.setRating(Float.parseFloat(String.valueOf(score)));
        tvShopAddress.setText(address);
        tvShoptitle.setText(name);
        // The collect button's icon reflects isenshrine: 0 gets the outline drawable and anything
        // else the filled one.
        if (isenshrine == 0)
            btnCollect.setBackgroundResource(R.drawable.collection);
        else
            btnCollect.setBackgroundResource(R.drawable.collection_f);
        rlContent2.setVisibility(View.VISIBLE);
        ivShoptype.setBackgroundResource(infoBean.getRoleTypeIconResource());
        // The photo paths are copied out of the shop's picture list. The first one is shown
        // immediately and the timer continues from index 0.
        pictureList = new ArrayList<>();
        for (int i = 0; i < infoBean.getPicturelist().size(); i++) {
            pictureList.add(infoBean.getPicturelist().get(i).getAddress());
        }
        if (pictureList.size() != 0) {
            Picasso.get().load("http://img.example/" + pictureList.get(0)).placeholder(R.drawable.default_image).into(shuoImg);
        } else
            Picasso.get().load(R.drawable.default_image).placeholder(R.drawable.default_image).into(shuoImg);
        // Removing the runnable before posting it again keeps repeated initData calls from
        // stacking several rotation timers.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 5000);
    }

    private ShopDetailFragment shopDetailFragment;
    private List<String> mElementList;
    private List<List<GoodsListBean.ValueBean>> mGoodsList;
    private ArrayList<Fragment> mFragmentArrayList;

    /**
     * App bar height is the status bar height plus 56dp. Only the API 19 to 21 branch of
     * afterCreate uses it.
     */
    private int getAppBarHeight() {
        return getStatusBarHeight() + dip2px(56f);
    }

    /**
     * Looks up the system "status_bar_height" dimension by name. If the resource is not found it
     * returns 0, and the toolbar then gets no extra padding.
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Converts dp to px, rounding half up. For example, 10dp at density 2.75 gives 27.5 + 0.5 =
     * 28px.
     */
    private int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Every page change scrolls the outer NestedScrollView back to the top. The cart bar and badge
     * are visible only on page 0, the goods list.
     */
    @Override
    public void onPageSelected(int i) {
        vpShopDetailList.setCurrentItem(i);
        nsvMainContent.scrollTo(0, 0);
        if (vpShopDetailList.getCurrentItem() != 0) {
            rlCart.setVisibility(View.GONE);
            btnCart.setVisibility(View.GONE);
            mShopNumber.setVisibility(View.GONE);
        } else {
            // For classify 2 shops and role 2 or 5 shops, the method returns early and the cart
            // views keep their hidden state from initView or an earlier page change.
            if (mShopInfo.getClassify() == 2 || mShopInfo.getRole() == 2 || mShopInfo.getRole() == 5)
                return;
            rlCart.setVisibility(View.VISIBLE);
            btnCart.setVisibility(View.VISIBLE);
            mShopNumber.setVisibility(View.VISIBLE);
            mShopNumber.setText(String.valueOf(mShopNumber.getText()));
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    private String address;
    private String alipay;

    /**
     * Handles every click that MainBusinessActivity$$ViewBinder wires. ToolUser.getUserId()
     * returning null is treated as logged out: collect, share, pay and pay-soon then open
     * LoginActivity instead.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_collect:
                if (ToolUser.getUserId() == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else if (isenshrine == 1) {
                    mPresenter.cancelCollectShop(ToolUser.getUserId(), mShopInfo.getId());
                } else
                    mPresenter.collectShop(ToolUser.getUserId(), mShopInfo.getId());
                break;
            case R.id.btn_share:
                if (ToolUser.getUserId() == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // Shares through UmengShareUtils with the loaded shop's logo, name and
                // information. This path does not use this class's share() method.
                UmengShareUtils.shareShop(this, shopId, "http://img.example/" + mShopInfo.getShoplogo(), mShopInfo.getName(),
                        mShopInfo.getInformation(),
                        10, mShopInfo.getMemberid());
                break;
            case R.id.rl_navi:
                // Navigation needs a loaded shop. It passes the coordinates as strings to
                // ShopMapActivity.
                if (mShopInfo != null) {
                    ShopMapActivity.show(this, mShopInfo.getId(), mShopInfo.getName(), mShopInfo.getAddress(), String.valueOf(mShopInfo.getLatitude()), String.valueOf(mShopInfo.getLongitude()));
                }

                break;
            case R.id.rl_call:
                // ACTION_DIAL only opens the dialer with the number filled in. Without a phone
                // from the shop info, the tap does nothing.
                if (!TextUtils.isEmpty(phone)) {
                    String uri = "tel:" + phone;
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            case R.id.rl_pay:
                if (ToolUser.getUserId() == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // Role 2 and role 5 shops need canPay to be 1. On the first tap canPay is −1,
                    // so ShopPayState is queried and the result cached; a result of 1 opens the
                    // payment page. Later taps with 1 fall through to the direct call below, and
                    // taps with 0 only toast. All other roles go straight to PayNormolActivity2.
                    if (mShopInfo.getRole() == 5 || mShopInfo.getRole() == 2) {
                        if (canPay != 1) {
                            if (canPay == 0) {
                                ToastUtil.showLong("该商家暂不支持优惠买单功能");
                            } else {
                                loadingDialog.show();
                                ShopPayState.shopState(mShopInfo.getId(), new ShopPayState.ShopPayStateListener() {
                                    @Override
                                    public void onResult(int stateFlag) {
                                        loadingDialog.dismiss();
                                        canPay = stateFlag;
                                        if (canPay == 1) {
                                            PayNormolActivity2.show(MainBusinessActivity.this, mShopInfo.getMemberid(), mShopInfo.getName(), mShopInfo.getRole(),
                                                    type, mShopInfo.getCfshop());
                                        } else {
                                            ToastUtil.showLong("该商家暂不支持优惠买单功能");
                                        }
                                    }

                                    @Override
                                    public void onError(String errorInfo) {
                                        loadingDialog.dismiss();
                                        ToastUtil.showLong(errorInfo);
                                    }
                                });
                                return;
                            }
                            // Reached when canPay is 0. The toast has been shown, so payment does
                            // not open.
                            return;
                        }
                    }
                    PayNormolActivity2.show(this, mShopInfo.getMemberid(), mShopInfo.getName(), mShopInfo.getRole(),
                            type, mShopInfo.getCfshop());
                }
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_cart:
                // The cart dialog opens only when the cart has items. It is created on the first
                // tap and reused afterwards.
                if (ShopCart.getGoodsItemsCount(type, shopId) > 0) {
                    if (shopCartDialog == null)
                        shopCartDialog = new ShopCartDialog(this);
                    shopCartDialog.show();
                }
                break;
            case R.id.btn_pay_soon:
                if (ToolUser.getUserId() == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // Checkout requires a cart entry for this shop with at least one item.
                    // ShopCart.balance then takes over with this activity as context.
                    if (ShopCart.getShopItem(type, shopId) == null || ShopCart.getGoodsItemsCount(type, shopId) == 0) {
                        ToastUtils.setToast("请添加商品到购物车");
                        return;
                    }
                    ShopCart.balance(type, this, shopId, false);
                }
                break;

            case R.id.coupon_btn:
                // Coupons need a shop id, which getShopId or initView may have set.
                if (!TextUtils.isEmpty(shopId))
                    new ShopCouponDialog(this, shopId).show();
                break;
            case R.id.btn_msg:
                Log.d("MainBusinessActivity", "onViewClicked: 与商家在线聊天");
                // Starts the chat flow. showIM may first log in to IM before it opens the session.
                showIM();
                break;
        }
    }

    /**
     * Despite its name, this callback disables the pay button and restores the grey background.
     * The message argument is not displayed.
     */
    @Override
    public void enablePayButton(String message) {
        if (isFinishing()) return;
        rlPay.setBackgroundResource(R.drawable.get_coupon_no);
        rlPay.setEnabled(false);
    }

    /**
     * Setting isenshrine to 1 makes the next tap on the collect button cancel the collection.
     */
    @Override
    public void collectSuccess() {
        ToastUtils.setToast("收藏成功");
        isenshrine = 1;
        btnCollect.setBackgroundResource(R.drawable.collection_f);
    }

    @Override
    public void cancelCollect() {
        ToastUtils.setToast("取消收藏");
        isenshrine = 0;
        btnCollect.setBackgroundResource(R.drawable.collection);
    }

    @Override
    public void cancelCollectFail(String message) {
        ToastUtils.setToast(message);
    }

    /**
     * Re-reads the cart for this shop, updates the badge with the same 99+ cap, and restyles the
     * cart bar. onResume and the cart dialog's listener both call it.
     */
    @Override
    public void changeCartView() {
        int goodsItemsCount = ShopCart.getGoodsItemsCount(type, shopId);
        if (goodsItemsCount > 99) {
            mShopNumber.setText("99+");
        } else {
            mShopNumber.setText(String.valueOf(goodsItemsCount));
        }
        setCartLayout(goodsItemsCount);
    }

    /**
     * Resolves the shop id lazily from the KEY_ID extra, until initView replaces it with the id
     * from the loaded ShopInfo.
     */
    @Override
    public String getShopId() {
        if (TextUtils.isEmpty(shopId))
            shopId = getIntent().getStringExtra(KEY_ID);
        return shopId;
    }

    /**
     * Each launcher except showQrOrderMainBusiness resets Global's QR-order params to (null, 0)
     * before starting this activity. The Activity-taking variants also run ToolActivityAnim after
     * startActivity.
     */
    public static void showMainBusiness(Activity ctx, String id, String roleId) {
        Global.setQrOrderParams(null, 0);
        Intent intent = new Intent(ctx, MainBusinessActivity.class);
        intent.putExtra(KEY_ID, id);
        intent.putExtra(KEY_ROLEID, roleId);
        ctx.startActivity(intent);
        ToolActivityAnim.startAnim(ctx);
    }

    /**
     * The same launch as showMainBusiness, plus KEY_YX_TYPE = 1, which makes setShopInfo set the
     * YX params and makes type 1 select the matching ShopCart entries.
     */
    public static void showYXMainBusiness(Activity ctx, String id, String roleId) {
        Global.setQrOrderParams(null, 0);
        Intent intent = new Intent(ctx, MainBusinessActivity.class);
        intent.putExtra(KEY_ID, id);
        intent.putExtra(KEY_ROLEID, roleId);
        intent.putExtra(KEY_YX_TYPE, 1);
        ctx.startActivity(intent);
        ToolActivityAnim.startAnim(ctx);
    }

    /**
     * Takes a plain Context, so it skips the transition animation, which needs an Activity.
     */
    public static void showMainBusinessNoRole(Context ctx, String id) {
        Global.setQrOrderParams(null, 0);
        Intent intent = new Intent(ctx, MainBusinessActivity.class);
        intent.putExtra(KEY_ID, id);
        ctx.startActivity(intent);
    }

    public static void showMainBusinessNoRoleForHight(Activity ctx, String id, boolean hightLine) {
        Global.setQrOrderParams(null, 0);
        Intent intent = new Intent(ctx, MainBusinessActivity.class);
        intent.putExtra(KEY_ID, id);
        intent.putExtra("hightLine", hightLine);
        ctx.startActivity(intent);
        ToolActivityAnim.startAnim(ctx);
    }

    /**
     * The only launcher that stores non-null QR-order params in Global, using the caller's
     * parameter and time limit.
     */
    public static void showQrOrderMainBusiness(Context ctx, String id, String qrOrderParam, int qrLimitTime) {
        Global.setQrOrderParams(qrOrderParam, qrLimitTime);
        Intent intent = new Intent(ctx, MainBusinessActivity.class);
        intent.putExtra(KEY_ID, id);
        ctx.startActivity(intent);
    }

    /**
     * Static, so it reads the view from rlShare1 rather than from an instance field. It runs only
     * when the hightLine extra is true.
     */
    private static void initHightLine(Activity activity) {
        NewbieGuide.with(activity)
                .setLabel("guide20")
                .addHighLight(rlShare1, HighLight.Type.ROUND_RECTANGLE, 60)//添加高亮的view
                .setLayoutRes(R.layout.shops_hightline)//引导层布局
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the runnable stops the rotation timer. Otherwise the Handler would keep posting
        // it after the activity is destroyed.
        handler.removeCallbacks(runnable);
        if (rlShare1 == findViewById(R.id.rl_share)) rlShare1 = null;
        // Disposes the login-event subscription from onResume, then dismisses any showing loading
        // dialog and drops the reference.
        if (bus != null) bus.dispose();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }


    @Override
    public void showLoading() {

    }

    /**
     * Called by the presenter when loading succeeds, to close the dialog opened in afterCreate.
     */
    @Override
    public void showLoadSuccess() {
        loadingDialog.dismiss();
    }

    /**
     * A failed load shows the message and closes the dialog. The page stays open, with the pay
     * button still disabled.
     */
    @Override
    public void showLoadFail(String message) {
        ToastUtils.setToast(message);
        loadingDialog.dismiss();
    }

    @Override
    public void showDataError(String message) {
        ToastUtils.setToast(message);
    }

    @Override
    public void finishShop() {
        finish();
    }

    @Override
    public void getMenmberinfo(String realname, String mobile, String role, String memberid, String photoUrl) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The previous subscription is disposed first, so each resume leaves exactly one login
        // listener. A login event reloads the shop with the new user id, which refreshes
        // user-specific state such as isenshrine.
        if (bus != null) bus.dispose();
        bus = RxBus.getDefault().toObservable(LoginSuccessEvent.class)
                .subscribe(new Consumer<LoginSuccessEvent>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull LoginSuccessEvent loginSuccessEvent) throws Exception {
                        if (loginSuccessEvent instanceof Nullable) {
                            return;
                        }
                        mPresenter.setShopInfo(shopId, ToolUser.getUserId(), type);
                    }
                });
        // Refreshes the cart bar, for example after returning from checkout. The badge is then
        // hidden again off the goods page, and for role 2 or 5 or classify 2 shops.
        changeCartView();
        if (mShopInfo != null) {
            if (vpShopDetailList.getCurrentItem() != 0 || mShopInfo.getRole() == 5 || mShopInfo.getRole() == 2 || mShopInfo.getClassify() == 2)
                mShopNumber.setVisibility(View.GONE);
        }
    }


    /**
     * Switches the cart bar between two styles. With items it shows the white total, the active
     * cart icon and the active pay-soon button. With none it hides the total and badge and shows
     * the grey hint and buttons.
     */
    private void setCartLayout(int goodsCount) {
        if (goodsCount > 0) {
            tvCountPrice.setTextColor(getResources().getColor(R.color.white));
            tvCountPrice.setText(String.valueOf(Util.format(ShopCart.getShopPayMoneyCount(type, shopId))));
            btnCart.setImageResource(R.drawable.shopcar_y);
            tvCountPrice.setVisibility(View.VISIBLE);
            tvPriceHint.setText("¥");
            tvPriceHint.setTextColor(getResources().getColor(R.color.white));
            btnPaySoon.setTextColor(Color.WHITE);
            btnPaySoon.setBackgroundResource(R.drawable.car_bg_gray_btn_y);
            mShopNumber.setVisibility(View.VISIBLE);
        } else {
            tvCountPrice.setTextColor(Color.parseColor("#999999"));
            mShopNumber.setVisibility(View.GONE);
            btnCart.setImageResource(R.drawable.shopcar);
            tvPriceHint.setText("未选购商品");
            tvCountPrice.setVisibility(View.INVISIBLE);
            tvPriceHint.setTextColor(Color.parseColor("#999999"));
            btnPaySoon.setTextColor(Color.parseColor("#999999"));
            btnPaySoon.setBackgroundResource(R.drawable.car_bg_gray_btn);
        }
    }

    /**
     * Passes activity results on to UMShareAPI, which the share SDK needs in order to finish a
     * share.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private int xdType;
    ShopCartDialog shopCartDialog;

    /**
     * A full-screen translucent dialog with its own cart bar, wrapping a ShopCartLayout that lists
     * this shop's ShopCart items. Each listener callback refreshes the dialog, the goods fragment
     * and the activity's cart bar, in that order.
     */
    private class ShopCartDialog extends Dialog {

        ShopCartLayout shopcart;
        RelativeLayout rl_cart;
        ImageView btn_cart;
        TextView tv_price_hint;
        TextView tv_count_price;
        TextView btn_pay_soon;
        TextView shop_number;

        public ShopCartDialog(Context context) {
            super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            // The content view must be set before init, because init looks up every child with
            // findViewById.
            setContentView(R.layout.dialog_shopcart);
            init();
        }

        private void init() {
            shopcart = (ShopCartLayout) findViewById(R.id.shopcart);
            rl_cart = (RelativeLayout) findViewById(R.id.rl_cart);
            tv_price_hint = (TextView) findViewById(R.id.tv_price_hint);
            tv_count_price = (TextView) findViewById(R.id.tv_count_price);
            btn_pay_soon = (TextView) findViewById(R.id.btn_pay_soon);
            btn_pay_soon.setOnClickListener(onClickListener);
            btn_cart = (ImageView) findViewById(R.id.btn_cart);
            btn_cart.setOnClickListener(onClickListener);
            btn_pay_soon.setTextColor(Color.WHITE);
            btn_pay_soon.setBackgroundResource(R.drawable.car_bg_gray_btn_y);
            shop_number = (TextView) findViewById(R.id.shop_number);
        }

        /**
         * Refreshes the dialog's badge, with the same 99+ cap as the activity, and its total from
         * ShopCart.
         */
        private void reflush() {
            int goodsCount = ShopCart.getGoodsItemsCount(type, shopId);
            if (goodsCount > 99) {
                shop_number.setText("99+");
            } else {
                shop_number.setText(String.valueOf(goodsCount));
            }
            tv_count_price.setText(String.valueOf(Util.format(ShopCart.getShopPayMoneyCount(type, shopId))));
        }

        @Override
        public void show() {
            // The dialog is shown first so its window exists when the ShopCartLayout is shown with
            // it, anchored on btn_cart.
            super.show();
            shopcart.show(getWindow(), btn_cart, ShopCart.getGoodsItems(type, shopId), shopcartListener);
        }

        private ShopCartLayout.ShopCartListener shopcartListener = new ShopCartLayout.ShopCartListener() {

            // Refreshes the dialog, then the goods row for goodId, then the activity's cart bar.
            public void onRefresh(String goodId) {
                reflush();
                goodsListFragment.onRefresh(goodId);
                changeCartView();
            }

            @Override
            public void show() {
                reflush();
            }

            // The layout asks the whole dialog to close through this callback.
            @Override
            public void dismiss() {
                ShopCartDialog.this.dismiss();
            }

            @Override
            public void goodsItemsRemove(List<ShopCartGoodsItem> list) {
                reflush();
                goodsListFragment.onRefresh();
                changeCartView();
            }

            @Override
            public void goodsItemRemove(ShopCartGoodsItem item) {
                // Removing, decreasing or adding a single item all go through onRefresh with that
                // item's good id.
                onRefresh(item.getGoodId());
            }

            @Override
            public void goodsItemSub(ShopCartGoodsItem item) {
                onRefresh(item.getGoodId());
            }

            @Override
            public void goodsItemAdd(ShopCartGoodsItem item) {
                onRefresh(item.getGoodId());
            }
        };

        private View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // btn_cart collapses the cart layout. btn_pay_soon checks out, or opens login when
                // logged out, and closes the dialog in both cases.
                switch (v.getId()) {
                    case R.id.btn_cart:
                        shopcart.dismiss();
                        break;
                    case R.id.btn_pay_soon:
                        if (ToolUser.getUserId() == null) {
                            startActivity(new Intent(MainBusinessActivity.this, LoginActivity.class));
                        } else {
                            ShopCart.balance(type, MainBusinessActivity.this, shopId, false);
                        }
                        ShopCartDialog.this.dismiss();
                        break;
                }
            }
        };
    }

    private String mZh;

    /**
     * Builds the share page URL from HttpPath.WUWUDITU_PATH. For shopId "42" it ends in
     * "share/shop.html?shopid=42".
     */
    public void shareShop(Activity ctx, String shopId, String iconUrl, String title, String intro) {
        String url = HttpPath.WUWUDITU_PATH + "share/shop.html" + "?shopid=" + shopId;
        share(ctx, title, iconUrl, intro, url);
    }

    /**
     * An empty url is rejected with a toast. The title, photo, intro and url are stored in fields
     * because the share board callback runs later and reads them from there.
     */
    public void share(Activity ctx, String title, String photoUrl, String intro, String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showLong("分享url地址不能为空");
            return;
        }
        this.mMTitle = title;
        this.mMPhotoUrl = photoUrl;
        this.mMIntro = intro;
        this.mMUrl = url;
        // Three platforms are listed, plus a custom button whose keyword
        // "umeng_sharebutton_custom" is matched again in shareBoardlistener.
        new ShareAction(ctx).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                .addButton("复制链接", "umeng_sharebutton_custom", "lianjie", "info_icon_1")
                .setShareboardclickCallback(shareBoardlistener)
                .open();
    }

    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // A null platform means the custom button was tapped. Its keyword is checked before
            // the stored url is copied to the clipboard as a raw URI.
            if (share_media == null) {
                if (snsPlatform.mKeyword.equals("umeng_sharebutton_custom")) {
                    //下面是复制到剪切板
                    ClipboardManager cm = (ClipboardManager) getSystemService(
                            Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newRawUri("Label", Uri.parse(mMUrl));
                    cm.setPrimaryClip(mClipData);
                    ToastUtil.showLong("链接已复制成功");
                }
            } else {
                // Any real platform gets a web share built from the stored fields, with
                // shareListener reporting the outcome.
                UMWeb web = new UMWeb(mMUrl);
                web.setTitle(mMTitle);//标题
                web.setThumb(new UMImage(MainBusinessActivity.this, mMPhotoUrl));  //缩略图
                web.setDescription(mMIntro);//描述

                new ShareAction(MainBusinessActivity.this)
                        .setPlatform(share_media)
                        .withMedia(web)
                        .setCallback(shareListener).share();
            }
        }
    };
    private String mMemberType;
    private String mMUrl;
    private String mMTitle;

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        // Only results from WEIXIN and WEIXIN_CIRCLE count toward the share task. This is matched
        // by comparing the enum's string form.
        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (platform.toString().equals("WEIXIN")) {
                onWXReturn(0);
            } else if (platform.toString().equals("WEIXIN_CIRCLE")) {
                onWXReturn(1);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showLong("分享失败！");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.showLong("分享已取消！");
        }
    };

    /**
     * Counts one successful share and shows progress. Code 0 raises WXnumber up to 3, and code 1
     * raises WXCIRCLEnumber up to 1; each is saved to prefs. With 2 and 1, one more code 0 share
     * makes 4 − 3 − 1 = 0, which requests the reward and shows the finish dialog.
     */
    private void onWXReturn(int code) {
        if (code == 0) {
            if (WXnumber < 3) {
                WXnumber++;
                PrefUtils.setInt(getApplicationContext(), "WXnumber", WXnumber);
            }
        } else if (code == 1) {
            if (WXCIRCLEnumber == 0) {
                WXCIRCLEnumber++;
                PrefUtils.setInt(getApplicationContext(), "WXCIRCLEnumber", WXCIRCLEnumber);
            }
        }
        if (4 - WXnumber - WXCIRCLEnumber == 0) {
            shareReward();
            showFinishDialog();
        } else {
            // The dialog cannot be cancelled, so it closes only through its two buttons. It shows
            // the shares still needed; for example, 1 and 0 leave 3.
            final Dialog dialog = new Dialog(MainBusinessActivity.this);
            dialog.setCancelable(false);
            //注:这里是自定义布局,此处为自定义控件和按钮
            dialog.setContentView(R.layout.task_all);
            TextView dialog_tv = dialog.findViewById(R.id.tv_number);
            dialog_tv.setText(String.valueOf(4 - WXnumber - WXCIRCLEnumber));
            Button btn = dialog.findViewById(R.id.btn_continue);
            TextView textView = dialog.findViewById(R.id.tv_return);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // "Continue" opens the same share as the share button before closing the dialog.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UmengShareUtils.shareShop(MainBusinessActivity.this, shopId, "http://img.example/" + mShopInfo.getShoplogo(), mShopInfo.getName(),
                            mShopInfo.getInformation(),
                            10, mShopInfo.getMemberid());
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }


    /**
     * Both buttons of this non-cancellable dialog only dismiss it.
     */
    private void showFinishDialog() {
        final Dialog dialog = new Dialog(MainBusinessActivity.this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.task_all_finish);
        TextView textView = dialog.findViewById(R.id.tv_return_all);
        Button btn_continue = dialog.findViewById(R.id.btn_continue_finish);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sends the mobile number read from the cached MyInfo in afterCreate, which may be null, along
     * with the user hash. The server's message or error is shown as a toast.
     */
    private void shareReward() {
        Api.shareReward(mPhoneNumber, ToolUser.getHash(), new ObjectObserver<JfCommonModel>() {
            @Override
            public void onResult(JfCommonModel model) {
                ToastUtil.showLong(model.getMsg());
            }

            @Override
            public void onError(String errorInfo) {
                ToastUtil.showLong(errorInfo);
            }
        });
    }

    /**
     * If IM is already logged in, the chat opens directly. Otherwise a non-empty real name is
     * required before PageUsersFragment.loadImAccount logs in, and a successful login continues to
     * getShopAccoutid.
     */
    private void showIM() {
        if (ImHelper.isLogin()) {
            getShopAccoutid();
        } else {
            if (TextUtils.isEmpty(Global.getUser().realname)) {
                ToastUtil.showLong("请先完善用户姓名！");
                return;
            }
            PageUsersFragment.loadImAccount(new ImHelper.ImLoginListener() {
                @Override
                public void onSuccess() {
                    getShopAccoutid();
                }

                @Override
                public void onFailed(int code) {
                    ToastUtil.showLong("登录物物家园失败" + code + ",请稍候再试！");
                }

                @Override
                public void onException(Throwable throwable) {
                    throwable.printStackTrace();
                    ToastUtil.showLong("登录物物家园失败,请稍候再试！");
                }
            });
        }
    }

    /**
     * Opens a one-to-one chat with the shop. A non-empty accid from ShopInfo is used directly.
     * Otherwise HttpUtil.imShopToken is asked for the shop's chat account, and the session opens
     * with the returned account.
     */
    private void getShopAccoutid() {
        // With no accid, the loading dialog is shown while the token request runs. All
        // three callbacks dismiss it.
        if (TextUtils.isEmpty(mShopInfo.getAccid())) {
            if (loadingDialog != null)
                loadingDialog.show();
            HttpUtil.imShopToken(mShopInfo.getId(), mShopInfo.getName(), mShopInfo.getMemberid(), new ResponseCallBack<PageUsersFragment.ImAccount>() {
                @Override
                public void onSuccess(PageUsersFragment.ImAccount imAccount) {
                    if (loadingDialog != null) loadingDialog.dismiss();
                    SessionHelper.startP2PSession(MainBusinessActivity.this, imAccount.account);
                }

                @Override
                public void onError(Exception e) {
                    if (loadingDialog != null) loadingDialog.dismiss();
                    e.printStackTrace();
                    ToastUtil.showLong("获取商家聊天账号失败,请稍候再试！");
                }

                @Override
                public void onFail(int code, String msg) {
                    if (loadingDialog != null) loadingDialog.dismiss();
                    ToastUtils.setToast(msg);
                }
            });
        } else
            SessionHelper.startP2PSession(this, mShopInfo.getAccid());
    }
}

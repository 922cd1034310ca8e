/*
 * Shows a shop's take-delivery orders in two swipeable tabs, with the shop's logo, name and three
 * amounts above them. show packs the info item into the intent, and initView reads it back, fills
 * the header, then builds one list fragment per state and hands both to a pager that the tab
 * layout mirrors. The fragments report amounts back through OnUpdate, which overwrites the three
 * amount text views.
 */
package com.dradatra.hqj.view.acti.takedelivery;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.tool.PicassoUtils;
import com.dradatra.hqj.util.StatusBarUtil;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class TakeDeliveryOrderListActivity extends KBaseActivity implements ViewPager.OnPageChangeListener, OnUpdateListener {
    /**
     * Extra key shared by show, which writes the item, and initView, which reads it back.
     */
    private static final String KEY_ITEM = "item";
    private TakeDeliveryInfoItem mInfoItem;
    private TakeDeliveryOrderListFragment takeDeliveryOrderListFragment1;
    private TakeDeliveryOrderListFragment takeDeliveryOrderListFragment2;
    //存储子Fragment的集合
    private ArrayList<Fragment> mFragmentArrayList;

    /**
     * State values passed to the fragments as their type; the fragment opens order details only
     * for "1", so only rows in the first tab lead to the detail screen.
     */
    public static final String STATE_GET = "1";
    public static final String STATE_USER = "2";


    TextView tvTitle;
    RoundedImageView ivLogo;
    TextView tvShopName;
    TextView tvTotalprice;
    TextView tvThawedprice;
    TextView tvAvailableprice;
    TabLayout tlOrderTabs;
    ViewPager vpOrderList;

    @Override
    public int getContentViewId() {
        return R.layout.activity_take_delivery_order_list;
    }

    @Override
    public void initView() {
        //状态栏是否为黑色
        StatusBarUtil.setStatusBarMode(this, true, R.color.bg_grey);
        // A missing item ends the activity before any view or fragment is set up, so the rest of
        // initView can assume mInfoItem is non-null.
        mInfoItem = (TakeDeliveryInfoItem) getIntent().getSerializableExtra(KEY_ITEM);
        if (mInfoItem == null) {
            ToastUtil.showLong("参数错误");
            finish();
            return;
        }
        initTakeDeliveryInfoView(mInfoItem);
        mFragmentArrayList = new ArrayList<>();
        takeDeliveryOrderListFragment1 = TakeDeliveryOrderListFragment.newInstance(STATE_GET, mInfoItem, this);
        takeDeliveryOrderListFragment2 = TakeDeliveryOrderListFragment.newInstance(STATE_USER, mInfoItem, this);
        mFragmentArrayList.add(takeDeliveryOrderListFragment1);
        mFragmentArrayList.add(takeDeliveryOrderListFragment2);
        // The adapter returns the two fragments built above rather than creating new ones, so
        // position 0 is the STATE_GET list and position 1 the STATE_USER list.
        vpOrderList.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentArrayList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentArrayList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Tab titles come from the string array by position, so the array needs at least
                // as many entries as there are fragments, here two.
                return getResources().getStringArray(R.array.take_delivery_order_type)[position];
            }
        });
        vpOrderList.addOnPageChangeListener(this);
        tlOrderTabs.setupWithViewPager(vpOrderList);
        tlOrderTabs.setTabMode(TabLayout.MODE_FIXED);
    }

    private void initTakeDeliveryInfoView(TakeDeliveryInfoItem infoItem) {
        if (TextUtils.isEmpty(infoItem.getShoplogo()))
            ivLogo.setImageResource(R.drawable.default_image);
        else
            PicassoUtils.picUtil(infoItem.getShoplogo(), ivLogo);

        tvShopName.setText(infoItem.getShopname());
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    public void onClick() {
        finish();
    }

    public static void show(Context context, TakeDeliveryInfoItem itemBase) {
        Intent intent = new Intent(context, TakeDeliveryOrderListActivity.class);
        intent.putExtra(KEY_ITEM, itemBase);
        context.startActivity(intent);
    }

    /**
     * Both fragments call this after each successful page load, so the amounts shown are those
     * from whichever tab loaded last.
     */
    @Override
    public void OnUpdate(String total, String thawd, String availabl) {
        tvTotalprice.setText(total);
        tvThawedprice.setText(thawd);
        tvAvailableprice.setText(availabl);
    }

    @Override
    public void OnUpdate() {

    }
}

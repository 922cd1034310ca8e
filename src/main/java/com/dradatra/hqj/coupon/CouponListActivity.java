/*
 * Screen with four tabs of coupon lists, each tab a CouponListFragment built for the index of its
 * title. The pager adapter serves fragments from mFragments and the sliding tab layout follows the
 * pager. The back button finishes the screen and the info icon opens a rules dialog.
 */
package com.dradatra.hqj.coupon;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.StatusBarCompat.StatusBarCompat;

import java.util.ArrayList;

public class CouponListActivity extends KBaseActivity implements OnTabSelectListener {
    /**
     * Package-private so the view binder can assign them.
     */
    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Order matches the indexes 0 to 3 passed to getInstances below; both arrays must keep the
     * same length.
     */
    private final String[] mTitles = {"平台券", "未使用", "已使用", "已过期"};
    private CouponListFragment mCouponListFragment;

    @Override
    public int getContentViewId() {
        return R.layout.activity_tab_coupon;
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_title));
        mCouponListFragment = new CouponListFragment();
        mFragments.add(CouponListFragment.getInstances(0));
        mFragments.add(CouponListFragment.getInstances(1));
        mFragments.add(CouponListFragment.getInstances(2));
        mFragments.add(CouponListFragment.getInstances(3));
        // Fragments are added before the adapter is set because getCount reads the list size.
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(this);
        // Marks the first tab as selected on entry.
        tabLayout.onPageSelected(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void onViewClicked(View view) {
        // Ids come from the two click bindings made by the view binder.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_info:
                showRuleDialog();
                break;
        }
    }


    /**
     * ViewPager适配器
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexed by the same position as mFragments.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    public static void show(Context context) {
        context.startActivity(new Intent(context, CouponListActivity.class));
    }

    /**
     * 优惠券规则按钮弹出框
     */
    private void showRuleDialog() {
        // Cancelable dialog whose close icon dismisses it.
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_coupon_rule);
        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}

/*
 * Hosts the recharge-record screen: one RechargeFragment with three tabs, each page a
 * RechargeListFragment built from FRAGMENT_TYPES. The requested tab travels as the KEY_TAB Intent
 * extra, then into the fragment's arguments, and from there to the ViewPager. A later Intent to
 * the running activity switches tabs through onNewIntent and setCurrentItem. initView reuses a
 * fragment that the FragmentManager has restored instead of adding a second one.
 */
package com.dradatra.hqj.view.acti.deduction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradatra.R;
import com.dradatra.hqj.util.StatusBarUtil;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.base.BaseFragment;

public class RechargeListActivity extends KBaseActivity {

    /**
     * These are pager positions, passed as the KEY_TAB value; they index FRAGMENT_TYPES and
     * TAB_NAMES.
     */
    public final static int TAB_SUCCESS = 0;
    public final static int TAB_UNPAID = 1;
    public final static int TAB_FAIL = 2;
    public static final String KEY_TAB = "tab";

    /**
     * The list state of each page: position 0 holds state 1 (success), position 1 state 0 (unpaid)
     * and position 2 state 2 (fail), matching TAB_* rather than the RechargeItem state values.
     * Each launch makes its own pages.
     */
    private static final int[] FRAGMENT_TYPES = {1, 0, 2};
    /**
     * Indexes must line up with FRAGMENT_TYPES.
     */
    private static final String[] TAB_NAMES =
            {"充值成功", "待支付", "充值失败"};
    private RechargeFragment rechargeFragment;

    @Override
    public int getContentViewId() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        return R.layout.activity_fragment;
    }

    @Override
    public void initView() {
        // After recreation the FragmentManager has already put the restored fragment back into
        // fragment_container. Adding a new one would place two fragments there, so the restored
        // one is kept along with its own tab.
        Fragment existing = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (existing instanceof RechargeFragment) {
            rechargeFragment = (RechargeFragment) existing;
            return;
        }
        rechargeFragment = RechargeFragment.getInstance(getIntent().getIntExtra(KEY_TAB, TAB_SUCCESS));
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, rechargeFragment).commit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra means TAB_SUCCESS.
        int tab = intent.getIntExtra(KEY_TAB, TAB_SUCCESS);
        if (rechargeFragment != null) {
            rechargeFragment.setCurrentItem(tab);
        }
    }

    /**
     * Without an extra the screen opens on TAB_SUCCESS.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, RechargeListActivity.class));
    }

    public static void show(Context context, int tab) {
        Intent intent = new Intent(context, RechargeListActivity.class);
        intent.putExtra(KEY_TAB, tab);
        context.startActivity(intent);
    }

    public static class RechargeFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
        private int mTab;
        TabLayout tlOrderTabs;
        ViewPager vpOrderList;
        TextView tvTitle;

        /**
         * The tab goes in the arguments Bundle so that it survives when the fragment is recreated.
         */
        public static RechargeFragment getInstance(int tab) {
            RechargeFragment fragment = new RechargeFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_TAB, tab);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        protected void afterCreate(Bundle savedInstanceState) {
            initView();
        }

        private void initView() {
            if (getArguments() != null) {
                // Without arguments mTab stays 0, which is TAB_SUCCESS.
                mTab = getArguments().getInt(KEY_TAB);
            }
            tvTitle.setText("充值管理");
            // The child fragment manager keeps the pages owned by this fragment. The state adapter
            // may drop page fragments and rebuild them later through getItem.
            vpOrderList.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {

                @Override
                public Fragment getItem(int position) {
                    // For example, position 1, the unpaid tab, asks for a list of type 0.
                    return RechargeListFragment.getInstances(FRAGMENT_TYPES[position]);
                }

                @Override
                public int getCount() {
                    return FRAGMENT_TYPES.length;
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return TAB_NAMES[position];
                }
            });

            vpOrderList.addOnPageChangeListener(this);
            // setupWithViewPager takes its tab labels from getPageTitle, so it must run after
            // setAdapter. The current item is set last so that the tabs follow it.
            tlOrderTabs.setupWithViewPager(vpOrderList);
            tlOrderTabs.setTabMode(TabLayout.MODE_FIXED);
            vpOrderList.setCurrentItem(mTab);
        }

        /**
         * vpOrderList is null before the view is bound and after onDestroyView unbinds it; a call
         * made then is ignored.
         */
        public void setCurrentItem(int item) {
            if (vpOrderList != null) {
                vpOrderList.setCurrentItem(item);
            }
        }

        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_back:
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                    break;

            }
        }

        @Override
        protected int getLayoutId() {
            return R.layout.fragment_order_list;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            ButterKnife.unbind(this);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * The page-change callbacks do nothing; the tab layout tracks the pager by itself.
         */
        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}

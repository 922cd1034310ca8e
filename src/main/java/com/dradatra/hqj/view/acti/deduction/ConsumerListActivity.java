/*
 * Hosts a three-tab list of consumption orders. The activity adds a single ConsumerFragment to
 * fragment_container and passes it the start tab from the intent; later intents only switch that
 * fragment's tab. ConsumerFragment puts one ConsumerListFragment per tab into a ViewPager linked
 * to a TabLayout. Each tab uses the same number, 0 to 2, as its position, its TAB_NAMES index and
 * its ConsumerListFragment type.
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

public class ConsumerListActivity extends KBaseActivity {
    /**
     * Intent and argument key for the start tab. TAB_NORMAL, TAB_AA and TAB_YX name its three
     * positions.
     */
    public static final String KEY_TAB = "tab";
    public static final int TAB_NORMAL = 0;
    public static final int TAB_AA = 1;
    public static final int TAB_YX = 2;
    private static final String[] TAB_NAMES = new String[]{"充值消费订单", "AA消费订单", "优选商城订单"};

    private ConsumerFragment mFragment;

    @Override
    public int getContentViewId() {
        // Sets the status bar mode as a side effect before returning the layout id.
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        return R.layout.activity_fragment;
    }

    @Override
    public void initView() {
        // After re-creation the fragment manager already holds the restored ConsumerFragment.
        // Reusing it keeps a second one from being added on top.
        Fragment existing = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (existing instanceof ConsumerFragment) {
            mFragment = (ConsumerFragment) existing;
            return;
        }
        mFragment = ConsumerFragment.getInstance(getIntent().getIntExtra(KEY_TAB, 0));
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, mFragment).commit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads the tab from the new intent, because getIntent still returns the intent that first
        // started the activity. Nothing happens while no fragment is held.
        int tab = intent.getIntExtra(KEY_TAB, 0);
        if (mFragment != null) {
            mFragment.setCurrentItem(tab);
        }
    }

    public static class ConsumerFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
        TabLayout tlOrderTabs;
        ViewPager vpOrderList;
        TextView tvTitle;

        private int mTab;

        /**
         * Created for each ConsumerFragment instance. The order must match TAB_NAMES.
         */
        private final Fragment[] FRAGMENTS = new Fragment[]{ConsumerListFragment.getInstances(0), ConsumerListFragment.getInstances(1),
                ConsumerListFragment.getInstances(2)};

        public static ConsumerFragment getInstance(int tab) {
            ConsumerFragment fragment = new ConsumerFragment();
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
                mTab = getArguments().getInt(KEY_TAB);
            }

            tvTitle.setText("物物豆消费明细");
            // Hands out the fixed instances in FRAGMENTS, so this parent has one
            // ConsumerListFragment per tab. getCount and getPageTitle must stay in step with both
            // arrays.
            vpOrderList.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {

                @Override
                public Fragment getItem(int position) {
                    return FRAGMENTS[position];
                }

                @Override
                public int getCount() {
                    return FRAGMENTS.length;
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return TAB_NAMES[position];
                }
            });

            vpOrderList.addOnPageChangeListener(this);
            // Tab titles come from the pager adapter's getPageTitle, so the adapter must be set
            // before this call.
            tlOrderTabs.setupWithViewPager(vpOrderList);
            tlOrderTabs.setTabMode(TabLayout.MODE_FIXED);
            // ViewPager clamps an out-of-range tab to the nearest valid page.
            vpOrderList.setCurrentItem(mTab);
        }

        public void setCurrentItem(int tab) {
            // The field is null before the views are bound and again after onDestroyView unbinds
            // them, so a new intent that arrives then is ignored.
            if (vpOrderList != null) {
                vpOrderList.setCurrentItem(tab);
            }
        }

        @Override
        protected int getLayoutId() {
            return R.layout.fragment_order_list;
        }

        public void onClick(View v) {
            if (v.getId() == R.id.btn_back) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Marks the newly selected child list as visible to the user.
            FRAGMENTS[position].setUserVisibleHint(true);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Unbinding nulls the view fields, which is why setCurrentItem checks for null.
            ButterKnife.unbind(this);
        }
    }

    public static void show(Context context) {
        // Without the extra, the activity opens on tab 0.
        Intent intent = new Intent(context, ConsumerListActivity.class);
        context.startActivity(intent);
    }

    public static void show(Context context, int tab) {
        Intent intent = new Intent(context, ConsumerListActivity.class);
        intent.putExtra(KEY_TAB, tab);
        context.startActivity(intent);
    }
}

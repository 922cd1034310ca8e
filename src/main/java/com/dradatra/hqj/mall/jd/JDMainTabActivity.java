/*
 * Hosts a tab strip and pager of JDGoodsListFragment pages, one per hard-coded category, plus a
 * sort popup anchored to the sort icon. initView resets the static sort and builds the tabs
 * through loadTabs and initData. Each fragment reads JDMainTabActivity.sort whenever it loads, so
 * a popup choice affects every tab, but only the tab on screen is refreshed at once.
 */
package com.dradatra.hqj.mall.jd;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.util.ScreenUtil;
import com.dradatra.hqj.util.StatusBarUtil;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.custom.CustomPopWindow;

import java.util.ArrayList;
import java.util.List;

public class JDMainTabActivity extends KBaseActivity implements ViewPager.OnPageChangeListener {
    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.color_title);
        // sort is static and outlives this activity; resetting it here starts each new screen at
        // 0, the value the sales-count option sets.
        sort = 0;
        loadTabs();
    }

    private void loadTabs() {
        // ids and names are paired by index, 15 of each. An extra id without a name would throw in
        // the loop, and extra names are ignored.
        int[] ids = { 1, 2, 10,  22, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33,34};
        String[] names = {"好券商品", "超级大卖场", "9.9专区", "热销爆品", "数码家电", "超市", "母婴玩具", "家具日用", "美妆穿搭", "医药保健", "图书文具", "今日必推", "王牌好货", "秒杀商品", "拼购商品"};

        List<JDCategory> list = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            JDCategory item = new JDCategory();
            item.id = ids[i];
            item.name = names[i];
            list.add(item);
        }
        initData(list);
    }

    public void initData(List<JDCategory> result) {


        // A null or empty list hides the tab strip and leaves the pager without an adapter.
        if (result == null || result.size() == 0) {
            mTabs.setVisibility(View.GONE);
            return;
        }


        tabnames = new ArrayList<>();
        mFragmentArrayList = new ArrayList<>();
        for (JDCategory item : result) {
            tabnames.add(item.name);
            // All fragments are created up front; getItem returns these same instances, and
            // refresh is called on them by position.
            mFragmentArrayList.add(JDGoodsListFragment.newInstance(item.id));
        }

        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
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
                return tabnames.get(position);
            }
        });
        mViewPager.addOnPageChangeListener(this);
        mTabs.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(0);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Shared with every JDGoodsListFragment, which passes it to Api.getJDGoodsList: 0 for sales, 1
     * for price low, 2 for price high.
     */
    public static int sort;
    TabLayout mTabs;
    ViewPager mViewPager;
    TextView tvTitle;
    private ArrayList<JDGoodsListFragment> mFragmentArrayList;
    private List<String> tabnames;
    ImageView ivSort;
    private CustomPopWindow mPopWindow;

    /**
     * The popup and its listener are built once and reused. A choice stores the new sort,
     * refreshes the current tab's fragment, then dismisses the popup.
     */
    private void showSortPopWindows() {
        if (mPopWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.jd_pop_sort, null);
            mPopWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(view).create();


            RadioGroup rgSort = (RadioGroup) view.findViewById(R.id.rg_sort);
            rgSort.setOnCheckedChangeListener((group, checkedId) -> {
                switch (checkedId) {
                    case R.id.rb_price_high:
                        sort = 2;
                        break;
                    case R.id.rb_price_low:
                        sort = 1;
                        break;
                    case R.id.rb_sale_num:
                        sort = 0;
                        break;
                }
                // Only the visible tab reloads now. Other tabs pick up the new sort on their next
                // refresh, such as when they are resumed.
                mFragmentArrayList.get(mViewPager.getCurrentItem()).refresh();
                mPopWindow.dissmiss();
            });


        }
        // Drops the popup below the sort icon, 5dp lower than its bottom edge.
        mPopWindow.showAsDropDown(ivSort, 0, ScreenUtil.dip2px(this, 5));

    }

    /**
     * Indexes outside 0 to count-1 are ignored rather than passed to the pager.
     */
    public void setCurrentItem(int i) {
        if (i < 0 || i >= mFragmentArrayList.size()) {
            return;
        }
        mViewPager.setCurrentItem(i);
    }

    /**
     * Called by the generated binder for both the back button and the sort icon.
     */
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_sort:
                showSortPopWindows();
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.jd_activity_tab_fragments;
    }
}

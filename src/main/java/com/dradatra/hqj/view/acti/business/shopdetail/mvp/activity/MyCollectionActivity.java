/*
 * Shows two tabs, a GoodsCollectionFragment and a ShopCollectionFragment, in a pager whose page
 * titles come from a string array. getLayoutId and afterCreate override BaseActivity to supply the
 * layout and to build the pager and tabs. The back icon closes the screen.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.shopdetail.base.BaseActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.fragment.GoodsCollectionFragment;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.fragment.ShopCollectionFragment;
import com.dradatra.hqj.view.acti.business.shopdetail.widget.NoScrollViewPager;

import java.util.ArrayList;

public class MyCollectionActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    TabLayout tlCollectionTabs;
    NoScrollViewPager vpCollection;
    ImageView ivBack;
    private ArrayList<Fragment> mFragmentArrayList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The order of the fragments fixes the tab order, which must match the order of the title
        // array.
        mFragmentArrayList = new ArrayList<>();
        mFragmentArrayList.add(new GoodsCollectionFragment());
        mFragmentArrayList.add(new ShopCollectionFragment());
        vpCollection.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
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
                // Titles are looked up by position in R.array.shop_coop_collection, so that array
                // needs at least as many entries as the fragment list, which is two.
                return getResources().getStringArray(R.array.shop_coop_collection)[position];
            }
        });
        vpCollection.addOnPageChangeListener(this);
        vpCollection.setScroll(false);
        // setupWithViewPager runs after the adapter is set, so the tabs are built from the
        // adapter's count and titles.
        tlCollectionTabs.setupWithViewPager(vpCollection);

        tlCollectionTabs.setTabMode(TabLayout.MODE_FIXED);


    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Sets the current item to the position the pager has just reported as selected.
        vpCollection.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void onViewClicked() {
        finish();
    }
}

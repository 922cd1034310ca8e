/*
 * Shows two fragment pages, an In page and an Out page, in a ViewPager linked to a TabLayout,
 * under a toolbar whose navigation button finishes the activity. afterCreate sets up the toolbar,
 * builds the fragment list, gives the pager an adapter that reads from that list, and then links
 * the tabs. It needs toolbar, tlAA and vpAA already filled, which NewAADetailActivity$$ViewBinder
 * does by view id.
 */
package com.dradatra.hqj.view.acti.aa;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.shopdetail.base.BaseActivity;
import com.dradatra.hqj.view.fragment.page.aa.NewAADetailInFragment;
import com.dradatra.hqj.view.fragment.page.aa.NewAADetailOutFragmentFragment;

import java.util.ArrayList;

public class NewAADetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    Toolbar toolbar;
    TabLayout tlAA;
    ViewPager vpAA;

    private ArrayList<Fragment> mFragmentArrayList;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationOnClickListener((v) -> finish());


        // The list fixes the page order: index 0 is the In fragment and index 1 the Out fragment.
        // The tab_aa string array must hold at least two titles in the same order, or getPageTitle
        // throws an ArrayIndexOutOfBoundsException.
        mFragmentArrayList = new ArrayList<>();
        mFragmentArrayList.add(new NewAADetailInFragment());
        mFragmentArrayList.add(new NewAADetailOutFragmentFragment());
        vpAA.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragmentArrayList.size();
            }

            @Override
            public Fragment getItem(int position) {


                // Returns the instances built above each time instead of creating new fragments.
                return mFragmentArrayList.get(position);


            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getResources().getStringArray(R.array.tab_aa)[position];
            }

        });
        vpAA.addOnPageChangeListener(this);


        // setupWithViewPager builds the tabs from the adapter's page titles, so it has to come
        // after setAdapter.
        tlAA.setupWithViewPager(vpAA);

        tlAA.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public void onPageSelected(int position) {
        vpAA.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_aadetail;
    }
}

/*
 * Builds the two page fragments once in the constructor and hands back those same instances by
 * position, so getCount is always 2.
 */
package com.dradatra.hqj.view.fragment.page.business.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dradatra.hqj.view.fragment.page.business.fragment.MapFragment;
import com.dradatra.hqj.view.fragment.page.business.fragment.NewBusinessListFragment;

import java.util.ArrayList;

/**
 * Pages for PageBusinessFragment's ViewPager: page 0 the map, page 1 the list.
 */
public class PageAdapter extends FragmentPagerAdapter {

    private FragmentManager fm;
    /**
     * Index 0 holds the MapFragment and index 1 the NewBusinessListFragment;
     * PageBusinessFragment's radio ids rely on this order.
     */
    private ArrayList<Fragment> list = new ArrayList<>();
    private Activity context;

    public PageAdapter(FragmentManager supportFragmentManager, Activity context) {
        super(supportFragmentManager);
        this.context = context;
        this.fm = supportFragmentManager;
        list.add(new MapFragment());
        list.add(new NewBusinessListFragment());
    }

    @Override
    public Fragment getItem(int position) {
        // Positions other than 0 and 1 return null; the pager only asks for positions below
        // getCount.
        switch (position) {
            case 0:
                return list.get(0);
            case 1:
                return list.get(1);
        }
        return null;
    }

    @Override
    public int getCount() {
        return list.size();
    }

}

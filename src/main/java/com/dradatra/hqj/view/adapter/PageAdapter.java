/*
 * Supplies MainActivity's pager with five fragments that are created once, in tab order, in the
 * constructor. getItem returns the stored instance for a position and getCount is the list size,
 * so only positions 0 to 4 are valid.
 */
package com.dradatra.hqj.view.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dradatra.hqj.view.acti.business.shopcart.ShopCartFragment;
import com.dradatra.hqj.view.fragment.page.business.PageBusinessFragment;
import com.dradatra.hqj.view.fragment.page.main.PageMainFragment;
import com.dradatra.hqj.view.fragment.page.noit.PageNoitFragment;
import com.dradatra.hqj.view.fragment.page.user.PageUsersFragment;

import java.util.ArrayList;

/**
 * MainActivity's five pages: 0 home, 1 discover, 2 shopping cart, 3 traceability, 4 me.
 */
public class PageAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> list = new ArrayList<>();
    private Activity context;

    public PageAdapter(FragmentManager supportFragmentManager, Activity context) {
        super(supportFragmentManager);
        this.context = context;
        list.add(new PageMainFragment());
        list.add(new PageBusinessFragment());
        // Unlike the other four pages, which are new instances, the cart page comes from
        // ShopCartFragment.getInstance.
        list.add(ShopCartFragment.getInstance());
        list.add(new PageNoitFragment());
        list.add(new PageUsersFragment());
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when its FragmentManager holds no fragment
        // tagged for this position. Otherwise it reuses that existing fragment, and this list
        // entry is not shown.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

}

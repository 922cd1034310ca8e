/*
 * Shows shops split into twenty category pages. initView builds one fragment per title and hands
 * them to a pager with linked tabs, then opens the page chosen by the launching intent. The static
 * show methods start the screen with or without that page index, and onViewClicked handles the
 * back, search and voice buttons.
 */
package com.dradatra.hqj.view.acti.shop;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.sesrch.SeachVoiceActivity;
import com.dradatra.hqj.view.acti.sesrch.SearchActivity;

import java.util.ArrayList;

public class ShopClassifyListActivity extends KBaseActivity {


    /**
     * The view binder assigns both from the layout, and initView dereferences them, so they must
     * be set before it runs.
     */
    TabLayout tlOrderTabs;
    ViewPager vpOrderList;
    private ArrayList<Fragment> mFragmentArrayList;
    private static final String KEY_TYPE = "type";

    @Override
    public int getContentViewId() {
        return R.layout.activity_classify;
    }


    @Override
    public void initView() {
        Intent intent = getIntent();
        int type = intent.getIntExtra(KEY_TYPE, 0);
        // The index must fall inside the twenty titles. Any other value, such as 25 or -1, falls
        // back to the first page instead of selecting a missing one.
        if (type < 0 || type >= 20) {
            type = 0;
        }
        mFragmentArrayList = new ArrayList<>();
        final String[] titles = {"全部", "美食", "酒店", "电影",
                "丽人", "旅游", "百货食品", "生活服务", "休闲娱乐", "摄影写真",
                "汽车服务", "服饰鞋包", "手机数码", "家用电器", "美妆饰品", "母婴用品",
                "家居建材", "运动户外", "文化玩乐", "其他"};
        for (int i = 0; i < titles.length; i++) {
            // Every page fragment is created up front and kept in this list, so the adapter
            // returns these same instances instead of building new ones.
            mFragmentArrayList.add(ShopClassifyFragment.getInstance(i));
        }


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
                return titles[position];
            }
        });
        tlOrderTabs.setupWithViewPager(vpOrderList);
        vpOrderList.setCurrentItem(type);


    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_search:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.btn_voice:
                startActivity(new Intent(this, SeachVoiceActivity.class));
                break;
        }
    }

    public static void show(Context context) {
        context.startActivity(new Intent(context, ShopClassifyListActivity.class));
    }

    /**
     * Without this extra, as in the one-argument show, initView reads the default 0 and opens the
     * first page.
     */
    public static void show(Context context, int type) {
        Intent intent = new Intent(context, ShopClassifyListActivity.class);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }
}

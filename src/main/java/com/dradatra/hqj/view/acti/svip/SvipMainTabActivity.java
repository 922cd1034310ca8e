/*
 * Hosts the invite records on two pages, an invite list and a reward list, under a sliding tab
 * strip. show starts the activity with a type extra. initView passes that type to both fragments,
 * builds the pager adapter over the fragment list and connects the tabs to the pager.
 */
package com.dradatra.hqj.view.acti.svip;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.StatusBarCompat.StatusBarCompat;

import java.util.ArrayList;

public class SvipMainTabActivity extends KBaseActivity implements OnTabSelectListener {

    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    TextView tvTitle;
    ImageView ivInfo;


    /**
     * Order must match mTitles, since the pager adapter uses the same position to index both.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {"邀请记录", "消费奖励记录"};
    private int mType;


    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_title));

        // A missing extra gives type 0, which the invite list fragment treats as the consumer
        // list.
        mType = getIntent().getIntExtra("type", 0);
        tvTitle.setText("邀请记录");
        ivInfo.setVisibility(View.INVISIBLE);


        mFragments.add(SvipInviteListFragment.getInstances(mType));
        mFragments.add(SvipRewardListFragment.getInstances(mType));

        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // The adapter must be set before setViewPager, because the tab strip builds its tabs from
        // the pager's adapter.
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(this);
        // Marks the first tab as selected at start.
        tabLayout.onPageSelected(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
        }
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_tab_coupon;
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count comes from the fragment list, so adding a fragment also needs a title in
            // mTitles, or getPageTitle goes out of bounds.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }


    public static void show(Context context, int type) {
        Intent intent = new Intent(context, SvipMainTabActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}

/*
 * Hosts two meeting list fragments, the user's own and the full list, in a view pager tied to a
 * sliding tab strip. initView builds the fragments, hands them to a pager adapter that reads the
 * same list, and links the tabs to the pager. A new intent to a running instance jumps back to the
 * first tab and reloads the user's own list.
 */
package com.dradatra.hqj.view.acti.meeting;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.StatusBarCompat.StatusBarCompat;

import java.util.ArrayList;

public class MeetingListActivity extends KBaseActivity implements OnTabSelectListener {
    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles are matched to mFragments by index, so their order must follow the order in which
     * initView adds the fragments.
     */
    private final String[] mTitles = {
            "我的活动", "全部活动"
    };
    private MyMeetingListFragment myMeetingFragment;
    private AllMeetingListFragment allMeetingFragment;

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_title));
        myMeetingFragment = new MyMeetingListFragment();
        mFragments.add(myMeetingFragment);
        allMeetingFragment = new AllMeetingListFragment();
        mFragments.add(allMeetingFragment);
        // The adapter must be set before setViewPager, since the tab strip builds its tabs from
        // the pager's adapter.
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(this);
        // Marks the first tab as selected so the strip highlights it before any swipe.
        tabLayout.onPageSelected(0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (viewPager != null) {
            viewPager.setCurrentItem(0);
        }
        // The checks skip the reset when initView has not yet set these fields.
        if (myMeetingFragment != null) {
            myMeetingFragment.refresh();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_tab_meeting;
    }

    public void onViewClicked() {
        finish();
    }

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
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}

/*
 * Shows a product's reviews in three tabs (all, with photos, bad), each a pull-to-refresh list on
 * one ViewPager page. initView reads the goods id that show puts in the intent and rejects a
 * missing one. It then installs the pager adapter and keeps the tab headers in step with page
 * swipes through changeTab. Each tab's list is created the first time the pager instantiates its
 * page; it starts refreshing and loads its first page. Later refresh and load-more requests from
 * that list's listener go through load, which asks the server for COUNT items from an offset and
 * fills the tab's adapter. The lists array is state shared by the pager adapter, the listeners and
 * load's callback, all indexed by tab.
 */
package com.dradatra.hqj.view.acti.business.evaluation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.tool.ToastUtils;
import com.dradatra.hqj.tool.ToolActivityAnim;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.http.HttpUtil;
import com.dradatra.hqj.view.acti.business.http.ResponseCallBack;

public class AllEvaluateActivity extends KBaseActivity {

    /**
     * Intent extra key, written by show and read in initView.
     */
    public static final String KEY_GOODS_ID = "goodsId";


    /**
     * These indices are also the ViewPager page positions and the indices into lists; load maps
     * them to the server's type values.
     */
    private static final int TAB_ALL = 0, TAB_PHOTO = 1, TAB_BAD = 2;
    private static final int COLOR_SELECT = Color.parseColor("#ff3341"),
            COLOR_UNSELECT = Color.parseColor("#999999");

    TextView allCount, photoCount, badCount;
    View allLine, photoLine, badLine;
    LinearLayout allTab, photoTab, badTab;
    LinearLayout layout_network_err;
    ViewPager viewPager;
    TextView tvTitle;
    TextView tvFinish;
    RelativeLayout rlRoot;

    /**
     * Page size sent with each request; a response holding at least this many items keeps
     * load-more enabled.
     */
    public static final int COUNT = 15;
    private String goodsId;

    /**
     * One list per tab, null until the pager first instantiates that page. Entries are kept after
     * destroyItem, so a page that is shown again reuses its list and data without reloading.
     */
    private RefreshListView[] lists = new RefreshListView[3];


    @Override
    public int getContentViewId() {
        return R.layout.activity_all_evaluation;
    }

    @Override
    public void initView() {
        goodsId = getIntent().getStringExtra(KEY_GOODS_ID);
        // Returning right after finish skips all view setup, so the pager never gets an adapter
        // and no request is sent.
        if (TextUtils.isEmpty(goodsId)) {
            ToastUtils.showToast(this, "商品参数不能为空，请稍后再试");
            finish();
            return;
        }

        tvTitle.setText("全部评论");
        tvFinish.setVisibility(View.GONE);

        viewPager.setAdapter(new MyAdapter());
        // Swipes reach changeTab through onPageSelected; changeTab's curTab check stops the loop
        // when changeTab itself moves the pager.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                changeTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // curTab starts at -1, so this first call always highlights the all tab; page 0 is already
        // current, so the pager is not moved.
        changeTab(TAB_ALL);

    }

    /**
     * position is the offset of the first item requested. A position of 0 replaces the tab's rows,
     * and a positive position appends to them.
     */
    private void load(final int tab, int position) {
        // map the tab index to the server's evaluation type
        int type;
        // Example: TAB_PHOTO (1) sends type 3, TAB_BAD (2) sends type 2, and any unknown tab falls
        // back to 0.
        switch (tab) {
            case TAB_ALL:
                type = 0;
                break;
            case TAB_PHOTO:
                type = 3;
                break;
            case TAB_BAD:
                type = 2;
                break;
            default:
                type = 0;
        }

        HttpUtil.goodsEvluation(goodsId, type, position, COUNT, new ResponseCallBack<EvaluateData>() {
            @Override
            public void onSuccess(EvaluateData response) {
                // Once the activity is finishing, the response is dropped without touching any
                // views.
                if (isFinishing()) {
                    Log.e("tag", "页面正在关闭，allCount=" + allCount);
                    return;
                }
                // Each count is shown in parentheses; for example, a total of 42 becomes "(42)".
                // The null checks skip the labels once they have been cleared.
                if (allCount != null) {
                    allCount.setText("(" + response.totalCount + ")");
                }
                if (photoCount != null) {
                    photoCount.setText("(" + response.photoCount + ")");
                }
                if (badCount != null) {
                    badCount.setText("(" + response.badCount + ")");
                }
                RefreshListView listView = lists[tab];
                EvaluateAdapter adapter = (EvaluateAdapter) listView.getAdapter();
                // A null or empty item list leaves the adapter as it was, so a refresh that
                // returns nothing keeps the old rows on screen.
                if (response.evaluateItems != null && response.evaluateItems.size() > 0) {
                    if (position > 0) {
                        adapter.addItems(response.evaluateItems);
                    } else {
                        adapter.setItems(response.evaluateItems);
                    }
                }
                // Example: with COUNT 15, a reply of 15 items keeps load-more on, while 9 items or
                // a null list turns it off.
                if (response.evaluateItems != null && response.evaluateItems.size() >= COUNT) {
                    listView.setLoadMore(true);
                } else {
                    listView.setLoadMore(false);
                }
            }

            @Override
            public void end() {
                super.end();
                lists[tab].complete();
            }
        });
    }

    /**
     * Builds one tab's list. The listener holds the tab index, so refresh and load-more reload
     * that tab only. Load-more starts enabled until the first response decides.
     */
    private RefreshListView getListView(int tab) {
        RefreshListView listView = new RefreshListView(this);
        listView.setColorSchemeColors(getResources().getColor(R.color.swipe_color_1));
        listView.setLoadMoreView(R.layout.comment_loadmore);
        listView.setNoMoreView(R.layout.comment_nomore);
        listView.setLoadMore(true);
        listView.setListener(new MyRefreshListViewListener(tab));
        listView.setAdapter(new EvaluateAdapter(this));
        return listView;
    }

    /**
     * Single click handler for the back icon and the three tab headers, wired up by the view
     * binder.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.allLayout:
                changeTab(TAB_ALL);
                break;
            case R.id.photoLayout:
                changeTab(TAB_PHOTO);
                break;
            case R.id.badLayout:
                changeTab(TAB_BAD);
                break;
        }
    }

    /**
     * -1 means no tab is selected yet, so the first changeTab call is never skipped.
     */
    private int curTab = -1;

    /**
     * Expects the first two children of each tab layout to be TextViews (label and count) and
     * recolors both.
     */
    private void setTabTextColor(LinearLayout layout, int color) {
        ((TextView) layout.getChildAt(0)).setTextColor(color);
        ((TextView) layout.getChildAt(1)).setTextColor(color);
    }

    private void changeTab(int tab) {
        // Selecting the current tab again does nothing, which also ends the round trip through
        // onPageSelected.
        if (tab == curTab) {
            return;
        }
        curTab = tab;
        switch (tab) {
            case TAB_ALL:
                setTabTextColor(allTab, COLOR_SELECT);
                setTabTextColor(photoTab, COLOR_UNSELECT);
                setTabTextColor(badTab, COLOR_UNSELECT);
                allLine.setVisibility(View.VISIBLE);
                photoLine.setVisibility(View.INVISIBLE);
                badLine.setVisibility(View.INVISIBLE);
                break;
            case TAB_PHOTO:
                setTabTextColor(allTab, COLOR_UNSELECT);
                setTabTextColor(photoTab, COLOR_SELECT);
                setTabTextColor(badTab, COLOR_UNSELECT);
                allLine.setVisibility(View.INVISIBLE);
                photoLine.setVisibility(View.VISIBLE);
                badLine.setVisibility(View.INVISIBLE);
                break;
            case TAB_BAD:
                setTabTextColor(allTab, COLOR_UNSELECT);
                setTabTextColor(photoTab, COLOR_UNSELECT);
                setTabTextColor(badTab, COLOR_SELECT);
                allLine.setVisibility(View.INVISIBLE);
                photoLine.setVisibility(View.INVISIBLE);
                badLine.setVisibility(View.VISIBLE);
                break;
        }
        // The pager is moved only when it is out of step, so a call that began with a swipe does
        // not set the same page again.
        if (viewPager.getCurrentItem() != tab) {
            viewPager.setCurrentItem(tab);
        }
    }

    /**
     * Starts the screen with the goods id as an extra, then plays the transition animation on the
     * calling activity.
     */
    public static void show(Activity activity, String goodId) {
        Intent intent = new Intent(activity, AllEvaluateActivity.class);
        intent.putExtra(KEY_GOODS_ID, goodId);
        activity.startActivity(intent);
        ToolActivityAnim.startAnim(activity);
    }

    private class MyRefreshListViewListener implements RefreshListView.RefreshListViewListener {

        private int tab;

        public MyRefreshListViewListener(int tab) {
            this.tab = tab;
            Log.e("tab", "tab=" + tab);
        }

        @Override
        public void onRefresh() {
            Log.e("tag", "onRefresh" + tab);
            // Guards the lists index before loading.
            if (tab >= 0 && tab < lists.length) {
                load(tab, 0);
            }
        }

        @Override
        public void onLoad() {
            if (tab >= 0 && tab < lists.length) {
                // The offset is the number of rows already in the adapter; for example, 30 loaded
                // rows request items from 30 onward.
                load(tab, lists[tab].getAdapter().getCount());
            }
        }
    }

    private class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return lists.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // On first instantiation the list is built, shown as refreshing, and its first page is
            // requested with offset 0.
            if (lists[position] == null) {
                lists[position] = getListView(position);
                lists[position].refreshing();
                load(position, 0);
            }
            container.addView(lists[position]);
            return lists[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only the view is detached; the list stays in lists for reuse.
            container.removeView(lists[position]);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its list view itself, so identity comparison is enough.
            return view == object;
        }

    }

}

/*
 * Shows four order-list pages in a ViewPager with tabs, above a row of date-filter radio buttons
 * that acts on whichever page is visible. A tap on a year button builds a SearchBean covering that
 * whole year and pushes it to the current page through noticeRefresh. The condition button pushes
 * a default range and then opens ScreenActivity; the range chosen there is pushed in
 * onActivityResult. On a page change, the page's own SearchBean is read back and its radio button
 * checked again, so the filter row matches the page. The page fields and mFragmentArrayList are
 * refreshed in instantiateItem so these calls reach the pages that are actually attached.
 */
package com.dradatra.hqj.view.acti.business.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dradatra.R;
import com.dradatra.hqj.model.SearchBean;
import com.dradatra.hqj.view.ScreenActivity;
import com.dradatra.hqj.view.acti.business.evaluation.EvaluationActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.base.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class OrderListFragment extends BaseFragment implements ViewPager.OnPageChangeListener {


    private static final String TAG = "OrderListFragment";
    /**
     * Request code for ScreenActivity; onActivityResult matches it together with RESULT_OK before
     * reading the returned filter.
     */
    private static final int REQUEST_CODE_SCREEN = 0;

    // Views are bound by OrderListFragment$$ViewBinder
    TabLayout tlOrderTabs;
    ViewPager vpOrderList;
    RadioGroup rgQuery;
    RadioButton rbQuery1;
    RadioButton rbQuery2;
    RadioButton rbQuery3;
    RadioButton rbQuery4;

    RadioButton rbDef;
    RadioButton rbQueryCondition;
    ImageView iv_query_condition;
    RelativeLayout rlCondition;
    View layoutQueryRadiogroup;


    /**
     * Index of the first page to show, read from the "state" argument; it stays 0 when no
     * arguments were set.
     */
    private int mState;
    /**
     * Holds the four pages in tab order, so a list index equals a pager position.
     */
    private ArrayList<Fragment> mFragmentArrayList;
    /**
     * These four fields point at the same objects as mFragmentArrayList; noticeRefresh and
     * getSearchBean go through them by pager position.
     */
    private OrderAllFragment orderAllFragment1;
    private OrderAllFragment orderAllFragment2;
    private OrderAllFragment orderAllFragment3;
    private OrderAllFragment orderAllFragment4;

    /**
     * The filter built most recently by a button or by ScreenActivity; getSearchBean returns it
     * for positions outside 0 to 3.
     */
    private SearchBean searchBean;

    /**
     * Year read once in initView; every date range and button label is computed from it.
     */
    private int currentYear;


    /**
     * The start page goes into the arguments Bundle rather than a field, so it is still there when
     * the system recreates the fragment.
     */
    public static OrderListFragment getInstance(int state) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        rlCondition.setVisibility(View.GONE);
        layoutQueryRadiogroup.setVisibility(View.VISIBLE);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
        // The "yyyy" pattern yields only the four-digit year, which Integer.valueOf turns into an
        // int.
        currentYear = Integer.valueOf(dateFormat.format(System.currentTimeMillis()));
        if (getArguments() != null) {
            mState = getArguments().getInt("state");
        }

        mFragmentArrayList = new ArrayList<>();
        orderAllFragment1 = OrderAllFragment.getInstances(0);
        orderAllFragment2 = OrderAllFragment.getInstances(1);
        orderAllFragment3 = OrderAllFragment.getInstances(2);
        // The fourth page is built with 4 while its pager position is 3; noticeRefresh,
        // getSearchBean and instantiateItem all switch on position, never on this value.
        orderAllFragment4 = OrderAllFragment.getInstances(4);

        mFragmentArrayList.add(orderAllFragment1);
        mFragmentArrayList.add(orderAllFragment2);
        mFragmentArrayList.add(orderAllFragment3);
        mFragmentArrayList.add(orderAllFragment4);

        // FragmentStatePagerAdapter calls getItem only when it has no saved instance for a
        // position; otherwise instantiateItem returns the restored one.
        vpOrderList.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public android.support.v4.app.Fragment getItem(int position) {
                return mFragmentArrayList.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After recreation the pager may hand back a restored page; keep fields and list on it.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                mFragmentArrayList.set(position, fragment);
                // The count is fixed at four, so only positions 0 to 3 occur.
                switch (position) {
                    case 0:
                        orderAllFragment1 = (OrderAllFragment) fragment;
                        break;
                    case 1:
                        orderAllFragment2 = (OrderAllFragment) fragment;
                        break;
                    case 2:
                        orderAllFragment3 = (OrderAllFragment) fragment;
                        break;
                    case 3:
                        orderAllFragment4 = (OrderAllFragment) fragment;
                        break;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return mFragmentArrayList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles are indexed by position, so the shop_find_order_type array needs at least
                // four entries.
                return getResources().getStringArray(R.array.shop_find_order_type)[position];
            }
        });

        // The listener is added before setCurrentItem, so a start page other than 0 calls
        // onPageSelected right away. initRadioGroup runs after that and replaces any searchBean
        // stored by that call with its current-year default.
        vpOrderList.addOnPageChangeListener(this);
        tlOrderTabs.setupWithViewPager(vpOrderList);
        // Fixed mode gives the four tabs equal widths with no scrolling.
        tlOrderTabs.setTabMode(TabLayout.MODE_FIXED);
        vpOrderList.setCurrentItem(mState);

        initRadioGroup();
    }

    /**
     * Only btn_back is wired to this method, by the view binder; the null check covers a tap
     * arriving after the fragment has left its activity.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                Activity mActivity = getActivity();
                if (mActivity != null) {
                    mActivity.finish();
                }
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; code running after this point must not touch them.
        ButterKnife.unbind(this);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Log.d(TAG, "onPageSelected: position:" + position);
        searchBean = getSearchBean(position);
        if (searchBean != null && searchBean.getRbID() != 0) {
            Log.d(TAG, "onPageSelected: id:" + searchBean.getRbID());
            rbSelect(searchBean.getRbID());
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Every year button first clears the condition button and greys its arrow, then builds a fresh
     * SearchBean and refreshes the visible page with isRequest true. Arithmetic runs before the
     * string joins in "currentYear - 1 + \"-01-01\"", so with year Y, rbQuery3 covers (Y-2)-01-01
     * to (Y-2)-12-31.
     */
    private void initRadioGroup() {
        Log.d(TAG, "initEventBus: 1");
        // Starting filter: the whole current year, marked as rbQuery1.
        searchBean = new SearchBean(R.id.rb_query1, currentYear + "-01-01", currentYear + "-12-31");

        rbQuery1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick: 1" + String.valueOf(searchBean));
                rbQueryCondition.setChecked(false);
                iv_query_condition.setImageResource(R.drawable.icon_arrow_grey);
                searchBean = new SearchBean();
                searchBean.setRbID(R.id.rb_query1);
                searchBean.setStartDate(currentYear + "-01-01");
                searchBean.setEndDate(currentYear + "-12-31");
                noticeRefresh(vpOrderList.getCurrentItem(), searchBean, true);
            }
        });

        rbQuery2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick: 2" + String.valueOf(searchBean));
                rbQueryCondition.setChecked(false);
                iv_query_condition.setImageResource(R.drawable.icon_arrow_grey);
                searchBean = new SearchBean();
                searchBean.setRbID(R.id.rb_query2);
                searchBean.setStartDate(currentYear - 1 + "-01-01");
                searchBean.setEndDate(currentYear - 1 + "-12-31");
                noticeRefresh(vpOrderList.getCurrentItem(), searchBean, true);
            }
        });

        rbQuery3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick: 3" + String.valueOf(searchBean));
                rbQueryCondition.setChecked(false);
                iv_query_condition.setImageResource(R.drawable.icon_arrow_grey);
                searchBean = new SearchBean();
                searchBean.setRbID(R.id.rb_query3);
                searchBean.setStartDate(currentYear - 2 + "-01-01");
                searchBean.setEndDate(currentYear - 2 + "-12-31");
                noticeRefresh(vpOrderList.getCurrentItem(), searchBean, true);
            }
        });

        rbQuery4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick: 4" + String.valueOf(searchBean));
                rbQueryCondition.setChecked(false);
                iv_query_condition.setImageResource(R.drawable.icon_arrow_grey);
                searchBean = new SearchBean();
                searchBean.setRbID(R.id.rb_query4);
                searchBean.setStartDate(currentYear - 3 + "-01-01");
                searchBean.setEndDate(currentYear - 3 + "-12-31");
                noticeRefresh(vpOrderList.getCurrentItem(), searchBean, true);
            }
        });

        // Checks rbDef, shows the white arrow, sends the default current-year range with isRequest
        // false, then opens ScreenActivity with type 7 and that range. The user's choice comes
        // back through onActivityResult.
        rbQueryCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick: 5" + String.valueOf(searchBean));
                rbDef.setChecked(true);
                iv_query_condition.setImageResource(R.drawable.icon_arrow_white);
                searchBean = new SearchBean();
                searchBean.setRbID(R.id.rb_query_condition);
                if (TextUtils.isEmpty(searchBean.getStartDate())) {
                    searchBean.setStartDate(currentYear + "-01-01");
                    searchBean.setEndDate(currentYear + "-12-31");
                }
                noticeRefresh(vpOrderList.getCurrentItem(), searchBean, false);
                Intent intent2 = new Intent(getActivity(),ScreenActivity.class);
                intent2.putExtra("type", 7);
                intent2.putExtra("startDate",searchBean.getStartDate());
                intent2.putExtra("endDate",searchBean.getEndDate());
                startActivityForResult(intent2, REQUEST_CODE_SCREEN);
            }
        });
        // Only the first button has a fixed label ("this year"); the other three show the year
        // number they filter on.
        rbQuery1.setText("今年");
        rbQuery2.setText("" + (currentYear - 1));
        rbQuery3.setText("" + (currentYear - 2));
        rbQuery4.setText("" + (currentYear - 3));

    }


    /**
     * index is a pager position; any value outside 0 to 3 does nothing. isRequest is passed
     * through unchanged: true from the year buttons, false from both condition paths.
     */
    private void noticeRefresh(int index, SearchBean messageEven, boolean isRequest) {
        Log.d(TAG, "noticeRefresh: page:" + index);
        switch (index) {
            case 0:
                orderAllFragment1.refreshData(messageEven, isRequest);
                break;
            case 1:
                orderAllFragment2.refreshData(messageEven, isRequest);
                break;
            case 2:
                orderAllFragment3.refreshData(messageEven, isRequest);
                break;
            case 3:
                orderAllFragment4.refreshData(messageEven, isRequest);
                break;
        }
    }

    /**
     * Each page keeps its own SearchBean, which is what lets a page switch restore that page's
     * filter button.
     */
    private SearchBean getSearchBean(int index) {
        switch (index) {
            case 0:
                return orderAllFragment1.getMessageEven();
            case 1:
                return orderAllFragment2.getMessageEven();
            case 2:
                return orderAllFragment3.getMessageEven();
            case 3:
                return orderAllFragment4.getMessageEven();
        }
        return searchBean;
    }

    /**
     * For any id other than the condition button, that button is unchecked first. For the
     * condition id, rbDef and rbQueryCondition are both checked and the arrow turns white, the
     * same look as tapping it. An unknown id only clears the condition state.
     */
    private void rbSelect(int id) {
        Log.d(TAG, "rbSelect: rbID:" + id);
        if (id != R.id.rb_query_condition) {
            rbQueryCondition.setChecked(false);
            iv_query_condition.setImageResource(R.drawable.icon_arrow_grey);
        }

        switch (id) {
            case R.id.rb_query1:
                rbQuery1.setChecked(true);
                break;
            case R.id.rb_query2:
                rbQuery2.setChecked(true);
                break;
            case R.id.rb_query3:
                rbQuery3.setChecked(true);
                break;
            case R.id.rb_query4:
                rbQuery4.setChecked(true);
                break;
            case R.id.rb_query_condition:
                rbDef.setChecked(true);
                rbQueryCondition.setChecked(true);
                iv_query_condition.setImageResource(R.drawable.icon_arrow_white);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: requestCode:" + requestCode + "  resultCode:" + resultCode);
        // An evaluation result goes to the page showing the evaluated order.
        if (requestCode == EvaluationActivity.REQUEST_CODE_EVALUATION_ACTIVITY) {
            mFragmentArrayList.get(vpOrderList.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
        }
        // The returned Intent must carry a SearchBean under "messageEven". Its rbID is forced to
        // the condition button so a later page switch re-checks that button for this page.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SCREEN) {
            SearchBean bean = (SearchBean) data.getSerializableExtra("messageEven");
            Log.d(TAG, "onActivityResult: messageEven:" + bean.toString());
            searchBean = bean;
            searchBean.setRbID(R.id.rb_query_condition);
            noticeRefresh(vpOrderList.getCurrentItem(), searchBean, false);

        }
    }
}

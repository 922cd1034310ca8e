/*
 * Shows a paged, pull-to-refresh list of booking voucher records for the current user, filtered by
 * one of four year tabs or by a condition tab whose date and price range comes back from a
 * screening activity. initView sets up the adapter, defaults year and searchBean to the current
 * year, then loads page 1. Load-more, refresh, tab clicks and onActivityResult all lead into load,
 * which builds a GET URL from year, searchBean and the page. Its callback replaces the list on
 * page 1, appends on later pages and drops responses whose year no longer matches. mPage, year and
 * searchBean are the state these paths share.
 */
package com.dradatra.hqj.view.acti.bouns;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.model.MyListMap;
import com.dradatra.hqj.model.SearchBean;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.view.ScreenActivity;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.dradatra.hqj.view.custom.SwipeRefreshRecycleLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * 预约券明细
 */

public class ShopBounsListActivity extends KBaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * First page number; load treats a page equal to it as a fresh query that replaces the list
     * and may show the empty view, not as an append.
     */
    private static final int STATR_PAGE = 1;
    private static final String TAG = "ShopBounsListActivity";
    /**
     * These four views are set by the generated view binder and nulled by its unbind.
     */
    SwipeRefreshRecycleLayout swipeRefreshRecycleLayout;
    TextView title;
    RadioButton rbDef;
    RadioGroup rgQuery;
    private ShopBounsAdapter mAdapter;

    /**
     * Page most recently requested; onLoadMoreRequested increments it before loading and onError
     * steps it back if that same page fails.
     */
    private int mPage;
    /**
     * Current filter holding the tab id, date range and optional price range; it is created in
     * initRadioGroup, so load cannot run before that call.
     */
    private SearchBean searchBean;
    /**
     * Year sent with each request; load also captures it per request so callbacks from an earlier
     * year tab can be ignored.
     */
    private int year;
    /**
     * Device year at initView; if it is Y, the four tabs cover Y, Y-1, Y-2 and Y-3.
     */
    private int currentYear;


    @Override
    public int getContentViewId() {
        return R.layout.activity_gift_bouns_list;
    }

    @Override
    public void initView() {

        title.setText("预约券明细");
        //设置适配器
        mAdapter = new ShopBounsAdapter();
        swipeRefreshRecycleLayout.setAdapter(mAdapter, this);
        //设置下拉刷新
        swipeRefreshRecycleLayout.setOnRefreshListener(onRefreshListener);
        //设置item的监听
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(ShopBounsListActivity.this, ShopBounsDetailsActivity.class)
                        .putExtra("shopBouns", mAdapter.getItem(position)));
            }
        });

        rgQuery.setVisibility(View.VISIBLE);

        // Formats the current time with the pattern yyyy and parses the result back to an int.
        currentYear = Integer.valueOf(new SimpleDateFormat("yyyy", Locale.getDefault()).format(System.currentTimeMillis()));
        year = currentYear;
        // The radio group sets up searchBean, which load reads.
        initRadioGroup();
        showLoadingDialog();
        // 设置加载页
        mPage = STATR_PAGE;
        load(mPage);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the page before loading; if that load fails, onError rolls mPage back so the
        // next load-more asks for the same page again.
        mPage++;
        load(mPage);
    }

    /**
     * Fetches one page of 20 entries for the current user, year and searchBean range. The page
     * number decides whether results replace or append.
     */
    private void load(final int page) {
        // Page size is fixed at 20. For example, the rb_query2 tab sends year=Y-1 with startDate
        // (Y-1)-01-01 and endDate (Y-1)-12-31.
        String url = HttpPath.JF_BOOKING_SCORE_LIST + "?id=" + ToolUser.getUserId() + "&pageSize=20&page=" + page + "&year=" + year
                + "&startDate=" + searchBean.getStartDate() + "&endDate=" + searchBean.getEndDate() + "&hash=" + ToolUser.getHash();
        // Prices go only with the condition tab and only when both bounds are set.
        if (searchBean.getRbID() == R.id.rb_query_condition && searchBean.getStartPrice() != null && searchBean.getEndPrice() != null) {
            url += "&startPrice=" + searchBean.getStartPrice() + "&endPrice=" + searchBean.getEndPrice();
        }
        // Snapshot of year for this request: year tab clicks change year, and both callbacks
        // compare against this copy to discard responses from a tab the user has left.
        final int loadYear = year;
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Ends the loading dialog and whichever of the load-more or pull-to-refresh
                // indicators is active.
                dismissLoadingDialog();
                if (mAdapter != null) {
                    if (mAdapter.isLoading()) {
                        mAdapter.loadMoreComplete();
                    }
                }
                if (swipeRefreshRecycleLayout != null) {
                    if (swipeRefreshRecycleLayout.isRefreshing()) {
                        swipeRefreshRecycleLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (isFinishing() || loadYear != year) {
                    return;
                }
                // Only a failed load-more of the latest page is rolled back: if page 3 fails while
                // mPage is 3, mPage returns to 2 and load-more is marked failed. A failed first
                // page leaves the list untouched.
                if (page > STATR_PAGE && page == mPage) {
                    mPage--;
                    if (mAdapter != null) {
                        mAdapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing() || loadYear != year) {
                    return;
                }
                Gson gson = new Gson();
                // This first parse only reads the status code; on success the same response is
                // parsed again into ShopBounsList for the records.
                MyListMap map = gson.fromJson(response, MyListMap.class);
                // 49000：成功，49010：没有更多数据
                if (map.getCode() != 49000) {
                    // Codes other than 49000 and 49010 change nothing here beyond what onAfter
                    // resets.
                    if (map.getCode() == 49010) {
                        mAdapter.loadMoreEnd();
                        if (page == STATR_PAGE) {
                            swipeRefreshRecycleLayout.showNodataView(true);
                        }
                    }
                } else {
                    ShopBounsList shopBounsList = gson.fromJson(response, ShopBounsList.class);
                    List<ShopBouns> mBounsList = shopBounsList.getResult();
                    // An empty first page shows the empty view; an empty later page shows a toast
                    // and ends load-more.
                    if (page == STATR_PAGE && (mBounsList == null || mBounsList.size() == 0)) {
                        swipeRefreshRecycleLayout.showNodataView(true);
                    } else {
                        swipeRefreshRecycleLayout.showNodataView(false);
                        if (mBounsList == null || mBounsList.size() == 0) {
                            ToastUtil.showLong("无更多数据");
                            mAdapter.loadMoreEnd();
                        } else {
                            if (page == STATR_PAGE) {
                                // Page 1 replaces the list after a refresh, tab switch or new
                                // filter; later pages append.
                                mAdapter.setNewData(mBounsList);
                            } else {
                                mAdapter.addData(mBounsList);
                            }
                        }
                    }
                }
            }

        });
    }

    /**
     * Pull-to-refresh reloads page 1 with the current year and filter, and the list is replaced
     * when the response succeeds.
     */
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mPage = STATR_PAGE;
            load(mPage);
        }
    };


    /**
     * Attached to the back view's click by the view binder.
     */
    public void onViewClicked() {
        finish();
    }

    /**
     * Renders each ShopBouns into item_shop_bouns; the name and bonus cells show the record's
     * trader and amount.
     */
    public class ShopBounsAdapter extends BaseQuickAdapter<ShopBouns, BaseViewHolder> {
        public ShopBounsAdapter() {
            super(R.layout.item_shop_bouns);
        }

        @Override
        protected void convert(BaseViewHolder holder, ShopBouns bouns) {
            holder.setText(R.id.tv_order_id, bouns.getOrderNo());
            holder.setText(R.id.tv_name, bouns.getName());
            holder.setText(R.id.tv_time, bouns.getTime());
            holder.setText(R.id.tv_bouns, bouns.getScore());
        }
    }

    /**
     * Gson target for a successful response; load has already checked the code through MyListMap
     * before parsing into this class.
     */
    public class ShopBounsList {

        private int code;
        private List<ShopBouns> result;

        public int getCode() {
            return code;
        }

        public List<ShopBouns> getResult() {
            return result;
        }

    }

    /**
     * Serializable so that a whole record can be put in the Intent extra for the details activity.
     */
    public static class ShopBouns implements Serializable {


        private String orderNo;
        private String trader;
        private String amount;
        /**
         * Seconds since the epoch; getTime multiplies by 1000 before formatting it as yyyy-MM-dd
         * HH:mm:ss.
         */
        private long time;

        public String getOrderNo() {
            return orderNo;
        }

        public String getName() {
            return trader;
        }

        public String getScore() {
            return amount;
        }

        public String getTime() {
            return Util.transferLongToDate("yyyy-MM-dd HH:mm:ss", time * 1000);
        }
    }

    public static void show(Context context) {
        context.startActivity(new Intent(context, ShopBounsListActivity.class));
    }

    /**
     * Creates searchBean and wires the four year tabs and the condition tab. Each year tab
     * unchecks the condition tab, greys its arrow, sets a full-year date range and year, clears
     * the list and reloads page 1. The year tabs differ only in the year offset, 0 to 3.
     */
    private void initRadioGroup() {
        Log.d(TAG, "initEventBus: " + "1");
        final RadioButton rbQueryCondition = findViewById(R.id.rb_query_condition);
        final ImageView iv_query_condition = findViewById(R.id.iv_query_condition);

        // Default filter matches the first tab: rb_query1 covering the whole current year, from
        // Y-01-01 to Y-12-31.
        searchBean = new SearchBean(R.id.rb_query1, currentYear + "-01-01", currentYear + "-12-31");
        final RadioButton button1 = findViewById(R.id.rb_query1);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbQueryCondition.setChecked(false);
                iv_query_condition.setImageResource(R.drawable.icon_arrow_grey);
                searchBean.setRbID(R.id.rb_query1);
                searchBean.setStartDate(currentYear + "-01-01");
                searchBean.setEndDate(currentYear + "-12-31");
                showLoadingDialog();
                mPage = STATR_PAGE;
                year = currentYear;
                //刷新前先将之前的数据清空。
                mAdapter.setNewData(null);
                load(mPage);
            }
        });
        // These three are looked up here for the labels set at the end of this method.
        final RadioButton button2 = findViewById(R.id.rb_query2);
        final RadioButton button3 = findViewById(R.id.rb_query3);
        final RadioButton button4 = findViewById(R.id.rb_query4);
        findViewById(R.id.rb_query2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbQueryCondition.setChecked(false);
                iv_query_condition.setImageResource(R.drawable.icon_arrow_grey);
                searchBean.setRbID(R.id.rb_query2);
                searchBean.setStartDate((currentYear - 1) + "-01-01");
                searchBean.setEndDate((currentYear - 1) + "-12-31");
                showLoadingDialog();
                mPage = STATR_PAGE;
                year = currentYear - 1;
                //刷新前先将之前的数据清空。
                mAdapter.setNewData(null);
                load(mPage);
            }
        });
        findViewById(R.id.rb_query3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbQueryCondition.setChecked(false);
                iv_query_condition.setImageResource(R.drawable.icon_arrow_grey);
                searchBean.setRbID(R.id.rb_query3);
                searchBean.setStartDate((currentYear - 2) + "-01-01");
                searchBean.setEndDate((currentYear - 2) + "-12-31");
                showLoadingDialog();
                mPage = STATR_PAGE;
                year = currentYear - 2;
                //刷新前先将之前的数据清空。
                mAdapter.setNewData(null);
                load(mPage);
            }
        });
        findViewById(R.id.rb_query4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbQueryCondition.setChecked(false);
                iv_query_condition.setImageResource(R.drawable.icon_arrow_grey);
                searchBean.setRbID(R.id.rb_query4);
                searchBean.setStartDate((currentYear - 3) + "-01-01");
                searchBean.setEndDate((currentYear - 3) + "-12-31");
                showLoadingDialog();
                mPage = STATR_PAGE;
                year = currentYear - 3;
                //刷新前先将之前的数据清空。
                mAdapter.setNewData(null);
                load(mPage);
            }
        });
        rbQueryCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the group's check to rbDef and turns the arrow white while the condition
                // filter is in use.
                rbDef.setChecked(true);
                iv_query_condition.setImageResource(R.drawable.icon_arrow_white);

                // Setting this tab id makes load add the price range. year is left as it was, so
                // the request keeps the year of the last year tab.
                searchBean.setRbID(R.id.rb_query_condition);
                // Fills in the current year's range when no start date is set, so the screening
                // activity always receives a range.
                if (TextUtils.isEmpty(searchBean.getStartDate())) {
                    searchBean.setStartDate(currentYear + "-01-01");
                    searchBean.setEndDate(currentYear + "-12-31");
                }
                Intent intent = new Intent(ShopBounsListActivity.this, ScreenActivity.class);
                intent.putExtra("type", 7);
                intent.putExtra("startDate", searchBean.getStartDate());
                intent.putExtra("endDate", searchBean.getEndDate());
                // Request code 0 matches the check in onActivityResult; the screening activity
                // receives type 7 and the current date range.
                startActivityForResult(intent, 0);
            }
        });

        button1.setText("今年");
        button2.setText("" + (currentYear - 1));
        button3.setText("" + (currentYear - 2));
        button4.setText("" + (currentYear - 3));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        Log.d(TAG, "onActivityResult: requestCode:" + requestCode + "  resultCode:" + resultCode);
        // Only an OK result for request 0 is applied. The returned dates and prices overwrite
        // searchBean, and rbID stays as set by the condition click.
        if (resultCode == RESULT_OK && requestCode == 0) {
            SearchBean messageEven = (SearchBean) data.getSerializableExtra("messageEven");
            Log.d(TAG, "onActivityResult: messageEven:" + messageEven.toString());
            searchBean.setStartDate(messageEven.getStartDate());
            searchBean.setEndDate(messageEven.getEndDate());

            searchBean.setStartPrice(messageEven.getStartPrice());
            searchBean.setEndPrice(messageEven.getEndPrice());

            // Unlike the tab clicks, this does not clear the current list first; the list is
            // replaced once page 1 arrives.
            showLoadingDialog();
            mPage = STATR_PAGE;
            load(mPage);
        }

    }


}

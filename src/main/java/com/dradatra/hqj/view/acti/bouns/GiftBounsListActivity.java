/*
 * Shows the current user's gift coupon records as a paged list, filtered either by one of four
 * year tabs or by a custom date and price range. initView sets up the adapter and pull-to-refresh,
 * works out the current year, builds the shared searchBean through initRadioGroup and loads page
 * 1. Pull-to-refresh, load-more, tab clicks and the result from ScreenActivity all lead into
 * load(page). load builds a GET URL from page, year and searchBean, replaces the list for page 1
 * and appends for later pages. mPage is shared state: load-more raises it before the request and
 * onError lowers it again.
 */
package com.dradatra.hqj.view.acti.bouns;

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
import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.model.MyListMap;
import com.dradatra.hqj.model.SearchBean;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.view.ScreenActivity;
import com.dradatra.hqj.view.acti.bouns.adapter.GiftBounsAdapter;
import com.dradatra.hqj.view.acti.bouns.been.GiftBouns;
import com.dradatra.hqj.view.acti.bouns.been.GiftBounsList;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.custom.SwipeRefreshRecycleLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

public class GiftBounsListActivity extends KBaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Page 1 replaces the list and later pages append; onError never moves mPage below this value.
     */
    private static final int STATR_PAGE = 1;
    private static final String TAG = "GiftBounsListActivity";
    SwipeRefreshRecycleLayout swipeRefreshRecycleLayout;
    TextView title;
    /**
     * Set to the page being requested before the response arrives, so a failed request must undo
     * it.
     */
    private int mPage;
    private GiftBounsAdapter mAdapter;
    RadioGroup rgQuery;
    RadioButton rbDef;

    /**
     * Holds the selected tab id and the date and price range. It is created in initRadioGroup,
     * changed by tab clicks and onActivityResult, and read by load, so it must exist before the
     * first load.
     */
    private SearchBean searchBean;

    /**
     * Only the year tabs change it, so while the condition tab is active the URL carries the last
     * tab's year together with the custom dates.
     */
    private int year = 0;//条件查询的年份
    private int currentYear;//当前年份

    @Override
    public void initView() {

        title.setText("物物券赠送");
        mAdapter = new GiftBounsAdapter();

        swipeRefreshRecycleLayout.setAdapter(mAdapter, this);
        swipeRefreshRecycleLayout.setOnRefreshListener(onRefreshListener);

        rgQuery.setVisibility(View.VISIBLE);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.getDefault());
        // The yyyy pattern formats only the year digits, which are parsed to an int; every tab's
        // year and range is derived from it.
        currentYear = Integer.valueOf(sdf.format(System.currentTimeMillis()));
        year = currentYear;//默认今年

        // Must run before load, because load dereferences searchBean, which is created here.
        initRadioGroup();
        mPage = STATR_PAGE;
        Log.d(TAG, "initView: 1");
        load(mPage);

    }


    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request; if it fails, onError puts it back so the next
        // load-more asks for the same page.
        mPage++;
        Log.d(TAG, "onLoadMoreRequested: 3");
        load(mPage);

    }

    /**
     * Resets to page 1 but keeps the current rows, which stay visible until a non-empty first page
     * replaces them through setNewData.
     */
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            mPage = 1;
            Log.d(TAG, "onRefresh: 2");
            load(mPage);
        }
    };


    /**
     * Only page, year and the searchBean range change between requests. size stays 20, so page 2
     * covers rows 21 to 40.
     */
    private void load(final int page) {
        Log.d(TAG, "load: ");
        // The dialog is shown for every request, including refresh and load-more, and onAfter
        // hides it.
        showLoadingDialog();
        // startDate and endDate are always sent. For a year tab they are the first and last day of
        // that tab's year.
        String url = HttpPath.JF_BONUS_GIFT_LIST + "?memberid=" + ToolUser.getUserId()
                + "&size=20" + "&page=" + page + "&year=" + year + "&startDate=" + searchBean.getStartDate()
                + "&endDate=" + searchBean.getEndDate() + "&hash=" + ToolUser.getHash();
        // Prices go only with the condition tab and only when both bounds are set.
        if (searchBean.getRbID() == R.id.rb_query_condition && searchBean.getStartPrice() != null && searchBean.getEndPrice() != null) {
            url += "&startPrice=" + searchBean.getStartPrice() + "&endPrice=" + searchBean.getEndPrice();
        }


        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                dismissLoadingDialog();
                if (mAdapter != null && mAdapter.isLoading()) {
                    mAdapter.loadMoreComplete();
                }
                if (swipeRefreshRecycleLayout != null && swipeRefreshRecycleLayout.isRefreshing()) {
                    swipeRefreshRecycleLayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Rolls back only when no later request has moved mPage. Example: load-more sets
                // mPage to 3 and page 3 fails, so mPage returns to 2. If a refresh had reset mPage
                // to 1 in the meantime, it stays at 1.
                if (page > STATR_PAGE && mPage == page) {
                    mPage = page - 1;
                }
                ToastUtil.showLong("加载失败");
            }

            @Override
            public void onResponse(String response, int id) {
                // A finishing activity ignores the response so no views are updated.
                if (isFinishing()) {
                    return;
                }

                // The body is parsed twice: here only for the status code, and again below as
                // GiftBounsList for the rows.
                MyListMap myListMap = new Gson().fromJson(response, MyListMap.class);//获取分页对象
                // 49000: 成功, 49010: 无更多数据
                if (myListMap.getCode() == 49000) {
                    List<GiftBouns> list = new Gson().fromJson(response, GiftBounsList.class).getResult();//获取集合对象
                    // An empty first page shows the no-data view and returns before loadMoreEnd.
                    if (page == 1 && (list == null || list.size() == 0)) {
                        swipeRefreshRecycleLayout.showNodataView(true);
                        return;
                    } else {
                        swipeRefreshRecycleLayout.showNodataView(false);
                    }

                    // Non-empty pages are shown; an empty later page ends load-more.
                    if (list != null && list.size() != 0) {
                        if (page == 1) {
                            mAdapter.setNewData(list);
                        } else {
                            mAdapter.addData(list);
                        }
                    } else {
                        ToastUtil.showLong("无更多数据");
                        mAdapter.loadMoreEnd();
                    }
                } else if (myListMap.getCode() == 49010) {
                    mAdapter.loadMoreEnd();
                    if (page == 1) {
                        swipeRefreshRecycleLayout.showNodataView(true);
                    }
                }
            }
        });
    }

    /**
     * Called by the binder's listener on the back view; closes the screen.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_gift_bouns_list;
    }

    /**
     * Clears the rows first, unlike pull-to-refresh, so rows from the previous filter are not
     * shown while the new one loads.
     */
    private void refreshData() {
        //初始化列表数据内容
        mAdapter.setNewData(null);
        mPage = 1;
        Log.d(TAG, "refreshData: 4");
        load(mPage);
    }


    //进行条件过滤查询
    private void initRadioGroup() {
        Log.d(TAG, "initEventBus: 1");

        final RadioButton rb_query_condition = (RadioButton) findViewById(R.id.rb_query_condition);
        final ImageView iv_query_condition = (ImageView) findViewById(R.id.iv_query_condition);


        // The starting state matches the first tab, with a full current-year range, in line with
        // year = currentYear set in initView.
        searchBean = new SearchBean(R.id.rb_query1, currentYear + "-01-01", currentYear + "-12-31");

        RadioButton rb_query1 = (RadioButton) findViewById(R.id.rb_query1);
        // Each year tab sets year to currentYear minus its offset (0 to 3), unchecks the condition
        // button, greys its arrow and sets that year's full range. Setting rbID to a year tab
        // drops prices from the URL, although searchBean still keeps them. It then reloads from
        // page 1.
        rb_query1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                year = currentYear;


                rb_query_condition.setChecked(false);
                iv_query_condition.setImageResource(R.drawable.icon_arrow_grey);

                searchBean.setRbID(R.id.rb_query1);
                searchBean.setStartDate(currentYear + "-01-01");
                searchBean.setEndDate(currentYear + "-12-31");

                refreshData();
            }
        });

        RadioButton rb_query2 = (RadioButton) findViewById(R.id.rb_query2);
        rb_query2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                year = currentYear - 1;

                rb_query_condition.setChecked(false);
                iv_query_condition.setImageResource(R.drawable.icon_arrow_grey);

                searchBean.setRbID(R.id.rb_query2);
                searchBean.setStartDate((currentYear - 1) + "-01-01");
                searchBean.setEndDate((currentYear - 1) + "-12-31");

                refreshData();
            }
        });

        RadioButton rb_query3 = (RadioButton) findViewById(R.id.rb_query3);
        rb_query3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                year = currentYear - 2;

                rb_query_condition.setChecked(false);
                iv_query_condition.setImageResource(R.drawable.icon_arrow_grey);

                searchBean.setRbID(R.id.rb_query3);
                searchBean.setStartDate((currentYear - 2) + "-01-01");
                searchBean.setEndDate((currentYear - 2) + "-12-31");

                refreshData();
            }
        });

        // The fourth tab is three years back, so with currentYear Y its range runs from
        // (Y-3)-01-01 to (Y-3)-12-31.
        RadioButton rb_query4 = (RadioButton) findViewById(R.id.rb_query4);
        rb_query4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                year = currentYear - 3;

                rb_query_condition.setChecked(false);
                iv_query_condition.setImageResource(R.drawable.icon_arrow_grey);

                searchBean.setRbID(R.id.rb_query4);
                searchBean.setStartDate((currentYear - 3) + "-01-01");
                searchBean.setEndDate((currentYear - 3) + "-12-31");

                refreshData();
            }
        });

        rb_query_condition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //恢复默认
               rbDef.setChecked(true);
                // The white arrow marks the condition tab as active. Its rbID means the next load
                // sends prices when both bounds are set.
                iv_query_condition.setImageResource(R.drawable.icon_arrow_white);
                searchBean.setRbID(R.id.rb_query_condition);

                // A tab or an earlier result has normally set the dates already, so the screen
                // opens with the range now in use.
                if (TextUtils.isEmpty(searchBean.getStartDate())) {
                    searchBean.setStartDate(currentYear + "-01-01");
                    searchBean.setEndDate(currentYear + "-12-31");
                }

                // Nothing reloads here; the list is refreshed only when onActivityResult receives
                // RESULT_OK.
                Intent intent = new Intent(GiftBounsListActivity.this, ScreenActivity.class);
                intent.putExtra("type", 7);
                intent.putExtra("startDate", searchBean.getStartDate());
                intent.putExtra("endDate", searchBean.getEndDate());
                startActivityForResult(intent, 0);
            }
        });

        // The first tab has fixed text; the others show their numeric year.
        rb_query1.setText("今年");
        rb_query2.setText((currentYear - 1) + "");
        rb_query3.setText((currentYear - 2) + "");
        rb_query4.setText((currentYear - 3) + "");

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: requestCode:" + requestCode + "  resultCode:" + resultCode);
        // Request code 0 is the one the range screen was started with.
        if (resultCode == RESULT_OK && requestCode == 0) {
            // All four range values are copied. Null prices make load leave out the price
            // parameters.
            SearchBean messageEven = (SearchBean) data.getSerializableExtra("messageEven");
            Log.d(TAG, "onActivityResult: messageEven:" + messageEven.toString());
            searchBean.setStartDate(messageEven.getStartDate());
            searchBean.setEndDate(messageEven.getEndDate());
            searchBean.setStartPrice(messageEven.getStartPrice());
            searchBean.setEndPrice(messageEven.getEndPrice());
            refreshData();
        }
    }

}

/*
 * Shows a member's records as a paged list loaded from the server, with year tabs, a condition
 * screen and a merchant-type filter for bonus records. initView reads the record type and builds
 * the list, adapter and filters; initRadioGroup, reached through initListView, creates searchBean.
 * initData turns the current filters into a query and sends it, and the handler appends each
 * returned page to listTotal, which the adapter displays. Scrolling to the bottom asks for the
 * next page until a reply is empty or has no result. Filter changes reload through refreshData,
 * which restarts at page 1.
 */
package com.dradatra.hqj.view.acti.bouns;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.base.BaseActivity;
import com.dradatra.hqj.model.SearchBean;
import com.dradatra.hqj.tool.ToolActivityAnim;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.util.HttpUtils;
import com.dradatra.hqj.view.ScreenActivity;
import com.dradatra.hqj.view.acti.bouns.adapter.AdapterMyDealRecord;
import com.dradatra.hqj.view.acti.bouns.been.CrashDealModel;
import com.dradatra.hqj.view.acti.bouns.been.MyList;
import com.dradatra.hqj.view.custom.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListBounsActivity extends BaseActivity {

    private static final String TAG = "ListBounsActivity";

    /**
     * Holds only the most recently received page; each successful reply replaces it.
     */
    private List<CrashDealModel> list;
    /**
     * All rows received so far, across pages. The adapter is built over this list, so the handler
     * appends here and then notifies the adapter.
     */
    private List<CrashDealModel> listTotal;

    TextView tvTitle;
    ImageView ivFilter;
    RadioButton rbDef;
    private ListView listView;
    private HttpUtils utils;
    private String args = "";
    private String resultMsg = "";
    private AdapterMyDealRecord adapter;
    private Gson gson;
    /**
     * Page number sent as 'page'. It starts at 1, goes up by one for each load-more request and is
     * stepped back when a request fails.
     */
    private int position = 1;
    private LoadingDialog loadingDialog;
    /**
     * Set once a reply has no result or an empty page. It blocks further load-more requests until
     * refreshData clears it.
     */
    private boolean noMoreData;
    private String memberid;
    /**
     * Record type from the launching intent. It picks the title and is sent to the server as
     * 'area'.
     */
    private int type;
    private int merchantType;
    /**
     * Date range, condition-tab prices and the selected tab. initRadioGroup creates it and
     * initData reads it.
     */
    private SearchBean searchBean;

    public static final int MERCHANTTYPE_ALL = 0;    // merchantType 0 是查询全部类型
    public static final int MERCHANTTYPE_YOUXUAN = 1;    // merchantType 1 是查询优选类型
    public static final int MERCHANTTYPE_OTHERS = 2;    // merchantType 2 是查询普通类型

    private int year = 0;                               // 按年查询
    /**
     * Year read from the device clock when the list is built; the four year tabs count back from
     * it.
     */
    private int currentYear;

    /**
     * Values of the intent extra 'type'. TYPE_ALL has no case in initData, so the title is left as
     * the layout sets it.
     */
    public static final int TYPE_ALL = 1;
    public static final int TYPE_BOUNS = 2;
    public static final int TYPE_CASH = 3;
    public static final int TYPE_REWARD = 4;

    @Override
    public void initView() {
        setContentView(R.layout.activity_bounslist);
        // A missing 'type' extra falls back to 2, which is TYPE_BOUNS.
        type = getIntent().getIntExtra("type", 2);
        // initListView also builds searchBean through initRadioGroup. initData dereferences
        // searchBean, so this call must come before the first request.
        initListView();
        memberid = ToolUser.getUserId();
        loadingDialog = new LoadingDialog(this, "数据加载中...");
        loadingDialog.show();

    }

    @Override
    public void initData() {
        super.initData();
        // Only TYPE_BOUNS makes the merchant-type filter icon visible; other types leave it as the
        // layout sets it.
        switch (type){
            case TYPE_BOUNS:
                tvTitle.setText("物物券明细");
                ivFilter.setVisibility(View.VISIBLE);
                break;
            case TYPE_CASH:
                tvTitle.setText("现金明细");
                break;
            case TYPE_REWARD:
                tvTitle.setText("互动明细");
                break;
        }
        // Example: page 1, type 2 and merchant type 0 give
        // "?memberid=…&page=1&area=2&merchantType=0&size=15&year=…&startDate=…&endDate=…&hash=…".
        args = "?memberid=" + memberid + "&page=" + position + "&area=" + type +  "&merchantType=" + merchantType+ "&size=15&year=" + year
                + "&startDate=" + searchBean.getStartDate() + "&endDate=" + searchBean.getEndDate() + "&hash=" + ToolUser.getHash();
        // Prices go only with the condition tab and only when both bounds are set.
        if (searchBean.getRbID() == R.id.rb_query_condition && searchBean.getStartPrice() != null && searchBean.getEndPrice() != null) {
            args += "&startPrice=" + searchBean.getStartPrice() + "&endPrice=" + searchBean.getEndPrice();
        }

        Log.i(TAG, "initData: " + args);
        // The handler below treats message 0 as a page of results and message 2 as a failed
        // request.
        HttpUtils.get(HttpPath.JF_BONUS_LIST, args, handler, 0, 2);
    }

    public void initListView() {
        list = new ArrayList<>();
        listTotal = new ArrayList<>();
        listView = (ListView) findViewById(R.id.id_lv_mydealrecord);
        gson = new Gson();
        utils = new HttpUtils();

        // The adapter is given listTotal; the handler appends rows to that same list and then
        // notifies the adapter.
        adapter = new AdapterMyDealRecord(this,type, listTotal);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is used as an index into listTotal, so the rows and
                // listTotal must stay in the same order.
                ActivityBounsRecord.show(ListBounsActivity.this,type,listTotal.get(position));
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Once the server has returned an empty or missing result, scrolling no longer
                // requests pages.
                if (noMoreData) return;
                // More rows load only when scrolling has stopped with the last row visible. For
                // example, with 15 rows loaded getCount() is 15, so the last visible position must
                // be 14.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                    //加载更多功能的代码
                    position++;
                    // The next-page query carries memberid, page, area, size, merchantType, year
                    // and hash, but not the dates or prices that initData adds. page was already
                    // advanced, so a failure reply can step it back.
                    args = "?memberid=" + memberid + "&page=" + position + "&area=" + type + "&size=15&merchantType=" + merchantType + "&year=" + year + "&hash=" + ToolUser.getHash();
                    HttpUtils.get(HttpPath.JF_BONUS_LIST, args, handler, 0, 2);
                    loadingDialog.show();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // Formats the current time with the pattern yyyy and parses the result, which gives the
        // four-digit year in the device's default time zone.
        currentYear = Integer.valueOf(new SimpleDateFormat("yyyy", Locale.getDefault()).format(System.currentTimeMillis()));
        year = currentYear;
        // Must come after currentYear is set, because initRadioGroup builds its date ranges and
        // tab labels from it.
        initRadioGroup();

    }

    private void showPopUpWindow() {

        View contentView = LayoutInflater.from(this).inflate(R.layout.item_listbonus_menu, null, false);
        // The last argument makes the popup focusable. With the transparent background set below,
        // a touch outside the popup dismisses it.
        final PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // Returning false passes every touch on to the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popupWindow.showAsDropDown(ivFilter);

        LinearLayout llAll = (LinearLayout) contentView.findViewById(R.id.ll_listbonus_all);
        LinearLayout llYouxuan = (LinearLayout) contentView.findViewById(R.id.ll_listbonus_youxuan);
        LinearLayout llOthers = (LinearLayout) contentView.findViewById(R.id.ll_listbonus_others);

        ImageView ivAll = (ImageView) contentView.findViewById(R.id.iv_listbonus_all);
        ImageView ivYouxuan = (ImageView) contentView.findViewById(R.id.iv_listbonus_youxuan);
        ImageView ivOthers = (ImageView) contentView.findViewById(R.id.iv_listbonus_others);

        // Shows the check mark for the active merchant type; any other value shows none.
        switch (merchantType) {
            case MERCHANTTYPE_ALL:
                ivAll.setVisibility(View.VISIBLE);
                break;
            case MERCHANTTYPE_YOUXUAN:
                ivYouxuan.setVisibility(View.VISIBLE);
                break;
            case MERCHANTTYPE_OTHERS:
                ivOthers.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // Each row stores its merchant type, closes the popup and reloads from page 1 with that
        // type.
        llAll.setOnClickListener(v -> {
            merchantType = MERCHANTTYPE_ALL;
            popupWindow.dismiss();
            refreshData();
        });
        llYouxuan.setOnClickListener(v -> {
            merchantType = MERCHANTTYPE_YOUXUAN;
            popupWindow.dismiss();
            refreshData();
        });
        llOthers.setOnClickListener(v -> {
            merchantType = MERCHANTTYPE_OTHERS;
            popupWindow.dismiss();
            refreshData();
        });

    }

    /**
     * Resets paging before reloading: the page goes back to 1 and load-more is turned back on, so
     * initData asks for the first page under the new filters.
     */
    private void refreshData() {
        loadingDialog.show();
        adapter.clear();
        position = 1;
        noMoreData = false;
        initData();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_filter:
                // 下拉菜单
                showPopUpWindow();
                break;
            case R.id.ll_back:
                finish();
                ToolActivityAnim.startAnim(this);
                break;
            default:
                break;
        }
    }

    /**
     * Starts this screen with the given record type in the 'type' extra and plays the transition
     * animation.
     */
    public static void show(Activity activity, int type) {
        activity.startActivity(new Intent(activity, ListBounsActivity.class).putExtra("type", type));
        ToolActivityAnim.startAnim(activity);
    }

    private void initRadioGroup() {
        Log.d(TAG, "initEventBus: 1");
        final RadioButton rbQueryCondition = (RadioButton) findViewById(R.id.rb_query_condition);
        final ImageView iv_query_condition = (ImageView) findViewById(R.id.iv_query_condition);
        /**
         * 初始化 searchBean, 让 searchBean 中的startDate endDate 都为当年
         *
         * */
        searchBean = new SearchBean(R.id.rb_query1, currentYear + "-01-01", currentYear + "-12-31");
        final RadioButton rb1 = (RadioButton) findViewById(R.id.rb_query1);
        rb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each year tab sets year and a whole-year date range for that same year. It then
                // unchecks the condition tab, greys its arrow and reloads from page 1.
                year = currentYear;
                rbQueryCondition.setChecked(false);
                iv_query_condition.setImageResource(R.drawable.icon_arrow_grey);
                searchBean.setRbID(R.id.rb_query1);
                searchBean.setStartDate(currentYear + "-01-01");
                searchBean.setEndDate(currentYear + "-12-31");
                loadingDialog.show();
                refreshData();
            }
        });
        final RadioButton rb2 = (RadioButton) findViewById(R.id.rb_query2);
        rb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                year = currentYear - 1;
                rbQueryCondition.setChecked(false);
                iv_query_condition.setImageResource(R.drawable.icon_arrow_grey);
                searchBean.setRbID(R.id.rb_query2);
                // Java evaluates left to right, so currentYear - 1 is computed as an int before
                // concatenation. If currentYear is Y, the range starts at (Y-1)-01-01.
                searchBean.setStartDate(currentYear - 1 + "-01-01");
                searchBean.setEndDate(currentYear - 1 + "-12-31");
                loadingDialog.show();
                refreshData();
            }
        });
        final RadioButton rb3 = (RadioButton) findViewById(R.id.rb_query3);
        rb3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                year = currentYear - 2;
                rbQueryCondition.setChecked(false);
                iv_query_condition.setImageResource(R.drawable.icon_arrow_grey);
                searchBean.setRbID(R.id.rb_query3);
                searchBean.setStartDate(currentYear - 2 + "-01-01");
                searchBean.setEndDate(currentYear - 2 + "-12-31");
                loadingDialog.show();
                refreshData();
            }
        });
        final RadioButton rb4 = (RadioButton) findViewById(R.id.rb_query4);
        rb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                year = currentYear - 3;
                rbQueryCondition.setChecked(false);
                iv_query_condition.setImageResource(R.drawable.icon_arrow_grey);
                searchBean.setRbID(R.id.rb_query4);
                searchBean.setStartDate(currentYear - 3 + "-01-01");
                searchBean.setEndDate(currentYear - 3 + "-12-31");
                loadingDialog.show();
                refreshData();
            }
        });
        rbQueryCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the condition screen checks rbDef. The list reloads only when the screen
                // returns a result.
                rbDef.setChecked(true);
                iv_query_condition.setImageResource(R.drawable.icon_arrow_white);
                searchBean.setRbID(R.id.rb_query_condition);
                // When no start date is set, both dates fall back to the current year, so the
                // screen always opens with a range.
                if (TextUtils.isEmpty(searchBean.getStartDate())) {
                    searchBean.setStartDate(currentYear + "-01-01");
                    searchBean.setEndDate(currentYear + "-12-31");
                }

                Intent i = new Intent(ListBounsActivity.this, ScreenActivity.class);
                // The screen gets type 1 for reward records and 7 for any other type. Request code
                // 0 is the one onActivityResult checks.
                if(type==TYPE_REWARD){
                    i.putExtra("type", 1);
                } else {
                    i.putExtra("type", 7);
                }
                i.putExtra("startDate", searchBean.getStartDate());
                i.putExtra("endDate", searchBean.getEndDate());
                startActivityForResult(i, 0);
            }
        });

        rb1.setText("今年");
        rb2.setText(currentYear - 1 + "");
        rb3.setText(currentYear - 2 + "");
        rb4.setText(currentYear - 3 + "");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: requestCode:" + requestCode + "  resultCode:" + resultCode);
        // Only a successful return for request 0 is applied; any other result leaves the filters
        // and list as they were.
        if (resultCode == RESULT_OK && requestCode == 0) {
            SearchBean messageEven = (SearchBean) data.getSerializableExtra("messageEven");
            Log.d(TAG, "onActivityResult: messageEven:" + messageEven.toString());
            // 放的是 startDate endDate startPrice endPrice
            searchBean.setStartDate(messageEven.getStartDate());
            searchBean.setEndDate(messageEven.getEndDate());
            searchBean.setStartPrice(messageEven.getStartPrice());
            searchBean.setEndPrice(messageEven.getEndPrice());
            loadingDialog.show();
            refreshData();
        }
    }

    /**
     * The Handler is created during activity construction, so it is bound to the main thread's
     * Looper and can update views directly.
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    resultMsg = (String) msg.obj;
                    Log.i(TAG, "handleMessage: " + resultMsg);
                    // A reply whose result is null ends paging without changing listTotal.
                    if (gson.fromJson(resultMsg, MyList.class).getResult() == null) {
                        noMoreData = true;
                        Toast.makeText(ListBounsActivity.this, "已无更多数据", Toast.LENGTH_LONG).show();
                        loadingDialog.dismiss();
                        adapter.notifyDataSetChanged();
                    } else {
                        // listTotal holds its own references to earlier rows, so clearing the old
                        // page does not remove rows already shown.
                        list.clear();
                        list = gson.fromJson(resultMsg, MyList.class).getResult();
                        // An empty page ends paging, and the loop below then appends nothing.
                        if (list.size() == 0) {
                            noMoreData = true;
                            Toast.makeText(ListBounsActivity.this, "已无更多数据", Toast.LENGTH_LONG).show();
                        }
                        for (int i = 0; i < list.size(); i++) {
                            listTotal.add(list.get(i));
                        }
                        loadingDialog.dismiss();
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
                case 2: {
                    Toast.makeText(ListBounsActivity.this, "请求出错，请稍候再试", Toast.LENGTH_LONG).show();
                    // Undoes the load-more increment so the next scroll asks for the same page
                    // again. Page 1 is never decremented.
                    if (position > 1) position--;
                    loadingDialog.dismiss();
                }
                break;
            }
        }
    };
}

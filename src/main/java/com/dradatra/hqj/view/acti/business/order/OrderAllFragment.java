/*
 * Shows one paged list of orders for the order type given in its arguments, loading pages of ten
 * from the server into an OrderAdapter with pull-to-refresh and load-more. Each resume reloads
 * from the start, and a search range, defaulting to the current year, filters every request and
 * can be replaced through refreshData. The fragment listens on a local broadcast for push
 * messages, parses them into PushBean and passes them, through the static current instance, to the
 * adapter's sale-code dialog. A successful result for request code 111 marks the returned order as
 * completed in the list.
 */
package com.dradatra.hqj.view.acti.business.order;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.model.SearchBean;
import com.dradatra.hqj.tool.ToolActivityAnim;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.util.ScreenUtil;
import com.dradatra.hqj.view.acti.business.evaluation.RefreshListView;
import com.dradatra.hqj.view.acti.business.http.ArrayResponseCallBack;
import com.dradatra.hqj.view.acti.business.http.HttpUtil;
import com.dradatra.hqj.view.acti.business.jpush.LocalBroadcastManager;
import com.dradatra.hqj.view.acti.business.jpush.PushBean;
import com.dradatra.hqj.view.acti.business.shopdetail.base.BaseFragment;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.custom.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class OrderAllFragment extends BaseFragment {
    /**
     * type is read from the arguments in initView and sent with every list request.
     */
    private int type, mState;
    private LoadingDialog loadingDialog;
    private OrderAdapter adapter;

    /**
     * The most recently initialised fragment, used by the static goEvluate to reach an adapter;
     * cleared in onDestroy.
     */
    public static OrderAllFragment instances;
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    public static boolean isForeground = false;
    public static final String MESSAGE_RECEIVED_ACTION = "com.garnevel.administrator.dradatra.MESSAGE_RECEIVED_ACTION";
    private static final int PAGE_SIZE = 10;
    private static final String KEY_TYPE = "type";
    /**
     * Null until onCreateView builds the default range; refreshData replaces it.
     */
    private SearchBean searchBean = null;
    private MessageReceiver mMessageReceiver;

    /**
     * Factory that stores the order type in the arguments, where initView reads it back.
     */
    public static OrderAllFragment getInstances(int type) {
        OrderAllFragment all = new OrderAllFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        all.setArguments(args);
        return all;
    }

    /**
     * Assigned by the view binder and nulled on unbind, hence the null checks around them in the
     * callbacks.
     */
    RefreshListView refreshListView;
    View emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The default is built only when no range exists, so a range set earlier through
        // refreshData survives a recreated view.
        if (searchBean == null) {
            // Default search range: the current calendar year
            int year = Integer.valueOf(new SimpleDateFormat("yyyy",
                    Locale.getDefault()).format(System.currentTimeMillis()));
            searchBean = new SearchBean(R.id.rb_query1, year + "-01-01", year + "-12-31");
        }

        loadingDialog = new LoadingDialog(getActivity(), "数据加载中...");

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {


        initView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy ties the receiver to the
        // fragment's whole lifetime, not to its view.
        registerMessageReceiver();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_all;
    }

    private void initView() {
        instances = this;

        if (getArguments() != null) {
            type = getArguments().getInt(KEY_TYPE);
        }

        initRefreshListView();
        initAllFragment();
    }

    private void initAllFragment() {

    }

    private void initRefreshListView() {
        refreshListView.setColorSchemeColors(getResources().getColor(R.color.swipe_color_1));
        refreshListView.setLoadMoreView(R.layout.comment_loadmore);
        refreshListView.setNoMoreView(R.layout.comment_nomore);
        // Load-more starts enabled; each page's size then switches it in load.
        refreshListView.setLoadMore(true);
        refreshListView.setListener(refreshListViewListener);

        refreshListView.setDivider(null);
        refreshListView.setDividerHeight(ScreenUtil.dip2px(getActivity(), 10));

        adapter = new OrderAdapter(getActivity());
        refreshListView.setAdapter(adapter);
    }

    /**
     * A refresh starts at offset 0, while loading more uses the current row count as the offset,
     * so after two full pages (20 rows) the next request starts at 20.
     */
    private RefreshListView.RefreshListViewListener refreshListViewListener = new RefreshListView.RefreshListViewListener() {
        @Override
        public void onRefresh() {
            load(0);
        }

        @Override
        public void onLoad() {
            load(adapter.getCount());
        }
    };

    /**
     * Requests PAGE_SIZE orders starting at index; index 0 replaces the list and any larger index
     * appends to it. A null list or one shorter than PAGE_SIZE turns load-more off, so 7 results
     * after 20 rows ends paging at 27. The empty view is shown only when the adapter ends up with
     * no rows.
     */
    private void load(final int index) {
        loadingDialog.show();
        HttpUtil.orderList(type, ToolUser.getUserId(), index, PAGE_SIZE, searchBean, new ArrayResponseCallBack<OrderItem>() {
            @Override
            public void onSuccess(ArrayList<OrderItem> list) {
                // Results that arrive after the activity is gone or finishing are dropped without
                // touching the adapter.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (index > 0) {
                    adapter.addItems(list);
                } else {
                    adapter.setItems(list);
                }

                if (list == null || list.size() < PAGE_SIZE) {
                    if (refreshListView != null) {
                        refreshListView.setLoadMore(false);
                    }
                } else {
                    if (refreshListView != null) {
                        refreshListView.setLoadMore(true);
                    }
                }

                if (emptyView != null && adapter.getCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
                loadingDialog.dismiss();
            }

            // end() stops the refresh indicator and hides the loading dialog, which onSuccess has
            // also dismissed on success.
            @Override
            public void end() {
                super.end();
                if (refreshListView != null) {
                    refreshListView.complete();
                }
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        isForeground = true;
        super.onResume();
        // Every resume shows the refresh indicator and reloads the first page, so the list
        // reflects the server again on return.
        if (refreshListView != null) {
            refreshListView.refreshing();
            load(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cleared only when no newer fragment has taken the slot.
        if (instances == this) {
            instances = null;
        }

        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
    }

    /**
     * Opens OrderListActivity with the type stored under the same key the arguments use, then
     * plays the transition animation.
     */
    public static void show(Activity context, int type) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
        ToolActivityAnim.startAnim(context);
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing message throws on toString and malformed JSON throws inside Gson; either
            // ends in the catch and the broadcast is ignored.
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    setCostomMsg(messge.toString());
                }
            } catch (Exception e) {
            }
        }
    }

    private void setCostomMsg(String msg) {
        Gson gson = new Gson();
        PushBean pushBean = gson.fromJson(msg, PushBean.class);
        goEvluate(pushBean);
    }

    /**
     * Static, so callers without a fragment reference can reach the current list; it does nothing
     * when no fragment is alive.
     */
    public static void goEvluate(PushBean pushBean) {
        if (instances != null) {
            instances.adapter.adapterIsShow(pushBean);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 111 are handled. On RESULT_OK the returned orderId is
        // marked completed and, in any list whose type is not 0, also removed.
        if (requestCode == 111) {
            if (resultCode == Activity.RESULT_CANCELED) {
                ToastUtil.showLong("评价已取消");
            } else if (resultCode == Activity.RESULT_OK) {
                String orderid = data.getStringExtra("orderId");

                if (adapter != null) {
                    adapter.submitEvaluationSuccess(orderid, type != 0);
                }
            }
        }
    }

    /**
     * A null range is ignored; with isRefresh false the range is only stored and takes effect on
     * the next load, such as the one in onResume.
     */
    public void refreshData(SearchBean searchBean, boolean isRefresh) {
        if (searchBean != null) {
            this.searchBean = searchBean;
            if (isRefresh) {
                load(0);
            }
        }
    }

    /**
     * Returns the current search range, which is null before the first onCreateView.
     */
    public SearchBean getMessageEven() {
        return this.searchBean;
    }
}

/*
 * Shows the red packets the current user received in a selected year as a paged, pull-to-refresh
 * list, with a header for avatar, nickname, year picker and server totals. The constructor builds
 * the header, attaches the adapter and registers the click, refresh and load-more listeners, then
 * calls refreshing(true). Both refresh and load-more go through load(start), where 0 replaces the
 * rows and any other offset appends them. Each response also rewrites the header totals and
 * decides whether more pages may be requested. Choosing a year changes curYear and refreshes, so
 * later requests carry that year.
 */
package com.garnevel.administrator.dradatra.im.main.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.garnevel.administrator.dradatra.im.ImCache;
import com.garnevel.administrator.dradatra.im.ImHelper;
import com.garnevel.administrator.dradatra.im.R;
import com.garnevel.administrator.dradatra.im.config.preference.Preferences;
import com.garnevel.administrator.dradatra.im.http.HttpPath;
import com.garnevel.administrator.dradatra.im.http.ResponseJson;
import com.garnevel.administrator.dradatra.im.http.ResponseJsonCallback;
import com.garnevel.administrator.dradatra.im.main.adapter.KViewHolder;
import com.garnevel.administrator.dradatra.im.main.adapter.ModelAdapter;
import com.garnevel.administrator.dradatra.im.main.model.ReceivedRecordData;
import com.garnevel.administrator.dradatra.im.main.model.ReceivedRecordItem;
import com.garnevel.administrator.dradatra.im.redpacket.activity.RpDetailActivity;
import com.garnevel.administrator.dradatra.im.util.YearSelectorDialog;
import com.garnevel.administrator.dradatra.im.widget.RefreshListView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.zhy.http.okhttp.OkHttpUtils;

public class RpReceivedRecordList extends RefreshListView {

    /**
     * Sent as pageSize on every request; load-more asks for up to this many rows starting after
     * those already held.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Read once at construction and used only for the avatar and nickname lookups; the list
     * request identifies the user by Preferences.getUserId() instead.
     */
    private String account = ImCache.getAccount();
    private NimUserInfo userInfo;

    /**
     * Year filter sent with every request; it changes only through the year dialog.
     */
    private int curYear = YearSelectorDialog.getCurYear();
    /**
     * Every response and updateUI look up child views inside this header by id, so it must be
     * inflated before either runs.
     */
    private View header;
    private TextView yearTv;
    private ReceivedRecordAdapter adapter;

    public RpReceivedRecordList(Context context) {
        super(context);
        init();
    }

    private void init() {
        // The header is built first so it exists before any load callback or user-info callback
        // writes into it.
        initHeader();

        adapter  = new ReceivedRecordAdapter(getContext());
        setAdapter(adapter);
        setLoadMoreView(R.layout.layout_loadmore);

        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicked positions count header rows, so only positions inside the item range map
                // to records. With 1 header and 5 items, positions 1 to 5 open a record, while 0
                // and anything from 6 up are ignored.
                int headerCount = getListView().getHeaderViewsCount();
                if (position >= headerCount && position < (headerCount + adapter.getCount())) {
                    ReceivedRecordItem item = (ReceivedRecordItem) parent.getItemAtPosition(position);
                    RpDetailActivity.show(getContext(), item.redorderid);
                }
            }
        });

        setListener(new RefreshListViewListener() {
            @Override
            public void onRefresh() {
                // Offset 0 makes onSuccess replace the rows rather than append.
                load(0);
            }

            @Override
            public void onLoad() {
                // The offset is the number of rows already held, so after two full pages start is
                // 40.
                load(adapter.getCount());
            }
        });
        refreshing(true);
    }

    private void initHeader() {
        header = LayoutInflater.from(getContext()).inflate(R.layout.rp_record_received_header, null);
        yearTv = (TextView) header.findViewById(R.id.tv_year);
        yearTv.setText(curYear + "年");
        yearTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showYearDialog(new YearSelectorDialog.YearSelectorListener() {
                    @Override
                    public void onSelected(int year) {
                        // curYear is set before refreshing so the new request carries the chosen
                        // year and the list restarts at offset 0.
                        curYear = year;
                        yearTv.setText(curYear + "年");
                        refreshing(true);
                    }
                });
            }
        });
        addHeaderView(header);
        // Fills the header's avatar and nickname; this relies on header already being assigned
        // above.
        getUserInfo();
    }

    private void showYearDialog(YearSelectorDialog.YearSelectorListener listener) {
        YearSelectorDialog dialog = new YearSelectorDialog(getContext(), listener);
        dialog.show();
    }

    private void load(final int start) {
        // The offset is sent as startPage together with the year and the user id from Preferences.
        OkHttpUtils.get().url(HttpPath.RP_RECEIVED_LIST)
                .addParams("toid", Preferences.getUserId())
                .addParams("year", String.valueOf(curYear))
                .addParams("startPage", String.valueOf(start))
                .addParams("pageSize", String.valueOf(PAGE_SIZE))
                .build().execute(new ResponseJsonCallback() {
            @Override
            public void onSuccess(ResponseJson json, int id) {
                // The totals are rewritten on every response, including load-more pages, from the
                // fields of the parsed resultMsg.
                ReceivedRecordData data = new Gson().fromJson(json.resultMsg, ReceivedRecordData.class);
                double amount = data.toidMoneyList;
                TextView amountTv = (TextView) header.findViewById(R.id.tv_amount);
                amountTv.setText(ImHelper.formatAmount(amount));
                int rpCount = data.toidCountList;
                TextView rpCountTv = (TextView) header.findViewById(R.id.tv_rp_count);
                rpCountTv.setText(String.valueOf(rpCount));
                TextView bestCountTv = (TextView) header.findViewById(R.id.tv_rp_best);
                bestCountTv.setText(String.valueOf(data.toidBestCount));

                // A refresh replaces the rows and a load-more appends them, keeping the offset
                // equal to the adapter count.
                if (start == 0) {
                    adapter.setItems(data.toidList);
                } else {
                    adapter.addItems(data.toidList);
                }
                // Load-more stays enabled while fewer rows are held than the server's count. With
                // a count of 45 it stays on after 20 and 40 rows and turns off at 45; a count of 0
                // turns it off at once.
                if (adapter.getCount() < rpCount) {
                    setLoadMore(true);
                } else {
                    setLoadMore(false);
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // complete() runs in onAfter, the library's final callback for a request, so the
                // refresh or load indicator also ends when onSuccess never runs.
                complete();
            }
        });

    }

    /**
     * **************************** 数据展示 ****************************
     */

    private void getUserInfo() {
        // The cached user info is used when present. Otherwise it is fetched asynchronously and
        // updateUI runs only on success, and a failure shows a toast with the code and leaves the
        // header's layout defaults.
        userInfo = (NimUserInfo) NimUIKit.getUserInfoProvider().getUserInfo(account);
        if (userInfo == null) {
            NimUIKit.getUserInfoProvider().getUserInfoAsync(account, new SimpleCallback<NimUserInfo>() {
                @Override
                public void onResult(boolean success, NimUserInfo result, int code) {
                    if (success) {
                        userInfo = result;
                        updateUI();
                    } else {
                        Toast.makeText(getContext(), "getUserInfoFromRemote failed:" + code, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            updateUI();
        }
    }

    /**
     * Needs userInfo to be non-null; both callers reach this only after it has been set.
     */
    private void updateUI() {
        HeadImageView headIv = (HeadImageView) header.findViewById(R.id.iv_avatar);
        headIv.loadBuddyAvatar(account);
        TextView nameTv = (TextView) header.findViewById(R.id.tv_username);
        nameTv.setText(userInfo.getName());
    }

    /**
     * Binds each received record to rp_received_item, showing the name for accid, the formatted
     * amount and the time.
     */
    private class ReceivedRecordAdapter extends ModelAdapter<ReceivedRecordItem> {

        public ReceivedRecordAdapter(Context context) {
            super(context, R.layout.rp_received_item);
        }

        @Override
        public void onBindViewData(KViewHolder holder, ReceivedRecordItem item, int position) {
            holder.setText(R.id.tv_text, ImHelper.getName(item.accid));
            holder.setText(R.id.tv_amount, ImHelper.formatAmount(item.getamount));
            holder.setText(R.id.tv_date, item.time);

            // tv_state is shown only when drawstate is 0 and hidden for every other value.
            holder.findView(R.id.tv_state).setVisibility(item.drawstate == 0 ? View.VISIBLE : View.GONE);
        }
    }

}

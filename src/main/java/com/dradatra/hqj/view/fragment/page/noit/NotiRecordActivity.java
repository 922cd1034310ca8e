/*
 * Shows and maintains a most-recent-first history of names, stored as JSON through SpUtils under
 * one key. The static records list is loaded once when the class initializes and is shared by
 * every instance; putRecord edits that same list and writes it back. Tapping an entry opens
 * SyResultActivity with that name.
 */
package com.dradatra.hqj.view.fragment.page.noit;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.SpUtils;
import com.dradatra.hqj.view.acti.business.shopdetail.widget.RecycleViewDivider;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NotiRecordActivity extends KBaseActivity {
    private static final String KEY_NOTI_RECORD = "notiRecords";
    TextView tvTitle;
    RecyclerView rvList;
    LinearLayout emptyView;

    /**
     * Loaded during class initialization, before any activity is created; after that only
     * putRecord changes it, and it saves the JSON each time so list and storage stay in step.
     */
    private static ArrayList<NotiRecord> records = loadRecords();

    private NotiRecordAdapter mAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_noti_record_list;
    }


    @Override
    public void initView() {
        tvTitle.setText("历史记录");

        initRecyclerView();
        // The empty view replaces the list only when no records exist while initView runs; nothing
        // in this class switches it back later.
        if (records.size() == 0) {
            rvList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    private void initRecyclerView() {
        mAdapter = new NotiRecordAdapter();
        mAdapter.bindToRecyclerView(rvList);
        mAdapter.setNewData(records);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SyResultActivity.show(NotiRecordActivity.this, mAdapter.getItem(position).name);
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void onViewClicked() {
        finish();
    }

    /**
     * Returns a new empty list when nothing is stored, so records starts out non-null.
     */
    private static ArrayList<NotiRecord> loadRecords() {
        String json = SpUtils.getString(KEY_NOTI_RECORD, null);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        Type type = new TypeToken<ArrayList<NotiRecord>>() {
        }.getType();
        ArrayList<NotiRecord> result = new Gson().fromJson(json, type);
        return result;
    }

    /**
     * Moves a name to the front. Empty or null names are ignored; an existing entry with the same
     * name is removed first so each name appears once, then a new entry with the current time goes
     * in at index 0 and the whole list is saved. For example, with [b, a], putRecord("a") gives
     * [a, b] with a's time renewed.
     */
    public static void putRecord(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        for (NotiRecord r : records) {
            if (r.name.equals(name)) {
                records.remove(r);
                // Leaving the for-each loop right after remove is required, since iterating on
                // after changing the list would throw ConcurrentModificationException.
                break;
            }
        }
        NotiRecord record = new NotiRecord();
        record.name = name;
        // The pattern gives minute precision in the device's default time zone.
        record.time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        records.add(0, record);
        SpUtils.putString(KEY_NOTI_RECORD, new Gson().toJson(records));
    }

    public static void show(Context context) {
        Intent intent = new Intent(context, NotiRecordActivity.class);
        context.startActivity(intent);
    }

    /**
     * Each row shows the name and its stored time string.
     */
    private class NotiRecordAdapter extends BaseQuickAdapter<NotiRecord, BaseViewHolder> {

        public NotiRecordAdapter() {
            super(R.layout.item_niot);
        }

        @Override
        protected void convert(BaseViewHolder helper, NotiRecord item) {
            helper.setText(R.id.tv_niot, item.name);
            helper.setText(R.id.tv_time, item.time);
        }
    }
}

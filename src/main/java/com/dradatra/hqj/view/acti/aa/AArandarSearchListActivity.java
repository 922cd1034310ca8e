/*
 * Lists people tied to an AA payment search and, in one mode, opens an order to accept. Whether
 * the "orderid" extra is present picks the mode. Without it, request id 2 fetches a start-pay list
 * whose entries are copied straight into the shared list. With it, request id 1 fetches the
 * order's payers, and each payer becomes a row map. The adapter reads the same list and orderid to
 * choose which keys to show, and item clicks open AcceptFundraisingActivity only when there is no
 * order id.
 */
package com.dradatra.hqj.view.acti.aa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.api.HttpUrl;
import com.dradatra.hqj.base.baseadpter.CommonAdapter;
import com.dradatra.hqj.base.baseadpter.CommonViewHolder;
import com.dradatra.hqj.model.MyListMap;
import com.dradatra.hqj.tool.ToastUtils;
import com.dradatra.hqj.util.GetUserData;
import com.dradatra.hqj.view.acti.aa.bean.AAStartRadarInfo;
import com.dradatra.hqj.view.acti.aa.bean.AAStartRadarItem;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AArandarSearchListActivity extends Activity {
    Gson mGson;
    ImageView ivBack;
    TextView tvTitle;
    ListView listview;
    private CommonAdapter adapter;
    /**
     * Backing data shared by both response handlers and the adapter; rows are only appended, never
     * cleared, so each handled response adds to what is shown.
     */
    private List<Map<String, String>> list = new ArrayList<>();
    String orderid;
    String memberid;
    /**
     * Coordinates taken from intent extras; String.valueOf turns a missing extra into the text
     * null inside the URL.
     */
    String mLat1, mLon1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aarandar_search_list);
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        mGson = new Gson();
        tvTitle.setText("搜索列表");
        Intent intent = getIntent();
        orderid = intent.getStringExtra("orderid");

        mLat1 = intent.getStringExtra("mLat1");
        mLon1 = intent.getStringExtra("mLon1");

        memberid = GetUserData.get(this).getUser().memberid;
        if (orderid == null) {
            getDate(HttpUrl.getStartPayUrl(memberid, String.valueOf(mLat1), String.valueOf(mLon1)), 2);
        } else {
            getDate(HttpUrl.getAaOpenUrl(memberid, orderid, String.valueOf(mLat1), String.valueOf(mLon1)), 1);
        }

        initAdapter();
    }

    private void getDate(String url, final int code) {
        OkHttpUtils.post().url(url).id(code).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                switch (id) {
                    case 1:
                        try {
                            getStartRadarData(response);
                        } catch (Exception e) {
                            ToastUtils.showToast(AArandarSearchListActivity.this, "数据解析失败");
                        }
                        break;
                    case 2:
                        try {
                            getStartPayRadarData(response);
                        } catch (Exception e) {
                            ToastUtils.showToast(AArandarSearchListActivity.this, "数据解析失败");
                        }
                        break;

                }
            }
        });
    }

    /**
     * Expects result to be a list of maps; each entry is cast to a row and appended, so the
     * adapter reads keys such as masterrealname, mobile, addtime and orderid from it directly.
     */
    private void getStartPayRadarData(String response) {
        MyListMap myMap = mGson.fromJson(response, MyListMap.class);
        if (myMap.getCode() != 49000) {
            myMap.showMsg();
            return;
        }

        int num = myMap.getResult().size();
        for (int i = 0; i < num; i++) {
            list.add((Map) myMap.getResult().get(i));
        }
        adapter.notifyDataSetChanged();
    }

    private void getStartRadarData(String response) {
        AAStartRadarInfo myMap = mGson.fromJson(response, AAStartRadarInfo.class);
        if (myMap.getCode() != 49000) {
            myMap.showMsg();
            return;
        }
        String totalPeo = myMap.getResult().getTotalPeo();
        //  判断添加的对象是否已经超出用户能添加的最多人数
        if (myMap.getResult().getAlreadyPaypeo().size() == Integer.parseInt(totalPeo)) {
            ToastUtils.showToast(this, "该订单人员已经添加满了");
            finish();
        }

        for (int i = 0; i < myMap.getResult().getAlreadyPaypeo().size(); i++) {
            Map<String, String> map = new HashMap<>();
            // 取出已经代付款和未代付款的人员信息
            for (int j = 0; j < myMap.getResult().getAlreadyPaypeo().size(); j++) {
                map.put("masterrealname", (myMap.getResult().getAlreadyPaypeo().get(i)).getFrealname());
                map.put("tradetime", (myMap.getResult().getAlreadyPaypeo().get(i)).getTradetime());
                map.put("mobile", (myMap.getResult().getAlreadyPaypeo().get(i)).getMobile());
                map.put("flag", (myMap.getResult().getAlreadyPaypeo().get(i)).getFlag());
            }
            list.add(map);
        }
        adapter.notifyDataSetChanged();

    }


    /**
     * Keeps the first three and last four characters and masks the middle, so 12345678901 gives
     * 123 + **** + 8901. A mobile shorter than four characters, or null, throws here.
     */
    public String mobileSub(String mobile) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(mobile.substring(0,3));
        buffer.append("****");
        buffer.append(mobile.substring(mobile.length()-4,mobile.length()));
        return buffer.toString();
    }

    private void initAdapter() {

        adapter = new CommonAdapter<Map<String, String>>(this, R.layout.list_aa_search, list) {

            @Override
            protected void fillItemData(CommonViewHolder holder, int position, Map<String, String> item) {
                // A null orderid means start-pay rows, which carry addtime and a masked mobile;
                // otherwise the rows are the payer maps built in getStartRadarData, which carry
                // tradetime and flag.
                if (orderid == null) {
                    holder.setTextForTextView(R.id.tv_name, item.get("masterrealname"));
                    holder.setTextForTextView(R.id.tv_distance, "("+mobileSub(item.get("mobile"))+")");
                    holder.setTextForTextView(R.id.tv_time, item.get("addtime"));
                } else {
                    holder.setTextForTextView(R.id.tv_name, item.get("masterrealname"));
                    holder.setTextForTextView(R.id.tv_distance, item.get("mobile"));
                    holder.setVisibilityForView(R.id.tv_static,View.VISIBLE);
                    holder.setTextForTextView(R.id.tv_time, item.get("tradetime"));
                    // Flag "0" shows the unpaid label and any other value the paid label; a row
                    // without a flag throws here.
                    if (item.get("flag").equals("0")){
                        holder.setTextForTextView(R.id.tv_static,"未付款");
                    }else {
                        holder.setTextForTextView(R.id.tv_static,"已付款");
                    }

                }
            }
        };
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // Only start-pay rows open the accept screen, passing that row's orderid; payer
                // rows have no orderid key.
                if (orderid == null) {
                    Intent intent = new Intent(AArandarSearchListActivity.this, AcceptFundraisingActivity.class);
                    intent.putExtra("orderid", list.get(position).get("orderid"));
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Bound to the back image by the view binder.
     */
    public void onClick() {
        finish();
    }
}

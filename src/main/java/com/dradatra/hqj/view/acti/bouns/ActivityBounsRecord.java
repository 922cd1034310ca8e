/*
 * Shows the detail of one transaction record passed in through the intent and, for group ("AA")
 * trades, fetches and lists the related payments. onCreate binds views in initDate, prepares the
 * list adapter, then fills one of three layouts (reward, cash payment, score payment), chosen from
 * the "type" extra or the model's own flags. When the model reports an AA trade, getDate posts the
 * order number to the server. Its callback parses the reply into MyListMap, and setDate appends
 * the rows to the list the adapter already holds. The static show method is the launcher that
 * supplies both extras this screen reads.
 */
package com.dradatra.hqj.view.acti.bouns;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.base.baseadpter.CommonAdapter;
import com.dradatra.hqj.base.baseadpter.CommonViewHolder;
import com.dradatra.hqj.model.MyListMap;
import com.dradatra.hqj.util.DialogUtils;
import com.dradatra.hqj.view.acti.bouns.been.CrashDealModel;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.dradatra.hqj.view.custom.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ActivityBounsRecord extends AppCompatActivity {

    private TextView tv_amount;
    private TextView tv_activity;
    private TextView tv_time;
    private TextView tv_currency;
    private TextView tv_tradetype;
    private ImageView imageView;
    private TextView tv_zh;
    private TextView tv_orderid;
    private TextView tv_typeName;
    private TextView tv_trealname;
    private MyListView mListView;
    private CommonAdapter mAdapter;
    private ProgressDialog mProgressDialog;
    /**
     * Backing list shared by reference with mAdapter; setDate only ever appends to it, and the
     * adapter picks up the new rows after notifyDataSetChanged.
     */
    private List<Map<String, String>> list = new ArrayList<>();
    private LinearLayout ll_cf99;
    private TextView tv_cf99_value, tv_interact_RY_type, tv_interact_RY_payment_type,
            tv_interact_RY_amount, tv_interact_RY_time;
    private LinearLayout ll_interact_RY;
    private LinearLayout ll_integral_reservation;
    private TextView tv_interact_RY_payment_type_value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bouns_record);
        // Must run first: every view field used below, and the mListView that initAdapter needs,
        // stays null until initDate binds it.
        initDate();
        initAdapter();
        Intent intent = getIntent();
        // Expects the extra put in by show(); the record is used without a null check, so the
        // screen relies on it being present.
        CrashDealModel crashDealModel = (CrashDealModel) intent.getSerializableExtra("CrashDealModel");
        // Defaults to -1 when absent, and then only the model's isReward and isCashPay flags
        // select the branch.
        int type = intent.getIntExtra("type", -1);
        tv_time.setText(crashDealModel.getCreateTime());
        // The type extra is tested before the flags of later branches, so type 4 selects the
        // reward view even for a cash-paid model; with type -1, isReward false and isCashPay true,
        // the cash branch is taken.
        if (type == 4 || crashDealModel.isReward()) {
            imageView.setImageResource(R.drawable.icon_reward);
            tv_tradetype.setText("互动奖励");
            tv_amount.setText(crashDealModel.getScore());//物物券数
            tv_currency.setText("物物券");
            findViewById(R.id.layout_zh).setVisibility(View.GONE);//互动奖励没有
            findViewById(R.id.layout_orderid).setVisibility(View.GONE);
            tv_typeName.setText("支付方：");
            tv_trealname.setText("系统");
            // The rich line appears only for a nonzero value; "%.2f" keeps two decimals, e.g.
            // 3.456 is shown as 3.46.
            if (crashDealModel.getRich() != 0) {
                ll_cf99.setVisibility(View.VISIBLE);
                tv_cf99_value.setText(String.format("%.2f", crashDealModel.getRich()));
            }
        } else if (type == 3 || crashDealModel.isCashPay()) {
            imageView.setImageResource(R.drawable.icon_cash);
            tv_tradetype.setText("现金消费");
            tv_amount.setText(crashDealModel.getCash());
            tv_currency.setText("元");
            tv_zh.setText(crashDealModel.getZhValue());
            tv_orderid.setText(crashDealModel.getOrderNo());//订单号
            tv_typeName.setText("商家：");
            tv_trealname.setText(crashDealModel.getTrader());
            if (crashDealModel.getRich() != 0) {
                ll_cf99.setVisibility(View.VISIBLE);
                tv_cf99_value.setText(String.format("%.2f", crashDealModel.getRich()));
            }
        } else {
            imageView.setImageResource(R.drawable.icon_bouns);
            tv_tradetype.setText("物物券消费");
            tv_amount.setText(crashDealModel.getTradedScore());//物物券数
            tv_currency.setText("物物券");
            tv_zh.setText(crashDealModel.getZhValue());
            tv_orderid.setText(crashDealModel.getOrderNo());
            tv_typeName.setText("商家：");
            tv_trealname.setText(crashDealModel.getTrader());
            // The reservation-score note stays hidden unless the activity score is strictly
            // positive.
            if (crashDealModel.getActivityScore() > 0) {
                tv_activity.setVisibility(View.VISIBLE);
                tv_activity.setText("(其中预约券：" + crashDealModel.getActivityScoreFormat() + ")");
            }
            if (crashDealModel.getRich() != 0) {
                ll_cf99.setVisibility(View.VISIBLE);
                tv_cf99_value.setText(String.format("%.2f", crashDealModel.getRich()));
            }
        }
        // Any exception from the AA check or from starting the request hides the AA section, so
        // the rest of the detail still renders.
        try {
            if (crashDealModel.isAAPrime()) {
                //是AA群交易 且我是群主
                getDate(crashDealModel.getOrderNo());
            } else {
                findViewById(R.id.ly_aa).setVisibility(View.GONE);
            }

        } catch (Exception  e) {
            findViewById(R.id.ly_aa).setVisibility(View.GONE);
            e.printStackTrace();
        }

    }


    /**
     * Binds the views by id and builds the progress dialog that getDate shows and both of its
     * callbacks dismiss.
     */
    public void initDate() {
        tv_amount = (TextView) findViewById(R.id.id_acti_mr_amount);
        tv_activity = (TextView) findViewById(R.id.tv_activity_score);
        tv_time = (TextView) findViewById(R.id.id_acti_mr_tradetime);
        tv_trealname = (TextView) findViewById(R.id.id_acti_mr_trealname);
        tv_currency = (TextView) findViewById(R.id.id_acti_mr_currency);
        tv_tradetype = (TextView) findViewById(R.id.id_acti_mr_tradetype);
        imageView = (ImageView) findViewById(R.id.imageView8);
        tv_zh = (TextView) findViewById(R.id.tv_zh);
        tv_orderid = (TextView) findViewById(R.id.tv_orderid);
        tv_typeName = (TextView) findViewById(R.id.tv_type_name);
        mListView = (MyListView) findViewById(R.id.listview);
        mProgressDialog = DialogUtils.progressDialog(this, "刷新中...");
        ll_cf99 = (LinearLayout) findViewById(R.id.ll_cf99);
        tv_cf99_value = (TextView) findViewById(R.id.tv_cf99_value);

    }


    /**
     * All parameters travel in the URL query string: the order id plus fixed flags for an AA
     * trade, the group master and the bonus currency.
     */
    private void getDate(String orderId) {
        mProgressDialog.show();
        String url = HttpPath.AA_ORDER_INFO + "?orderid=" + orderId + "&is_aatrade=1&is_aamaster=1&currency=bonus";
        OkHttpUtils.post()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only closes the dialog; the list stays empty and no
                        // message is shown.
                        mProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        mProgressDialog.dismiss();
                        // Parse errors and failures inside setDate are caught and logged, leaving
                        // the list as it was.
                        try {
                            Gson gson = new Gson();
                            MyListMap myListMap = gson.fromJson(s, MyListMap.class);
                            setDate(myListMap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void initAdapter() {
        // Each row shows the "frealname", "amount", "paytime" and "ZH" values of one result entry.
        mAdapter = new CommonAdapter<Map<String, String>>(this, R.layout.item_pay_success, list) {
            @Override
            protected void fillItemData(CommonViewHolder holder, int position, Map<String, String> item) {
                try {
                    holder.setTextForTextView(R.id.tv_name, item.get("frealname"));
                    // The raw amount goes through Util.score2money before " 元" is appended.
                    holder.setTextForTextView(R.id.tv_money, Util.score2money(item.get("amount"))+" 元");
                    holder.setTextForTextView(R.id.tv_time, item.get("paytime"));
                    // " RY" is appended first, so Util.format receives the combined string, not
                    // the bare value.
                    holder.setTextForTextView(R.id.tv_zh, Util.format(item.get("ZH")+" RY"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        mListView.setAdapter(mAdapter);
    }


    public void clickBack(View view) {
        finish();
    }


    private void setDate(MyListMap myListMap) {
        int code = myListMap.getCode();
        // 49000 is the only code treated as success; any other reply adds no rows.
        if (code == 49000) {
            int size = myListMap.result.size();
            // Rows are appended, not replaced, so a second successful call would add the same
            // entries again.
            for (int i = 0; i < size; i++) {
                list.add(myListMap.result.get(i));
            }
            mAdapter.notifyDataSetChanged();
        } else {
            String msg = myListMap.getMsg();

        }
    }


    /**
     * crashDealModel goes in as a Serializable extra, matching the getSerializableExtra call in
     * onCreate.
     */
    public static void show(Activity context, int type, CrashDealModel crashDealModel) {
        Intent intent = new Intent(context, ActivityBounsRecord.class);
        intent.putExtra("CrashDealModel", crashDealModel);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


}

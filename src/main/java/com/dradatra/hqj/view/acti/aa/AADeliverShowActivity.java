/*
 * Loads one AA payment order by the id passed in the intent and shows the seller name, head count,
 * total, per-person share, payment progress and remaining time, with a row for each participant's
 * payment state. onCreate binds the views and shows a blocking loading dialog, and initView builds
 * the request. The network callback then fills the views and stores the order fields that the exit
 * logic reads later. Leaving through the back key or the back icon goes through finishStatic,
 * which may offer to add more people by opening AADonationActivity before this page closes.
 */
package com.dradatra.hqj.view.acti.aa;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.base.baseadpter.CommonAdapter;
import com.dradatra.hqj.view.acti.aa.bean.AADeliverShowData;
import com.dradatra.hqj.view.acti.aa.bean.AADeliverShowInfo;
import com.dradatra.hqj.view.acti.aa.bean.AADeliverShowItem;
import com.dradatra.hqj.view.acti.aa.bean.AAGatherItem;
import com.dradatra.hqj.view.acti.aa.dialog.AASelectDialog;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.dradatra.hqj.view.custom.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 功能：aa 付款展示页面
 */

public class AADeliverShowActivity extends Activity {


    ImageView mIvBack;
    TextView mTvTitle;
    ImageView mIvScanner;
    TextView mTvBName;
    TextView mTvPNum;
    TextView mTvMNum;
    TextView mTvValideTime;
    LinearLayout mLayoutValideTime;
    ImageView mImgAaFinish;
    MyListView mListview;
    TextView mTvAverageMoney;
    TextView mPayInfo;
    RelativeLayout titleLy;
    private ProgressDialog loadingDialog;
    /**
     * Order id from the intent; when it is null no request is sent and the page stays unfilled.
     */
    String orderid;
    Gson gson;
    CommonAdapter adapter;
    ArrayList<AADeliverShowItem> list;
    /**
     * Kept as the raw strings from the response. payPeo and alreadyPeo are parsed as integers in
     * finishStatic, and all three stay null until a successful response arrives.
     */
    String payPeo, alreadyPeo, amount;
    /**
     * Set from the response; only the value "0" lets finishStatic offer to add more people.
     */
    private String flag;
    /**
     * The from ids of these entries are forwarded to AADonationActivity when the user chooses to
     * add more people.
     */
    ArrayList<AAGatherItem> flagC;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aadeliver_show);
        ButterKnife.bind(this);
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("数据加载中...");
            loadingDialog.setIndeterminate(true);
            // Not cancelable, so the page stays blocked until onError or onResponse dismisses it,
            // or initView dismisses it when there is no order id.
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
        initView();
    }

    void initView() {
        gson = new Gson();
        mTvTitle.setText("订单详情");
        mTvTitle.setTextColor(Color.parseColor("#323232"));
        mIvBack.setImageResource(R.drawable.back);
        titleLy.setBackgroundResource(R.color.withe);
        orderid = getIntent().getStringExtra("orderid");
        if (orderid != null) {
            // The order id goes into the query string of a POST request; for an id of 123 the URL
            // ends in ?orderid=123.
            String url = HttpPath.AA_DELIVER_INFO + "?orderid=" + orderid;
            initData(url);
        } else {
            loadingDialog.dismiss();
        }
        mListview.setFocusable(false);

    }

    void initData(String url) {
        OkHttpUtils
                .post()//
                .url(url)
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The dialog is dismissed first so a failed request does not leave the
                        // screen blocked; the views keep their layout defaults.
                        loadingDialog.dismiss();
                        Toast.makeText(AADeliverShowActivity.this, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("onResponse", response);
                        loadingDialog.dismiss();
                        try {
                            // Any exception while parsing or filling views, including a
                            // non-numeric head count, is caught below and only printed. Views set
                            // before the failure keep their new values, and the rest stay
                            // unchanged.
                            AADeliverShowInfo info = gson.fromJson(response, AADeliverShowInfo.class);
                            // Any code other than 49000 counts as a failure: showMsg is called and
                            // no view is changed.
                            if (info.getCode() != 49000) {
                                info.showMsg();
                                return;
                            }else {
                                AADeliverShowData result = info.getResult();
                                flag = result.getFlag();
                                amount = result.getAmount();
                                flagC = result.getFlagC();
                                mTvBName.setText(result.getSellerrealname());
                                payPeo = result.getPaypeo();
                                mTvPNum.setText(result.getPaypeo());
                                // amount itself stays unconverted because it is later passed to
                                // AADonationActivity; only the displayed text goes through
                                // score2money.
                                mTvMNum.setText(Util.score2money(amount) + "元");
                                //向其他人收款
                                SpannableStringBuilder builder = new SpannableStringBuilder();
                                String money = Util.score2money(result.getPerAmount());
                                // The number of others is paypeo minus one, except that a paypeo
                                // of 0 shows 0 instead of -1. For paypeo "5" the text names 4
                                // others, and for "0" it names 0.
                                if (Integer.parseInt(result.getPaypeo()) == 0) {
                                    builder.append(Html.fromHtml("<font color='#323232'>向其他 </font>" +
                                            "<font color='#ef2815'>0 </font>" +
                                            "<font color='#323232'>人,每人收款</font>" +
                                            "<font color='#ef2815'> " + money + " </font>" +
                                            "<font color='#323232'>元</font>"));

                                } else {
                                    builder.append(Html.fromHtml("<font color='#323232'>向其他 </font>" +
                                            "<font color='#ef2815'>" + (Integer.valueOf(result.getPaypeo()) - 1) + " </font>" +
                                            "<font color='#323232'>人,每人收款</font>" +
                                            "<font color='#ef2815'> " + money + " </font>" +
                                            "<font color='#323232'>元</font>"));
                                }
                                mTvAverageMoney.setText(builder);
                                //支付信息
                                SpannableStringBuilder payInfoBuilder = new SpannableStringBuilder();
                                // alreadyPeo is stored for finishStatic, which compares it with
                                // payPeo to decide whether to offer adding people.
                                alreadyPeo = result.getAlreadyPeo();
                                String txt = Util.score2money(result.getReceivedAmount());
                                payInfoBuilder.append(Html.fromHtml("<font color='#323232'>参与人数 </font>" +
                                        "<font color='#ef2815'>" + result.getAlreadyPeo() + "</font>" +
                                        "<font color='#323232'> 人 , 已有 </font>" +
                                        "<font color='#ef2815'>" + result.getReceivedPeo() + "</font>" +
                                        "<font color='#323232'> 人付款 , 共收到 </font>" +
                                        "<font color='#ef2815'>" + txt + "</font>" +
                                        "<font color='#323232'> 元</font>"));
                                mPayInfo.setText(payInfoBuilder);
                                //剩余时间
                                mTvValideTime.setText(result.getRemaintime());
                                //已经付款 的个数 跟参与人的 和偏差值 =0，说明 aa结束
                                if (Integer.parseInt(result.getPaypeo()) - 1 == Integer.parseInt(result.getReceivedPeo())) {
                                    mImgAaFinish.setVisibility(View.VISIBLE);
                                    mLayoutValideTime.setVisibility(View.GONE);
                                } else {
                                    mImgAaFinish.setVisibility(View.GONE);
                                    mLayoutValideTime.setVisibility(View.VISIBLE);
                                }
                                // list is assigned before the adapter is attached because getCount
                                // and getView read the field directly. Without a pay list the list
                                // view gets no adapter and shows nothing.
                                if (result.getPaylist() != null) {
                                    list = result.getPaylist();
                                    MyAdapter adapter = new MyAdapter();
                                    mListview.setAdapter(adapter);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Decides how the page closes. Only when flag is "0" and payPeo is larger than alreadyPeo does
     * it ask whether to keep adding people: payPeo "5" with alreadyPeo "3" shows the prompt, while
     * "5" with "5" just finishes. Before a successful response, flag is null, the isEmpty check
     * fails and the page closes without parsing the unset counts.
     */
    private void finishStatic() {
        if (!TextUtils.isEmpty(flag) && flag.equals("0")) {
            if (Integer.parseInt(payPeo) > Integer.parseInt(alreadyPeo)) {
                // The page stays open while the dialog is up; each of its two callbacks ends by
                // finishing the activity.
                AASelectDialog.dialog_ok_and_cancle(AADeliverShowActivity.this,
                        "温馨提示", "是否继续添加人员", new AASelectDialog.SelectDiaLogClick() {
                            @Override
                            public void delete() {
                                // Passes on the order id, payPeo as num, the unconverted amount as
                                // money, and startActivityType "1".
                                Intent intent = new Intent(AADeliverShowActivity.this, AADonationActivity.class);
                                intent.putExtra("orderid", orderid);
                                intent.putExtra("num", payPeo);
                                intent.putExtra("money", amount);
                                intent.putExtra("startActivityType", "1");
                                // Only the from ids of flagC are forwarded; when flagC is absent,
                                // an empty list is sent rather than no extra.
                                ArrayList<String> list = new ArrayList<>();
                                if (flagC != null) {
                                    for (int i = 0; i < flagC.size(); i++) {
                                        list.add(flagC.get(i).getFromid());
                                    }
                                }
                                intent.putStringArrayListExtra("flagC", list);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void cancle() {
                                finish();
                            }
                        });

            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press counts; repeat events from holding the key fall
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            finishStatic();
            // handled here so the default back handling does not close the prompt dialog
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reached through the view binder for clicks on iv_back, and routes to finishStatic so the
     * icon and the back key behave the same.
     */
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishStatic();
                break;
        }
    }

    /**
     * Reads the list field on every call instead of keeping its own copy, so list must be non-null
     * whenever this adapter is attached.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Rows are recycled: a row is inflated and bound only when the list view supplies no
            // old one, and its holder is kept in the view's tag.
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.item_pay_success, null);
                holder = new ViewHolder(view);
                view.setTag(holder);

            } else {
                holder = (ViewHolder) view.getTag();

            }
            //名称
            holder.mTvName.setText(list.get(i).getFrealname());
            // Every field is set on each call, in both branches, so a recycled row never shows the
            // previous entry's time or amount.
            holder.mTvZh.setVisibility(View.INVISIBLE);
            // A flag of 1 shows the payment time and the converted amount; any other value shows
            // an empty time and the notified text instead.
            if (list.get(i).getFlag() == 1) {
                holder.mTvTime.setText(list.get(i).getPaytime());
                holder.mTvMoney.setText(Util.score2money(list.get(i).getAmount()) + " 元");
            } else {
                holder.mTvTime.setText("");
                holder.mTvMoney.setText("已通知");
            }
            return view;
        }

        class ViewHolder {
            TextView mTvName;
            TextView mTvMoney;
            TextView mTvTime;
            TextView mTvZh;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


}

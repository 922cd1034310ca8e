/*
 * Shows the state of an order: who sent the collection request, the amount, whether the current
 * payer has paid, and the other payers' entries. onCreate shows a loading dialog that cannot be
 * cancelled, then initView reads the member id and the "orderid" extra. With an order id present,
 * initData posts a single request and dismisses the dialog on either outcome. A successful reply
 * fills the header views and, when a list of other payers is present, stores it in mDatas and
 * attaches MyAdapter, which reads rows from that shared field.
 */
package com.dradatra.hqj.view.acti.aa;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.util.GetUserData;
import com.dradatra.hqj.view.acti.aa.bean.AAPartInfo;
import com.dradatra.hqj.view.acti.aa.bean.AAPartItem;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.dradatra.hqj.view.custom.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class AAPartDeliverShowActivity extends Activity {

    ImageView mIvBack;
    TextView mTvTitle;
    ImageView mIvScanner;
    TextView mTvUsername;
    TextView mTvOdCount;
    TextView mTvOdName;
    TextView mTvMsg;
    MyListView mMylistview;
    RelativeLayout titleLy;
    /**
     * Created and shown in onCreate; it is dismissed on a network error, on any reply, or right
     * away when no order id is passed.
     */
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aapart_deliver_show);
        ButterKnife.bind(this);
        // The dialog is shown before loading and cannot be cancelled. Only the network callbacks
        // or a missing order id dismiss it.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("数据加载中...");
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        initView();
    }

    String memberid,orderid;
    Gson mGson;
    void initView() {
        mGson = new Gson();
        mTvTitle.setText("订单详情");
        titleLy.setBackgroundResource(R.color.withe);
        mTvTitle.setTextColor(Color.parseColor("#323232"));
        mIvBack.setImageResource(R.drawable.back);
        memberid = GetUserData.get(this).getUser().memberid;
        orderid=getIntent().getStringExtra("orderid");
        // Without an order id no request is made, and the screen keeps its layout's default texts.
        if(orderid!=null)
            initData();
        else
            loadingDialog.dismiss();
        mMylistview.setFocusable(false);
    }

    void initData(){
        // The ids and hash go in the query string; the POST has no body parameters.
        String url= HttpPath.AA_RECEIVE_INFO+"?orderid="+orderid+"&memberid="+memberid+"&hash="+ToolUser.getHash();
        OkHttpUtils.post().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.dismiss();
                Toast.makeText(AAPartDeliverShowActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // Dismissed before parsing, so a reply that fails to parse still clears the dialog
                // before the toast in the catch appears.
                loadingDialog.dismiss();
                try {
                    AAPartInfo myMap = mGson.fromJson(response,AAPartInfo.class);
                    // As on the payment screen, 49000 is the success code; any other code shows
                    // the server's message and fills nothing.
                    if(myMap.getCode()!= 49000)
                        myMap.showMsg();
                    else{
                        String trealname=myMap.getResult().getCurrentPayPeo().getTrealname();//付款哪个店家
                        String amount=myMap.getResult().getCurrentPayPeo().getAmount();//付款的实际金额
                        String zh=myMap.getResult().getCurrentPayPeo().getZH();//商家赠送的RY值
                        String masterrealname=myMap.getResult().getCurrentPayPeo().getMasterrealname();
                        String flag =myMap.getResult().getCurrentPayPeo().getFlag();//是否付款, 0 和 2 为未付款
                        SpannableStringBuilder style = new SpannableStringBuilder();
                        // A flag of "0" or "2" gives the unpaid text. Any other value gives the
                        // paid text, with the ZH value coloured red between two grey parts. A null
                        // flag throws, and the catch turns that into the load-failed toast.
                        if(flag.equals("0")||flag.equals("2")){
                            style.append(Html.fromHtml("<font color='#323232'>未付款 </font>"));
                        }else{
                            style.append(Html.fromHtml("<font color='#323232'>已成功付款,商家赠送RY值 </font>" +"<font color='#ef2815'>"+zh+"</font>"+"<font color='#323232'> 个</font>"));
                        }
                        mTvMsg.setText(style);
                        mTvUsername.setText(masterrealname+"发来的收款单");
                        mTvOdCount.setText("¥"+ Util.score2money(amount)+"元");
                        mTvOdName.setText("("+trealname+")");
                        // When the other-payer list is null, no adapter is set and the list stays
                        // empty.
                        if(myMap.getResult().getOtherPayList()!=null){
                            // mDatas must be assigned before the adapter is attached, because
                            // every adapter method reads this field directly.
                            mDatas=myMap.getResult().getOtherPayList();
                            MyAdapter adapter=new MyAdapter();
                            mMylistview.setAdapter(adapter);
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(AAPartDeliverShowActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Connected by the view binder only for iv_back, so the switch handles just that id.
     */
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
    /**
     * Filled from the response before MyAdapter is created; MyAdapter reads it by position.
     */
    ArrayList<AAPartItem> mDatas;

    class MyAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a row only when no recycled view is offered, and keeps its ViewHolder in the
         * view's tag so later calls skip the view lookups.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_pay_success,null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else
                viewHolder = (ViewHolder) convertView.getTag();
            // The money text is set before the paytime check, so it holds the current row's amount
            // even when it is hidden.
            viewHolder.tvName.setText(mDatas.get(position).getFrealname());
            viewHolder.tvMoney.setText(Util.score2money(mDatas.get(position).getAmount())+" 元");
            // A null paytime marks a payer who has not paid: the time view shows "待付款" and the
            // amount is hidden. Both branches set the visibility, because a recycled row keeps
            // whatever the previous row left.
            if(mDatas.get(position).getPaytime()==null){
                viewHolder.tvTime.setText("待付款");
                viewHolder.tvMoney.setVisibility(View.GONE);
            }else{
                viewHolder.tvMoney.setVisibility(View.VISIBLE);
                viewHolder.tvTime.setText(mDatas.get(position).getPaytime());
            }
            return convertView;
        }

        class ViewHolder{
            TextView tvName;
            TextView tvMoney;
            TextView tvTime;

            /**
             * Binds through the ViewHolder binder, which finds the three text views inside the row
             * view.
             */
            ViewHolder(View view){
                ButterKnife.bind(this, view);
            }
        }
    }
}

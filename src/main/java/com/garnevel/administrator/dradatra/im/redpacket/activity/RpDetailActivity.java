/*
 * Shows the details of one red packet: the sender's avatar and name, its message, a summary tip,
 * the amount the current account received, and a list of recipients. The data comes either as a
 * serialized RpDetailData in the launching intent or, if that is absent, from a GET request by
 * order id, parsed with Gson. Both paths end in initData, which fills the header views that
 * initHeader creates, so initHeader must run first. The current account's own row, while it has no
 * message, opens a message box. A message sent from there is written onto that row's item and the
 * list is redrawn.
 */
package com.garnevel.administrator.dradatra.im.redpacket.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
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
import com.garnevel.administrator.dradatra.im.redpacket.model.RpDetailData;
import com.garnevel.administrator.dradatra.im.redpacket.model.RpDetailUserItem;
import com.garnevel.administrator.dradatra.im.util.InputUtil;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class RpDetailActivity extends UI {
    /**
     * Intent extra keys. Each show overload sets only one of them, so onCreate gets null for the
     * other.
     */
    private static final String KEY_DETAIL = "detail";
    private static final String KEY_ID = "id";
    private DetailAdapter adapter;
    private ListView listView;
    private HeadImageView ivAvatar;
    private TextView tvUsername;
    private TextView tvMsg;
    private TextView tvRpTip;
    private View layoutAmount;
    private TextView tvAmount;
    /**
     * Null until loaded when the screen is opened by order id. Read by setTip, the adapter and the
     * message sender.
     */
    private RpDetailData detailData;
    private String orderId;

    /**
     * Opens the screen with data already in hand, so no request is made. onCreate reads it back
     * with getSerializableExtra.
     */
    public static void show(Context context, RpDetailData data) {
        Intent intent = new Intent(context, RpDetailActivity.class);
        intent.putExtra(KEY_DETAIL, data);
        context.startActivity(intent);
    }

    /**
     * Opens the screen with only an order id, which makes init call loadData.
     */
    public static void show(Context context, String orderId) {
        Intent intent = new Intent(context, RpDetailActivity.class);
        intent.putExtra(KEY_ID, orderId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rp_detail_activity);
        // Both extras are read unconditionally. The null-check on detailData in init decides which
        // path runs.
        this.detailData = (RpDetailData) getIntent().getSerializableExtra(KEY_DETAIL);
        orderId = getIntent().getStringExtra(KEY_ID);
        init();
    }

    private void init() {
        ((TextView) findView(R.id.tv_content)).setText("红包详情");
        ((TextView) findView(R.id.tv_back)).setText("返回");
        findView(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tapping the main layout closes the message box and hides the keyboard.
        findView(R.id.layout_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findView(R.id.layout_msg_send).setVisibility(View.GONE);
                InputUtil.HideKeyboard(findView(R.id.et_msg));
            }
        });

        listView=(ListView)findView(R.id.listView);

        // This also assigns the header fields that initData writes, so it must come before
        // initData.
        initHeader();

        adapter=new DetailAdapter(this);
        listView.setAdapter(adapter);

        // With intent data the views are filled at once. Otherwise they stay empty until the
        // request returns.
        if(this.detailData!=null){
            initData();
        }else {
            loadData();
        }

    }

    private void loadData() {
        // Stays up during the request and is dismissed in onAfter.
        final ProgressDialog loadDialog=ProgressDialog.show(this,null,"红包加载中...");
        OkHttpUtils.get().url(HttpPath.RP_DETAIL)
                .addParams("redorderid",orderId)
                .build().execute(new ResponseJsonCallback() {
            @Override
            public void onSuccess(ResponseJson json, int id) {
                // The server's resultMsg is a JSON string that is parsed into the detail model.
                detailData = new Gson().fromJson(json.resultMsg, RpDetailData.class);
                initData();
            }

            @Override
            public void onFail(ResponseJson responseJson, int id) {
                super.onFail(responseJson, id);
                finish();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                finish();
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                loadDialog.dismiss();
            }
        });
    }

    private void initData() {
        ivAvatar.loadBuddyAvatar(detailData.fromaccid);
        tvUsername.setText(ImHelper.getName(detailData.fromaccid));
        // For type 0, any drawable beside the sender's name is removed.
        if(detailData.type==0){
            tvUsername.setCompoundDrawables(null,null,null,null);
        }
        // INVISIBLE rather than GONE keeps the header's space for the message.
        if(TextUtils.isEmpty(detailData.msg)){
            tvMsg.setVisibility(View.INVISIBLE);
        }else {
            tvMsg.setText(detailData.msg);
        }

        setTip();

        // Finds the current account among the recipients. The first match shows its amount. With
        // no match, the amount layout keeps its inflated visibility.
        for(RpDetailUserItem item:detailData.list){
            if(item.accid!=null&&item.accid.equals(ImCache.getAccount())){
                layoutAmount.setVisibility(View.VISIBLE);
                tvAmount.setText(ImHelper.formatAmount(item.getamount));
                break;
            }
        }

        adapter.setItems(detailData.list);
    }

    private void initHeader() {
        View headView= LayoutInflater.from(this).inflate(R.layout.rp_detail_header,null);
        listView.addHeaderView(headView);
        ivAvatar=(HeadImageView)headView.findViewById(R.id.iv_avatar);
        tvUsername=((TextView)headView.findViewById(R.id.tv_username));
        tvMsg=(TextView)headView.findViewById(R.id.tv_msg);
        layoutAmount=headView.findViewById(R.id.layout_amount);
        tvAmount=(TextView)headView.findViewById(R.id.tv_amount);
        tvRpTip=(TextView)headView.findViewById(R.id.tv_rp_tip);
    }

    /**
     * Binds one recipient row. Rows are reused, so every branch sets both tv_msg and tv_time
     * visibility explicitly.
     */
    private class DetailAdapter extends ModelAdapter<RpDetailUserItem>{
        public DetailAdapter(Context context) {
            super(context, R.layout.rp_detail_item);
        }

        @Override
        public void onBindViewData(KViewHolder h, RpDetailUserItem item, int position) {
            ((HeadImageView)h.findView(R.id.iv_header)).loadBuddyAvatar(item.accid);
            ((TextView)h.findView(R.id.tv_name)).setText(ImHelper.getName(item.accid));
            // A saved message takes precedence and is shown in the time slot. Next, the current
            // account's own row gets the clickable tv_msg prompt. Any other row shows its time.
            if(!TextUtils.isEmpty(item.msg)){
                h.findView(R.id.tv_msg).setVisibility(View.GONE);
                h.findView(R.id.tv_time).setVisibility(View.VISIBLE);
                ((TextView)h.findView(R.id.tv_time)).setText(item.msg);
            }else if(item.accid!=null&&item.accid.equals(ImCache.getAccount())){
                h.findView(R.id.tv_time).setVisibility(View.GONE);
                h.findView(R.id.tv_msg).setVisibility(View.VISIBLE);
                h.findView(R.id.tv_msg).setTag(item);
                h.findView(R.id.tv_msg).setOnClickListener(msgOnClickListener);
            }else {
                h.findView(R.id.tv_msg).setVisibility(View.GONE);
                h.findView(R.id.tv_time).setVisibility(View.VISIBLE);
                ((TextView)h.findView(R.id.tv_time)).setText(item.time);
            }
            ((TextView)h.findView(R.id.tv_amount)).setText(ImHelper.formatAmount(item.getamount));
            // The best badge appears only for type 2 in state 2 or 3. Otherwise INVISIBLE keeps
            // the column width without showing it.
            if(detailData.type==2
                    &&(detailData.state==2||detailData.state==3)){
                h.findView(R.id.tv_best).setVisibility(item.best?View.VISIBLE:View.INVISIBLE);
            }else {
                h.findView(R.id.tv_best).setVisibility(View.INVISIBLE);
            }
        }

        private View.OnClickListener msgOnClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMsgEditLayout();
            }
        };
    }

    /**
     * Shows the message box with focus and keyboard. The send listener is replaced on every call
     * rather than added.
     */
    private void showMsgEditLayout() {
        findView(R.id.layout_msg_send).setVisibility(View.VISIBLE);
        findView(R.id.et_msg).requestFocus();
        InputUtil.ShowKeyboard(findView(R.id.et_msg));
        findView(R.id.btn_send_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final String msg=((EditText)findView(R.id.et_msg)).getText().toString();
                // An empty message is rejected with a toast and no request is sent.
                if (TextUtils.isEmpty(msg)){
                    Toast.makeText(RpDetailActivity.this,"留言不能为空",Toast.LENGTH_LONG).show();
                    return;
                }
                // All values go in the URL query. Only msg is passed through Uri.encode; the id
                // and user id are appended as they are.
                OkHttpUtils.post()
                        .url(HttpPath.RP_MSG+"redorderid="+detailData.id+"&userid="+ Preferences.getUserId()+"&msg="+Uri.encode(msg))
                        .build().execute(new ResponseJsonCallback() {
                    // On success, the message is stored on the current account's item. The
                    // refreshed row then takes the saved-message branch, and its prompt is no
                    // longer offered.
                    @Override
                    public void onSuccess(ResponseJson json, int id) {
                        //提交成功
                        for(RpDetailUserItem item:detailData.list){
                            if(item.accid!=null&&item.accid.equals(ImCache.getAccount())){
                                item.msg=msg;
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }
                        findView(R.id.layout_msg_send).setVisibility(View.GONE);
                        InputUtil.HideKeyboard(findView(R.id.et_msg));
                    }
                });
            }
        });
    }

    /**
     * Picks the header tip from type and state. Type 0 and every other type each map states 1, 2
     * and 3 to their own text, and any other state hides the tip.
     */
    private void setTip() {
        if(detailData.type==0){
            switch (detailData.state){
                case 2:
                    tvRpTip.setVisibility(View.GONE);
                    break;
                case 1:
                    // For example, an unclaimedcount of 1 appends the waiting-for-the-other-party
                    // suffix after the formatted amount. Any other count leaves only the amount.
                    String tip="红包金额"+ ImHelper.formatAmount(detailData.amount)+"物物券";
                    if(detailData.unclaimedcount==1){
                        tip+="，等待对方领取";
                    }
                    tvRpTip.setText(tip);
                    break;
                case 3:
                    tip="当前红包已过期，共"+ImHelper.formatAmount(detailData.amount)+"物物券";
                    tvRpTip.setText(tip);
                    break;
                default:
                    tvRpTip.setVisibility(View.GONE);
                    break;
            }
        }else {
            switch (detailData.state){
                case 1:
                    // Claimed figures are total minus unclaimed. For example, count 10 with
                    // unclaimedcount 4 gives 6/10, and amount 100 with unclaimedamount 40 gives
                    // the formatted 60 over 100.
                    tvRpTip.setText("已领取"+(detailData.count-detailData.unclaimedcount)+"/"+detailData.count+"个,"
                            +"共"+ImHelper.formatAmount(detailData.amount-detailData.unclaimedamount)+"/"+ImHelper.formatAmount(detailData.amount)+"物物券");
                    break;
                case 2:
                    String tip=detailData.count+"个红包，已被抢光";
                    tvRpTip.setText(tip);
                    break;
                case 3:
                    // This is the same claimed/total arithmetic as state 1, prefixed with the
                    // expired notice.
                    tip="当前红包已过期,已领取"+(detailData.count-detailData.unclaimedcount)+"/"+detailData.count+",共"
                            +ImHelper.formatAmount(detailData.amount-detailData.unclaimedamount)+"/"+ImHelper.formatAmount(detailData.amount)+"物物券";
                    tvRpTip.setText(tip);
                    break;
                default:
                    tvRpTip.setVisibility(View.GONE);
                    break;
            }
        }
    }
}

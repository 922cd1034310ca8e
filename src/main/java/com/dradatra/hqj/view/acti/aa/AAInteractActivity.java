/*
 * Runs an AA split-payment screen in two stages inside one activity. In the entry stage, text
 * watchers react to each keystroke: a phone entry of 11 characters triggers a seller lookup that
 * fills the name, id, role and discount and shows the deduction panel, while the amount field
 * updates a doubled voucher estimate and the commit button style. Commit validates the fields and
 * posts the order with its deduction options; on success the response values are stored, the pay
 * panel replaces the entry panel, and isDialog makes leaving ask for confirmation. In the pay
 * panel the people count splits cash and is posted, then AADonationActivity starts and this screen
 * finishes. Opening with an "orderid" extra skips to the pay panel by loading that order.
 */
package com.dradatra.hqj.view.acti.aa;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.MApplication;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.CommonObserver;
import com.dradatra.hqj.RxHttp.JfObserver;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.base.BaseEdText;
import com.dradatra.hqj.dialog.MyAlertDialog;
import com.dradatra.hqj.model.MyMap;
import com.dradatra.hqj.model.SellerInfo;
import com.dradatra.hqj.tool.ToastUtils;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.util.DialogUtils;
import com.dradatra.hqj.util.GetUserData;
import com.dradatra.hqj.util.StringUtils;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.dradatra.hqj.view.acti.deduction.DeductionInfo;
import com.dradatra.hqj.view.acti.deduction.DeductionLayout;
import com.dradatra.hqj.view.custom.ClearEditText;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The generated binder assigns these view fields by name. They therefore must not be private, and
 * renaming one means the binder must change with it.
 */
public class AAInteractActivity extends KBaseActivity {
    ClearEditText mBusinessEt;
    TextView mBusinessTv;
    ClearEditText mPayMoney;
    TextView mTotalTv;
    ClearEditText mPwdEt;
    Button mCommit;
    LinearLayout mAaLayout;
    ImageView mImageView2;
    TextView mPayTime;
    TextView mPayTotal;
    TextView mZhTv;
    ClearEditText mSumPeopleEt;
    TextView mSumPeopleTv;
    Button mNext;
    LinearLayout mPayLayout;
    ImageView mIvBack;
    TextView mTvTitle;
    Gson gson;

    /**
     * Filled from server replies. businesstype comes from the seller lookup. bonus, ZH and
     * tradetime come from the order submission. cash and orderid come from either the submission
     * or initPayInfo. memberid is set once in initView from the stored user.
     */
    String businesstype,memberid,cash,bonus,ZH,orderid,tradetime;
    ProgressDialog progressDialog;
    GetUserData getUserData;
    /**
     * Taken from the seller lookup and sent unchanged with the order as its discount parameter.
     */
    private float discount;
    /**
     * Becomes true once an order exists, either because the screen was opened with an orderid or
     * because a submit succeeded. From then on, back and the back icon show a confirmation dialog
     * instead of finishing.
     */
    private boolean isDialog;
    private boolean canUseActivityScore;
    /**
     * Seller member id from the last successful lookup. It is sent with the order and also used to
     * initialise the deduction view.
     */
    private String selId;
    /**
     * Created lazily and used only on the order-load path; progressDialog covers the other
     * requests.
     */
    private ProgressDialog loadingDialog;
    LinearLayout layoutDeduction;
    DeductionLayout deductionView;
    ImageView mIvScanner;
    RelativeLayout mTitleLy;

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        super.onPanelClosed(featureId, menu);
    }

    @Override
    public void onOptionsMenuClosed(Menu menu) {
        super.onOptionsMenuClosed(menu);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_aainteract;
    }

    @Override
    public void initView() {
        gson = new Gson();
        mTvTitle.setText("AA互动");
        mTvTitle.setTextColor(Color.parseColor("#323232"));
        mIvBack.setImageResource(R.drawable.back);
        mTitleLy.setBackgroundResource(R.color.withe);

        // memberid is read once here and reused by every request this screen posts.
        getUserData = GetUserData.get(this);
        memberid = getUserData.getUser().memberid;

        StringUtils.setPricePoint(mPayMoney);

        // Edls on the phone, amount and people fields re-runs the lookup, estimate, button and
        // split steps on any change. The password field only affects the commit button style, so
        // it gets PwdEdls.
        mBusinessEt.addTextChangedListener(new Edls());
        mPayMoney.addTextChangedListener(new Edls());
        mPwdEt.addTextChangedListener(new PwdEdls());
        mSumPeopleEt.addTextChangedListener(new Edls());

        // This local hides the orderid field. The field is filled only when initPayInfo's reply
        // arrives.
        String orderid = getIntent().getStringExtra("orderid");
        progressDialog = DialogUtils.progressDialog(this, "正在加载中...");
        // With an orderid, the entry panel is hidden and the existing order is loaded. Without
        // one, the deduction balance is fetched for the entry panel instead.
        if (orderid != null) {
            mAaLayout.setVisibility(View.GONE);
            mPayLayout.setVisibility(View.VISIBLE);
            // The dialog is reused if it already exists. It cannot be cancelled, so the user waits
            // until one of initPayInfo's callbacks dismisses it.
            if (loadingDialog == null) {
                loadingDialog = new ProgressDialog(this);
                loadingDialog.setMessage("数据加载中...");
                loadingDialog.setIndeterminate(true);
                loadingDialog.setCancelable(false); 
            }
            loadingDialog.show();
            initPayInfo(orderid);
            isDialog = true;
        } else {
            loadRechargeData();
        }
    }

    /**
     * Fetches the deduction info into Global.deductionInfo, which initBusinessData later reads for
     * the balance. On failure the user can retry, which calls this method again and shows
     * progressDialog once more, or exit the screen.
     */
    private void loadRechargeData() {
        progressDialog.show();
        Api.getDeductionInfo(ToolUser.getUserId(), new CommonObserver<DeductionInfo>() {
        	
            @Override
            public void onSuccess(DeductionInfo info) {
                Global.deductionInfo = info;
            }

            @Override
            public void onFail(int code, String message) {
                super.onFail(code, message);
                showDialog("请求服务器失败", message); 
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                showDialog("网络连接失败", message);
            }

            private void showDialog(String title, String message) {
                // Both failure paths share this dialog; retry re-enters loadRechargeData and exit
                // finishes the activity.
                MyAlertDialog.showDialog(AAInteractActivity.this, title, message, "重试", "退出", 
                        () -> loadRechargeData(), 
                        () -> finish()).show(); 
            } 

            @Override
            public void onComplete() {
                super.onComplete();
                // The isShowing check makes the dismiss a no-op when nothing is shown.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press is intercepted; repeats and all other keys take the
        // default handling.
        if (keyCode==KeyEvent.KEYCODE_BACK) {
            if (event.getRepeatCount()==0) {
                // The confirmation dialog decides whether to leave, so the key stops here.
                if (isDialog) {
                    DialogUtils.dialog_ok_and_cancle(this,"温馨提示","是否放弃aa总人数设置");
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shared handler for the three views the binder wires: commit, the back icon and next.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.commit:
                // Checks run in order and stop at the first failure, so the empty-field checks
                // come before any parseDouble of the amount. mBusinessTv is non-empty only after a
                // successful seller lookup.
                if (mBusinessEt.getText().length()==0) {
                    ToastUtils.showToast(this,"请输入电话号码");
                }else if (mBusinessTv.getText().length()==0) {
                    ToastUtils.showToast(this,"输入电话号码有误");
                }else if (mPayMoney.getText().length()==0) {
                    ToastUtils.showToast(this,"请输入支付金额");
                }else if (mPwdEt.getText().length()==0) {
                    ToastUtils.showToast(this,"请输入交易密码");
                }else if (!Global.supposeScorePay(businesstype)) {
                    ToastUtils.showToast(this,"当前商家不支持物物券兑换");
                }else if (Double.parseDouble(mPayMoney.getText().toString())==0) {
                    ToastUtils.showToast(this,"输入金额不能为0元");
                }else if (Double.parseDouble(mPayMoney.getText().toString())<1) {
                    ToastUtils.showToast(this,"输入金额不能小于1元");
                }else if (Double.parseDouble(mPayMoney.getText().toString())>5000) {
                    ToastUtils.showToast(this,"输入金额不能大于5000元");
                }else{
                    // The dialog is shown here and dismissed in initData's callbacks.
                    progressDialog.show();
                    initData();
                }
                break;
            case R.id.iv_back:
                // Gives the same confirmation as the back key once an order exists; otherwise the
                // screen simply closes.
                if (isDialog) {
                    DialogUtils.dialog_ok_and_cancle(this,"温馨提示","是否放弃aa总人数设置");
                }else{
                    finish();
                }
                break;
            case R.id.next:
                // The people count must be between 2 and 50. numAvg is the per-person share that
                // Edls computed at the last keystroke. If cash was never loaded, numAvg keeps its
                // default of 0, and the last check refuses.
                if (mSumPeopleEt.getText().length()==0) {
                    ToastUtils.showToast(this,"请输入人数");
                }else if (Integer.parseInt(mSumPeopleEt.getText().toString())==0) {
                    ToastUtils.showToast(this,"输入人数不能为0");
                }else if (Integer.parseInt(mSumPeopleEt.getText().toString())<2) {
                    ToastUtils.showToast(this,"输入人数不能低于2个");
                }else if (Integer.parseInt(mSumPeopleEt.getText().toString())>50) {
                    ToastUtils.showToast(this,"输入人数不能超过50个");
                }else if (numAvg < 0.01) {
                    ToastUtils.showToast(this,"人均金额不能小于0.01元");
                }else{
                    progressDialog.show();
                    // Posts the count; the dialog is dismissed in initCommitPeople's callbacks.
                    initCommitPeople();
                }
                break;
        }
    }

    /**
     * Passes the typed amount to the deduction view, but only while its panel is shown. Text that
     * does not parse, such as an empty field, resets it with 0 instead.
     */
    private void resetPrice(String text) {
        if (layoutDeduction.getVisibility() == View.VISIBLE) {
            try {
                deductionView.resetPrice(Float.parseFloat(text));
            } catch (Exception e) {
                deductionView.resetPrice(0d);
                e.printStackTrace();
            }
        }
    }

    /**
     * Divides total by count; when the decimal string has more than two fraction digits, it is cut
     * to two and 0.01 is added, so the share rounds up. For example, "10" and "3" give
     * 3.3333333333333335, which is cut to 3.33 and becomes about 3.34. A quotient such as 10/4 =
     * 2.5 is returned unchanged.
     */
    double avgNum(String total, String count) {
        String avg = String.valueOf(Double.parseDouble(total) / Double.parseDouble(count));
        // 超过两位小数时截断到两位并加0.01
        if (avg.length() - 1 - avg.indexOf(".") > 2) {
            return Double.parseDouble(avg.substring(0, avg.indexOf(".") + 3)) + 0.01;
        }
        return Double.parseDouble(avg);
    }

    /**
     * Runs on password edits. The commit button looks enabled only when the phone, amount and
     * password fields are non-empty and a seller name has been found. Only the background changes;
     * onClick still does its own checks.
     */
    class PwdEdls extends BaseEdText{
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            if (mBusinessEt.getText().length() == 0 || mPayMoney.getText().length()==0 || mPwdEt.getText().length() == 0 )
                mCommit.setBackgroundResource(R.drawable.shape_login_disable);
            else{
                if (mBusinessTv.getText().length()!=0) {
                    mCommit.setBackgroundResource(R.drawable.shape_login);
                }else{
                    mCommit.setBackgroundResource(R.drawable.shape_login_disable);
                }
            }
        }
    }


    /**
     * The last cash-per-person value computed by Edls; the next-button check reads it.
     */
    double numAvg;
    /**
     * Runs on phone, amount and people edits. Every keystroke in any of them re-runs all the steps
     * below, including a new seller request whenever the phone field holds 11 characters.
     */
    class Edls extends BaseEdText{
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);

            // 获取商家信息
            if (mBusinessEt.getText().length() == 11) {
                // Any other length clears the seller name and hides the deduction panel. The empty
                // name then makes the button check below grey out commit.
                initBusinessData(mBusinessEt.getText().toString());
            } else {
                mBusinessTv.setText("");
                layoutDeduction.setVisibility(View.GONE);
            }

            // 估算成物物券个数
            if (mPayMoney.getText().length() != 0) {
                // The estimate is twice the amount, so 12.5 gives 25.0 before Util.roundDown
                // formats it to two places. initData applies the same doubling to amountPaid.
                double total = Double.parseDouble(mPayMoney.getText().toString()) * 2;
                String formatT = Util.roundDown(total, 2);
                mTotalTv.setText("对应"+formatT+"物物券");
            } else {
                mTotalTv.setText("");
            }

            // 设置优惠信息
            resetPrice(mPayMoney.getText().toString());

            // 校验输入
            if (mBusinessEt.getText().length() == 0 || mPayMoney.getText().length()==0 || mPwdEt.getText().length() == 0)
                mCommit.setBackgroundResource(R.drawable.shape_login_disable);
            else{
                if (mBusinessTv.getText().length()!=0) {
                    mCommit.setBackgroundResource(R.drawable.shape_login);
                }else{
                    mCommit.setBackgroundResource(R.drawable.shape_login_disable);
                }
            }

            //人数计算，
            if (mSumPeopleEt.getText().length() == 0)
            {
                // An empty people field disables next and clears the split text. Any non-empty
                // value gets the enabled style, even an invalid one, because onClick validates it.
                mNext.setBackgroundResource(R.drawable.shape_login_disable);
                mSumPeopleTv.setText("");
            }
            else{
                mNext.setBackgroundResource(R.drawable.shape_login);
                // The split needs cash from a loaded or submitted order. A count of 0 is skipped
                // here, which leaves numAvg and the text unchanged.
                if (cash != null && Integer.parseInt(mSumPeopleEt.getText().toString())!=0) {
                    // num is the number of other payers and num2 is the full count. For example,
                    // cash "33" with 3 people gives num 2 and numAvg 11.0, and the text reads 2
                    // other people paying 11 each.
                    int num = Integer.valueOf(mSumPeopleEt.getText().toString())-1;
                    String num2 = String.valueOf(num+1);
                    numAvg = Double.parseDouble(cash)/Integer.parseInt(num2);
                    // A share below 0.01 shows a toast on every such keystroke and clears the
                    // split text.
                    if (numAvg < 0.01) {
                        ToastUtils.showToast(AAInteractActivity.this,"人均金额不能小于0.01元");
                        mSumPeopleTv.setText("");
                    } else {
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                        spannableStringBuilder.append(Html.fromHtml("<font color='#323232'>向其他人</font><font color='#ef2815'>"+num+"</font><font color='#323232'>人,每人收</font><font color='#ef2815'>"+Util.roundDown(Double.parseDouble(cash)/Double.parseDouble(num2),2)+"</font><font color='#323232'>元</font>"));
                        mSumPeopleTv.setText(spannableStringBuilder);//向其他人1人,每人收11元
                    }
                }
            }
        }
    }

    /**
     * Loads an existing order for the pay panel. Only cash and the orderid field are kept for
     * later use by the Edls split and initCommitPeople. amount, ZH and tradetime only feed the
     * three labels. Both callbacks dismiss loadingDialog.
     */
    void initPayInfo(String orderid){
        OkHttpUtils.post().url(HttpPath.AA_UNSET_PEO_INFO).addParams("memberid",memberid).addParams("orderid",orderid)
                .addParams("hash", ToolUser.getHash()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                loadingDialog.dismiss();
                // Any exception while parsing or formatting is caught here, which leaves the
                // labels as they were.
                try {
                    MyMap map = gson.fromJson(response, MyMap.class);
                    // The branch for code 49000 fills the labels; any other code shows the
                    // server's message through showMsg.
                    if (map.getCode()==49000){
                        String bonus = map.getResult().get("amount");
                        cash = map.getResult().get("cash");
                        String zh = map.getResult().get("ZH");
                        AAInteractActivity.this.orderid = map.getResult().get("orderid");
                        String tradetime = map.getResult().get("tradetime");

                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                        spannableStringBuilder.append(Html.fromHtml("<font color='#323232'>付款时间</font><font color='#999999'>"+tradetime+"</font>"));
                        mPayTime.setText(spannableStringBuilder);

                        spannableStringBuilder = new SpannableStringBuilder();
                        spannableStringBuilder.append(Html.fromHtml("<font color='#323232'>支付物物券</font><font color='#ef2815'>"+Util.roundDown(bonus,2)+"</font><font color='#323232'>个("+Util.roundDown(cash,2)+"元)</font>"));
                        mPayTotal.setText(spannableStringBuilder);
                        spannableStringBuilder = new SpannableStringBuilder();
                        spannableStringBuilder.append(Html.fromHtml("<font color='#323232'>商家赠送</font><font color='#ef2815'>"+Util.roundDown(zh,2)+"</font><font color='#323232'>个RY值待分配</font>"));
                        mZhTv.setText(spannableStringBuilder);
                    } else {
                        map.showMsg();
                    }
                }catch (Exception e){

                }
            }
        });
    }

    /**
     * Looks up the seller by phone. On success it stores the name, id, role and discount and shows
     * the deduction panel.
     */
    void initBusinessData(String mobile) {
        Api.jfMobileGetSellerInfo(mobile, new JfObserver<SellerInfo>() {
            @Override
            public void onSuccess(SellerInfo o) {
                mBusinessTv.setText(o.realname);
                selId = o.memberid;
                businesstype=o.role;

                discount = o.getDiscount();
                // 启用抵用券
                layoutDeduction.setVisibility(View.VISIBLE);
                float total;
                try {
                    // The current amount seeds the deduction view; text that does not parse,
                    // including an empty field, counts as 0.
                    total = Float.parseFloat(mPayMoney.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    total = 0;
                }

                // The balance is read from Global.deductionInfo, so loadRechargeData's reply must
                // have arrived before a lookup succeeds.
                deductionView.init(
                        selId, 
                        total, 
                        o.getDiscount(), 
                        Global.deductionInfo.balance, 
                        () -> {
                            // 更换抵用券，暂时没有回调业务
                        });
            }
        });
    }

    /**
     * Posts the people count for the order held in the orderid field. The count and amount strings
     * are captured before the request, so the callback uses the values that were sent.
     */
    void initCommitPeople(){
        final String num = mSumPeopleEt.getText().toString();
        final String money = mPayMoney.getText().toString();
        OkHttpUtils.post().url(HttpPath.AA_SET_PAY_PEO).addParams("memberid",memberid).addParams("orderid",orderid)
                .addParams("peoNum",num).addParams("hash", ToolUser.getHash()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the dialog closes and a toast appears, and the screen stays on the
                // pay panel.
                progressDialog.dismiss();
                ToastUtils.showToast(AAInteractActivity.this, "请求失败");
            }

            @Override
            public String parseNetworkResponse(Response response, int id) throws IOException {
                return super.parseNetworkResponse(response, id);
            }

            @Override
            public void onResponse(String response, int id) {
                progressDialog.dismiss();
                MyMap map = gson.fromJson(response, MyMap.class);
                if (map.getCode() == 49000) {
                    Intent intent = new Intent(AAInteractActivity.this, AADonationActivity.class);
                    intent.putExtra("orderid", orderid);
                    // The next screen receives the number of other payers, not the full count, so
                    // 3 people is passed as "2", along with type "2" and the typed amount.
                    intent.putExtra("num", String.valueOf(Integer.parseInt(num) - 1));
                    intent.putExtra("startActivityType", "2");
                    intent.putExtra("money", money);
                    startActivity(intent);
                    // Finishing removes this screen, so back from AADonationActivity does not
                    // return here.
                    finish();
                } else {
                    map.showMsg();
                }
            }
        });
    }

    /**
     * Submits the order. amountPaid is twice the typed amount, so 12.5 sends "25.0". The password,
     * member id, seller id, discount and hash are sent with every submission.
     */
    void initData(){
        PostFormBuilder builder = OkHttpUtils.post().url(HttpPath.AA_ORDER_SUBMIT_DEDUCTION)
                .addParams("amountPaid", String.valueOf(Double.parseDouble(mPayMoney.getText().toString())*2))
                .addParams("tradepwd", mPwdEt.getText().toString())
                .addParams("memberid", String.valueOf(memberid))
                .addParams("selId", String.valueOf(selId))
                .addParams("discount", String.valueOf(discount))
                .addParams("hash", String.valueOf(ToolUser.getHash()));
        // A coupon id is sent only when the deduction view has one selected, whereas plusone is
        // always sent.
        if(deductionView.getSelectCoupon() != null) {
        	 builder.addParams("coupon", String.valueOf(deductionView.getSelectCoupon().getId()));
        }
        builder.addParams("plusone", String.valueOf(deductionView.get1yuanNum()));

        // limit is sent only when the available credit discount is positive. It is doubled like
        // amountPaid before Util.format.
        if (deductionView.getAvailableCreditDiscountMoney() > 0) {
            builder.addParams("limit", String.valueOf(Util.format(deductionView.getAvailableCreditDiscountMoney() * 2)));
        }
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progressDialog.dismiss();
            }

            @Override
            public String parseNetworkResponse(Response response, int id) throws IOException {
                return super.parseNetworkResponse(response, id);
            }

            @Override
            public void onResponse(String response, int id) {
                progressDialog.dismiss();
                MyMap map = gson.fromJson(response, MyMap.class);
                if (map.getCode() == 49000) {
                    // Marks the order as placed so leaving now needs confirmation, then stores the
                    // reply values. orderid and cash are what the people step later sends and
                    // splits.
                    isDialog = true;
                    bonus = map.getResult().get("bonus");
                    cash = map.getResult().get("cash");
                    ZH = map.getResult().get("ZH");
                    orderid = map.getResult().get("orderid");
                    tradetime = map.getResult().get("tradetime");

                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append(Html.fromHtml("<font color='#323232'>付款时间 </font><font color='#999999'>"+tradetime+"</font>"));
                    mPayTime.setText(spannableStringBuilder);

                    spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append(Html.fromHtml("<font color='#323232'>支付物物券</font><font color='#ef2815'>"+Util.format(bonus)+"</font><font color='#323232'>个("+ Util.format(cash)+"元)</font>"));
                    mPayTotal.setText(spannableStringBuilder);
                    spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append(Html.fromHtml("<font color='#323232'>商家赠送</font><font color='#ef2815'>"+ Util.format(ZH) +"</font><font color='#323232'>个RY值待分配</font>"));
                    mZhTv.setText(spannableStringBuilder);

                    // Swaps to the pay panel only after its labels are filled.
                    mAaLayout.setVisibility(View.GONE);
                    mPayLayout.setVisibility(View.VISIBLE);
                    
                    // When isReleaseMode returns false the method stops here, so the push request
                    // below is sent only in release mode; the screen is already updated either
                    // way.
                    if (!MApplication.isReleaseMode()) {
                        return;
                    }
                    // GET request with the new order number as a query parameter. Its errors are
                    // ignored, and its reply changes nothing on screen.
                    OkHttpUtils.get().url(HttpPath.JF_PUSH_BUSINESS + "?orderno="+orderid)
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onResponse(String response, int id) {
                                    MyMap map = new Gson().fromJson(response, MyMap.class);
                                    map.getCode();
                                }
                                
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                }
                            });

                } else {
                    map.showMsg();
                }
            }
        });
    }
    
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // 获取最新余额信息
        if (requestCode == 111 && resultCode == RESULT_OK) {
			if (deductionView != null && Global.deductionInfo != null) {
				deductionView.resetBalance(Global.deductionInfo.balance);
			}
		}
    }
}

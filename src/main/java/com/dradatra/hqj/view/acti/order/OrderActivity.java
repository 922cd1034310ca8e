/*
 * Shows an order form for one goods item, lets the user change the quantity, and submits the order
 * over HTTP. Intent extras decide between two modes. A normal order (type 1) posts through
 * HttpUtils and, on success, opens OrderPayActivity with the order id from the response. An "ad"
 * order (type 2) needs a date returned through onActivityResult and sends a GET whose resultCode
 * maps to toast messages. The user id comes from cached profile JSON; without it, submitting opens
 * the login screen.
 */
package com.dradatra.hqj.view.acti.order;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.cache.ACache;
import com.dradatra.hqj.model.CommenBeen;
import com.dradatra.hqj.tool.ToastUtils;
import com.dradatra.hqj.tool.ToolLog;
import com.dradatra.hqj.util.DialogUtils;
import com.dradatra.hqj.util.HttpUtils;
import com.dradatra.hqj.view.acti.login.LoginActivity;
import com.dradatra.hqj.view.fragment.page.user.been.MyInfo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;

import okhttp3.Call;

public class OrderActivity extends Activity {

    private TextView tv_name;
    private TextView tv_price;
    private TextView tv_count;
    private TextView tv_shop_name;
    private String goodsid;
    /**
     * Quantity mirrored in tv_count. It starts at 1, and the decrement button never takes it below
     * 1.
     */
    private int count = 1;
    /**
     * Set only as a side effect of getUserId_2 after cached profile data is found; userName is
     * filled the same way.
     */
    private String userid;
    //平台身份码
    private String role;
    private String userName;
    /**
     * Assigned by the generated view binder in the same package, which is why these four fields
     * are not private.
     */
    TextView tvTime;
    ImageView imgCalendar;
    RelativeLayout rlCalendar;
    Button tvForm;

    /**
     * Overwritten by each onCreate, so it points at the most recently created instance.
     */
    public static OrderActivity instance;
    private TextView tv_numprice;
    /**
     * Base for the type-2 GET. myClick appends the user id, goods id, total price, quantity and
     * use date.
     */
    private String url = HttpPath.WUWUDITU_PATH + "order/saveAd.action?userid=";
    /**
     * Empty until onActivityResult supplies a date; isPost refuses to submit while it is empty.
     */
    private String date = "";
    /**
     * Set to 2 in getIntentData when the "ad" extra is present; myClick uses it to choose the
     * submit path.
     */
    private int type = 1;//1 不是,2 是
    private String shopname;
    private String shopid;
    private ProgressDialog progressDialog;
    private double price;
    private String goodsName;
    /**
     * Loading dialog created when a type-1 order is posted; the handler dismisses it for every
     * message it receives.
     */
    private Dialog dialog;

    /**
     * Receives the outcome of the HttpUtils.post call: what 1 carries the response body as a
     * String, and what 5 signals failure, matching the two codes passed at the call.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 1:
                    String str = (String) msg.obj;
                    Gson gson = new Gson();
                    // The price forwarded is quantity times unit price as a double, e.g. count 3
                    // at 12.5 gives 37.5.
                    Order order = gson.fromJson(str, Order.class);
                    Intent intent = new Intent(OrderActivity.this, OrderPayActivity.class);
                    intent.putExtra("shop_id", shopid);
                    intent.putExtra("price", count * price);
                    intent.putExtra("order_id", order.getResultMsg().getOrderid());
                    intent.putExtra("user_name", userName);
                    intent.putExtra("goodsName", goodsName);
                    intent.putExtra("shopname", shopname + "");
                    intent.putExtra("role", order.getResultMsg().getRole());
                    dialog.dismiss();
                    startActivity(intent);
                    break;
                case 5:
                    dialog.dismiss();
                    Toast.makeText(OrderActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    break;
                // Any other message code only closes the loading dialog.
                default:
                    dialog.dismiss();
                    break;

            }
        }
    };


    /**
     * Shape of the type-1 order response; only orderid and role are read from resultMsg.
     */
    class Order {
        private String resultCode;
        private ResultMsg resultMsg;

        public String getResultCode() {
            return resultCode;
        }

        public ResultMsg getResultMsg() {
            return resultMsg;
        }

        class ResultMsg {
            private String orderid;
            private String role;
            private double actualpayment;

            public String getOrderid() {
                return orderid;
            }



            public String getRole() {
                return role;
            }


        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        // Binding must precede getIntentData, which uses rlCalendar and tvForm, just as initView
        // must precede it for the other labels.
        ButterKnife.bind(this);
        instance = this;
        initView();
        getIntentData();
    }

    private void initView() {
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_count = (TextView) findViewById(R.id.tv_count);
        tv_numprice = (TextView) findViewById(R.id.tv_numprice);
        tv_shop_name = (TextView) findViewById(R.id.tv_shop_name);
        progressDialog = DialogUtils.progressDialog(this, "正在提交申请...");
    }

    /**
     * A non-null "ad" extra switches to type 2, shows the calendar row and restyles the submit
     * button. Shop name, shop id and role are read only in type 1. A missing price extra gives 0.
     * Both price labels start at the unit price because count starts at 1.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent.getStringExtra("ad") != null) {
            type = 2;
            rlCalendar.setVisibility(View.VISIBLE);
            tvForm.setBackgroundResource(R.drawable.shape_login);
        }
        if (type == 1) {
            shopname = intent.getStringExtra("shopname");
            shopid = intent.getStringExtra("shop_id");
            role = intent.getStringExtra("role");
            tv_shop_name.setText(shopname);
        }
        goodsName = intent.getStringExtra("goodsName");
        goodsid = intent.getStringExtra("goods_id");
        tv_name.setText(goodsName);
        price = intent.getDoubleExtra("price", 0);
        // Plain concatenation of the double, so 12.5 shows as ¥12.5, while quantity changes
        // reformat the total with "0.00", giving ¥12.50.
        tv_price.setText("¥" + price);
        tv_numprice.setText("¥" + price);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ToolLog.e("requestCode", requestCode + "");
        if (requestCode == 1) {
            try {
                tvTime.setText(data.getStringExtra("time"));
                date = data.getStringExtra("date");
            } catch (Exception e) {

            }

        }
    }

    /**
     * Target of the calendar image click wired by the view binder.
     */
    public void onClick() {

    }

    /**
     * Handles taps on the exit, quantity and submit controls, dispatched by view id.
     */
    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.bt_exit:
                finish();
                break;
            case R.id.ibtn_click_dec:
                // At count 1 a decrement tap does nothing, so the quantity stays at least 1.
                if (count > 1) {
                    count--;
                    tv_count.setText(count + "");
                    // The total is quantity times unit price with two decimals, e.g. count 3 at
                    // 9.9 shows ¥29.70.
                    tv_numprice.setText("¥" + new DecimalFormat("0.00").format(count * price));
                }

                break;
            case R.id.ibtn_click_add:
                // No upper bound applies here; a purchase limit only comes back from the server as
                // a result code handled in doParam.
                count++;
                tv_count.setText(count + "");
                DecimalFormat df = new DecimalFormat("0.00");
                String numPrice = df.format(count * price);
                tv_numprice.setText("¥" + numPrice);
                break;
            case R.id.tv_form:
                // A null id means no cached profile. The call also fills userid and userName,
                // which the request strings below depend on.
                if (getUserId_2() == null) {
                    LoginActivity.show(this);
                    return;
                }
                if (type == 1) {
                    // Re-parses the quantity from tv_count, which the quantity buttons keep in
                    // step with count.
                    count = Integer.parseInt(tv_count.getText().toString());
                    // Form-encoded body with the total computed as count times price. Success
                    // reaches the handler as what 1 and failure as what 5.
                    String json = "userid=" + userid + "&goodsid=" + goodsid + "&price=" + count * price + "&count=" + count;
                    HttpUtils.post(HttpPath.WUWUDITU_PATH + "order/save.action", json, handler, 1, 5);
                    DialogUtils dialogUtils = new DialogUtils();
                    // The handler dismisses this dialog when the post completes.
                    dialog = dialogUtils.createLoadingDialog(this);
                    return;
                }
                // The type-2 query carries the total and the quantity text from tv_count, plus the
                // date chosen on the calendar screen.
                String url = this.url + getUserId_2() + "&goodsid=" + goodsid + "&price=" + count * price + "&count=" + tv_count.getText().toString()
                        + "&usedate=" + date;
                // The GET is sent only once a use date has been chosen.
                if (isPost())
                    getData(url);
                break;
        }
    }

    private boolean isPost() {

        // An empty date means onActivityResult has not yet delivered one, so the user is prompted
        // and nothing is sent.
        if (date.equals("")) {
            ToastUtils.showToast(this, "请选择使用时间");
            return false;
        }
        return true;
    }

    /**
     * Reads the cached "MyInfo" JSON; absence returns null, which callers treat as not logged in.
     * Otherwise it parses the profile and stores memberid and realname into userid and userName
     * before returning the id.
     */
    private String getUserId_2() {
        Gson gson = new Gson();
        String result = ACache.get(this).getAsString("MyInfo");
        if (result == null) return null;
        MyInfo myInfo = gson.fromJson(result, MyInfo.class);
        userid = myInfo.result.memberid;
        userName = myInfo.result.realname;
        return userid;
    }

    /**
     * Shows the progress dialog, then sends the GET. On error it dismisses the dialog and shows a
     * failure toast. On success it dismisses the dialog and passes the body to doParam; any
     * exception there, such as a non-numeric resultCode, shows the same failure toast.
     */
    private void getData(String url) {
        ToolLog.e("url", url);
        progressDialog.show();
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progressDialog.dismiss();
                ToastUtils.showToast(OrderActivity.this, "请求失败");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    progressDialog.dismiss();
                    doParam(response);
                } catch (Exception e) {
                    ToastUtils.showToast(OrderActivity.this, "请求失败");
                }

            }
        });
    }

    private void doParam(String result) {
        ToolLog.e("res", result);
        Gson gson = new Gson();
        CommenBeen been = gson.fromJson(result, CommenBeen.class);
        ToolLog.e("resultCode", been.resultCode);
        // Integer.parseInt throws on a missing or non-numeric code; getData's callback catches
        // that.
        int value = Integer.parseInt(been.resultCode);
        ToolLog.e("value", value + "");
        // Codes 2201 to 2205 and 2210 to 2215 each show a specific message; any other value falls
        // through with no action in this method.
        switch (value) {
            case 2201:
                ToastUtils.showToast(this, "商品不存在");
                break;
            case 2202:
                ToastUtils.showToast(this, "商品已下线");
                break;
            case 2203:
                ToastUtils.showToast(this, "商品违规");
                break;
            case 2204:
                ToastUtils.showToast(this, "商品价格变动");
                break;
            case 2205:
                ToastUtils.showToast(this, "缺少参数");
                break;
            case 2210:
                ToastUtils.showToast(this, "库存不足");
                break;
            case 2211:
                ToastUtils.showToast(this, "此日期不可购买");
                break;
            case 2212:
                ToastUtils.showToast(this, "超出限购");
                break;
            case 2213:
                ToastUtils.showToast(this, "当日取消订单超过3次");
                break;
            case 2214:
                ToastUtils.showToast(this, "重复提交申请");
                break;
            case 2215:
                ToastUtils.showToast(this, "未到抢购时间");
                break;
        }
    }
}

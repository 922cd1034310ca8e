/*
 * Lets the user enter a seller's mobile number, looks the seller up over HTTP and, on success,
 * opens PayNormolActivity2 with the seller's details. onCreate must bind views through ButterKnife
 * before initDate, because initDate writes to tvTitle. The submit button shows loadingDialog and
 * starts the request. handler takes message 0 with the JSON reply, or message 1 on failure, closes
 * the spinner, and either shows an error toast or builds the Intent. EditerChange enables the
 * button only while the field holds text.
 */
package com.dradatra.hqj.view.acti.pay;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.model.MyMap;
import com.dradatra.hqj.tool.ToolActivityAnim;
import com.dradatra.hqj.util.HttpUtils;
import com.dradatra.hqj.util.StatusBarUtil;
import com.dradatra.hqj.view.custom.LoadingDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PayNormolActivity1 extends AppCompatActivity implements View.OnClickListener {
    TextView tvTitle;
    private EditText editText;
    private Button btn;
    private HttpUtils utils;
    private Gson gson;
    /**
     * Seller lookup endpoint whose query already ends in mobile=, so the entered number can
     * follow. It is passed to HttpUtils.get together with args.
     */
    private final String page = HttpPath.JF_MOBILE_GET_SELLER_INFO + "?membertype=seller&mobile=";
    private String args = "";
    private String resultMsg = "";
    private Dialog dialog;
    private LoadingDialog loadingDialog;
    private MyMap myMap;
    private String rname = "";

    /**
     * A no-argument Handler uses the looper of the thread that creates the activity, so
     * handleMessage runs there and may touch views.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Dismissing first means the spinner closes on every outcome, including the early
            // return below.
            loadingDialog.dismiss();
            switch (msg.what) {
                case 0://请求网络成功
                    resultMsg = (String) msg.obj;
                    Log.e("=====msg:", resultMsg);
                    // msg.obj is expected to hold the raw JSON string of the reply.
                    myMap = gson.fromJson(resultMsg, MyMap.class);
                    // Any code other than 49000 shows the server's msg and keeps the user on this
                    // screen.
                    if (myMap.getCode() != 49000) {
                        createToast(myMap.getMsg());
                        return;
                    }
                    try {
                        rname = URLEncoder.encode(myMap.getResult().get("realname"), "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // Joins memberid, membertype and realname with slashes, for example
                    // 7/seller/N, and sends the result as the bmsg extra.
                    String msg1 = myMap.getResult().get("memberid") + "/"
                            + myMap.getResult().get("membertype")
                            + "/" + myMap.getResult().get("realname");
                    // Every extra comes from the parsed result map: RY carries its zh entry, and
                    // paynormol is always set to yes.
                    Intent intent = new Intent();
                    intent.setClass(PayNormolActivity1.this, PayNormolActivity2.class);
                    intent.putExtra("paynormol", "yes");
                    intent.putExtra("bmsg", msg1);
                    intent.putExtra("role", myMap.getResult().get("role"));
                    intent.putExtra("bname", myMap.getResult().get("realname"));
                    intent.putExtra("discount", myMap.getResult().get("discount"));
                    intent.putExtra("RY", myMap.getResult().get("zh"));
                    startActivity(intent);
                    break;
                case 1://请求网络失败
                    createToast("查询失败！");
                    loadingDialog.dismiss();
                    break;
                default:
                    break;
            }
        }

        ;
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        setContentView(R.layout.activity_pay_normol);
        ButterKnife.bind(this);
        initDate();

    }

    private void initDate() {
        tvTitle.setText("付款");
        editText = (EditText) findViewById(R.id.edit_phone_text);
        btn = (Button) findViewById(R.id.id_btn_pays);
        editText.addTextChangedListener(new EditerChange());
        btn.setOnClickListener(this);
        utils = new HttpUtils();
        gson = new Gson();
        loadingDialog = new LoadingDialog(this, "数据加载中...");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_phone_text:// 输入文本框点击
                break;
            case R.id.id_btn_pays:// 提交按钮事件
                // With an empty field no request is made; EditerChange also keeps the button
                // disabled in that state.
                if (editText.getText().length() == 0) return;
                args = editText.getText().toString();

                loadingDialog.show();

                // The 0 and 1 passed here are the what values that handler treats as success and
                // failure.
                HttpUtils.get(page, args, handler, 0, 1);
                break;
            default:
                break;
        }
    }

    //返回键
    @OnClick(R.id.iv_back)
    public void onClick() {
        // Closes the screen and then applies the exit animation from ToolActivityAnim.
        finish();
        ToolActivityAnim.startAnim(this);
    }

    /**
     * @description 创建居中显示的长时吐司
     * @param str 显示的文字
     */
    private void createToast(String str) {
        Toast toast = Toast.makeText(this, str,
                Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * After every edit, it switches the submit button between enabled and disabled and swaps the
     * matching red background.
     */
    class EditerChange implements TextWatcher {

        @Override
        public void afterTextChanged(Editable editable) {
            if (editText.getText().length() != 0) {
                btn.setEnabled(true);
                btn.setBackgroundResource(R.drawable.order_bg_round_red);
            } else {
                btn.setEnabled(false);
                btn.setBackgroundResource(R.drawable.order_bg_round_red_no);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }


    }
}

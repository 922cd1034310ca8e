/*
 * Lets the customer change the six-character trade password and request an SMS code. initData
 * reads the cached MyInfo profile for the member id, real name and mobile number. onClick(View)
 * then does one of three things: toggles masking on the new-password fields, validates and posts
 * the change with pwdtype=2 to the same endpoint the login-password screen uses, or sends a GET
 * for an SMS code. Both requests report back through handler, with 0 for the change reply, 1 for
 * the SMS reply and 2, shared by both, for failure. The static intance points at the live screen
 * between initView and onDestroy.
 */
package com.dradatra.hqj.view.acti.setting.pwd;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.base.BaseActivity;
import com.dradatra.hqj.cache.ACache;
import com.dradatra.hqj.model.MyMap;
import com.dradatra.hqj.model.UserState;
import com.dradatra.hqj.tool.ToastUtils;
import com.dradatra.hqj.tool.ToolString;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.util.HttpUtils;
import com.dradatra.hqj.view.custom.LoadingDialog;
import com.dradatra.hqj.view.fragment.page.user.been.MyInfo;

public class SettingTPwdNodifyActivity extends BaseActivity {

    /**
     * Set in initView so other code can reach the running screen. Cleared in onDestroy.
     */
    public static SettingTPwdNodifyActivity intance = null;
    /**
     * Created once in initData and reused for every submit. It is shown after the change request
     * is posted and dismissed on reply or failure.
     */
    private LoadingDialog progressDialog;
    private Gson gson;
    private MyMap myMap;
    private String page = "";
    private String id = "";
    private HttpUtils utils;
    EditText edOldPwd;
    EditText edNewPwd;
    CheckBox rbtnShowPwd;
    EditText edNumberPhone;
    TextView tvSendMs;
    EditText edNumberSmcode;
    TextView tvConmmit;
    TextView tvTitle;
    EditText edNewPwdsub;
    ImageView ivShare;
    /**
     * Real name from MyInfo, sent URL-encoded with the SMS request.
     */
    private String relname;
    private String resultMsg = "";
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Stored before the switch, so every branch, including the failure branch, keeps the
            // last raw body.
            resultMsg = (String) msg.obj;
            switch (msg.what) {
                case 0:
                    progressDialog.dismiss();
                    myMap = gson.fromJson(resultMsg, MyMap.class);
                    // 49000 opens the dialog that reports success. Any other code shows the
                    // server's message in a centred toast.
                    if (myMap.getCode() == 49000) {
                        createDialogs();
                    } else {
                        creatToast(myMap.getMsg());
                    }
                    break;
                case 1://接收短信
                    String i = (String) msg.obj;
                    // The SMS reply is matched by substring, so any body containing 45001 or 45002
                    // takes these branches. Both re-enable the send text so the user can retry.
                    // Any other body is treated as sent.
                    if (i.contains("45001")) {
                        ToastUtils.showToast(SettingTPwdNodifyActivity.this, "输入信息不全！");
                        tvSendMs.setEnabled(true);
                        return;
                    } else if (i.contains("45002")) {
                        ToastUtils.showToast(SettingTPwdNodifyActivity.this, "用户不存在！");
                        tvSendMs.setEnabled(true);
                        return;
                    }
                    tvSendMs.setEnabled(false);
                    // This label also works as a state flag, because the failure branch compares
                    // against the same literal. The two must change together.
                    tvSendMs.setText("3分钟内有效");
                    break;
                case 2:
                    // On a failed request the dialog is dismissed and, unless a code is already
                    // valid, the send button is enabled again.
                    progressDialog.dismiss();
                    if (!"3分钟内有效".equals(tvSendMs.getText().toString())) {
                        tvSendMs.setEnabled(true);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_setting_tpwd_nodyfy);

        intance = this;

    }

    @Override
    protected void onDestroy() {
        // The identity check stops an older screen that is destroyed late from clearing a newer
        // instance's reference.
        if (intance == this) {
            intance = null;
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        ivShare.setVisibility(View.GONE);
        gson = new Gson();
        utils = new HttpUtils();
        // This value is replaced below by memberid from MyInfo, so requests carry the profile's
        // id.
        id = getUserId_2();
        ACache aCache = ACache.get(SettingTPwdNodifyActivity.this);
        // Expects a MyInfo entry in the cache, since its result fields are read directly below.
        String keyString = aCache.getAsString("MyInfo");
        MyInfo myInfo = gson.fromJson(keyString, MyInfo.class);
        relname = myInfo.result.realname;
        id = myInfo.result.memberid;
        // Built here so the handler can dismiss it after either request, including the SMS
        // request, which never shows it.
        progressDialog = new LoadingDialog(this, "数据提交中...");

        edNumberPhone.setText(myInfo.result.mobile);
        tvTitle.setText("交易密码修改");

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rbtn_show_pwd:
                // A CheckBox toggles before its click listener runs, so checked means plain text.
                // Both new-password fields switch together so they can be compared by eye.
                if (rbtnShowPwd.isChecked()) {
                    //设置EditText文本为明文显示
                    edNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    edNewPwdsub.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //设置EditText文本为隐藏显示
                    edNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edNewPwdsub.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.tv_conmmit:
                // Validation stops at the first failure and marks the offending field with
                // setError instead of a toast. For example, an old password of "12345" has 5
                // characters, errors here, and nothing is sent. Only lengths and equality are
                // checked.
                if (edOldPwd.length() != 6) {
                    edOldPwd.setError("请输入完整的旧密码");
                    return;
                }
                if (edNewPwd.length() != 6) {
                    edNewPwd.setError("新密码必须为6位数字");
                    return;
                }
                if(!edNewPwdsub.getText().toString().equals(edNewPwd.getText().toString())){
                    edNewPwdsub.setError("两次输入的密码不一致，请重新输入");
                    return;
                }
                // Same form as the login-password screen except pwdtype=2. Argument 0 routes the
                // reply to the parse branch and 2 routes failure to the shared failure branch.
                page = "memberid=" + ToolString.urlEncode(id) + "&membertype=customer&pwdtype=2&oldpwd=" + ToolString.urlEncode(edOldPwd.getText().toString()) + "&newpwd=" + ToolString.urlEncode(edNewPwd.getText().toString()) + "&hash="
                        + ToolString.urlEncode(ToolUser.getHash());
                HttpUtils.post(HttpPath.JF_CHANG_PWD, page, handler, 0, 2);
                progressDialog.show();
                break;
            case R.id.tv_forget_pwd:
                // Opens the forgot-trade-password screen without finishing this one.
                startActivity(new Intent(this, PwdForgetTradeActivity.class));
                break;
            case R.id.tv_send_ms:
                // The number must be exactly 11 characters. Empty input and other lengths get
                // separate toasts.
                if (edNumberPhone.getText().length() == 0) {
                    ToastUtils.showToast(SettingTPwdNodifyActivity.this, "请输入手机号！");
                    return;
                } else if (edNumberPhone.getText().length() != 11) {

                    ToastUtils.showToast(SettingTPwdNodifyActivity.this, "请输入完整手机号码！");
                    return;
                }
                // Disabled before the request so repeated taps cannot send again while it is
                // pending. The handler re-enables it on 45001, 45002 or failure.
                tvSendMs.setEnabled(false);
                // Parameters go into the path. Only the real name is URL-encoded, and the phone
                // number is inserted as typed.
                page = "mobile/" + edNumberPhone.getText().toString() + "/membertype/customer/realname/" + ToolString.urlEncode(relname);
                HttpUtils.get(HttpPath.HTTPHEAD + "Api/getSMS/", page, handler, 1, 2);
                ToastUtils.showToast(SettingTPwdNodifyActivity.this, "短信已发送中...");
                break;


        }
    }

    public void createDialogs() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("修改成功！");
        builder.setCancelable(false);
        // The dialog cannot be cancelled, so this button is the only way out, and it also finishes
        // the activity.
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                finish();
            }
        });
        AlertDialog b = builder.create();
        b.show();
    }

    private void creatToast(String string) {
        Toast toast = Toast.makeText(this, string, Toast.LENGTH_SHORT);
        // Centres the toast on screen, unlike the default placement the SMS toasts use.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    //获取userid
    private String getUserId_2() {
        // Returns memberid from the cached "userState" JSON, or null when nothing is cached.
        ACache aCache = ACache.get(this);
        String user = aCache.getAsString("userState");
        if (user == null) {
            return null;
        }
        Log.e("fm====",user);
        Gson gson = new Gson();
        UserState userState = gson.fromJson(user, UserState.class);
        return userState.memberid;
    }

    /**
     * Back button handler wired by the view binder.
     */
    public void onClick(){
        finish();
    }
}

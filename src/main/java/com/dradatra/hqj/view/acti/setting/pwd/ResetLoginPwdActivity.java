/*
 * Resets the login password for a mobile number in two requests. The SMS request, on code 49000,
 * starts a three-minute countdown on the send button and stores the returned member id. Submit
 * then posts the SMS code and new password for that member id. Both replies are parsed by Gson
 * into MyMap in parseNetworkResponse before onResponse sees them. Submit checks the mobile, the
 * code and the two password entries locally before anything is sent.
 */
package com.dradatra.hqj.view.acti.setting.pwd;

import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.model.MyMap;
import com.dradatra.hqj.tool.ToastUtils;
import com.dradatra.hqj.tool.ToolValidate;
import com.dradatra.hqj.util.CountDownTimerUtils;
import com.dradatra.hqj.util.StatusBarUtil;
import com.dradatra.hqj.view.acti.business.shopdetail.base.BaseActivity;
import com.dradatra.hqj.view.custom.ClearEditText;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class ResetLoginPwdActivity extends BaseActivity  {

    ImageView btnBack;
    ClearEditText edPhone;
    ClearEditText edValidateText;
    Button btnSendMs;
    ClearEditText edPwd;
    Button btnSubmit;
    ClearEditText mEdResetPwd;
    CheckBox edResetVisible;
    CheckBox edPwdVisible;

    private CountDownTimerUtils mCountDownTimerUtils;
    private String path;
    private String memberId;
    @Override
    protected int getLayoutId() {
        // Besides returning the layout, this sets the status bar mode with white as the colour, as
        // a side effect of the base class asking for the layout.
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        return R.layout.activity_reset_login_pwd;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // 3 * 60 * 1000 = 180000 ms in total with 1000 ms ticks, applied to btnSendMs.
        mCountDownTimerUtils = new CountDownTimerUtils(btnSendMs, 3 * 60 * 1000, 1000);
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so it stops driving btnSendMs once the screen is gone; the null
        // check covers a destroy before afterCreate ran.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The code here needs the checkbox and edit fields to be bound by the time super.onCreate
        // returns. Checking a box switches its field to visible-password input, and unchecking it
        // masks the text again.
        edResetVisible.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    mEdResetPwd.setInputType(InputType.TYPE_CLASS_TEXT | (isChecked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
                }
        );
        edPwdVisible.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    edPwd.setInputType(InputType.TYPE_CLASS_TEXT | (isChecked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
                }
        );
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_send_ms:
                // A true result means the number is rejected, and nothing is sent.
                if (ToolValidate.isInvalidateMobile(edPhone.getText().toString(), true))
                    return;
                path = HttpPath.JF_LOGIN_FORGET_SMS + "?mobile=" + Uri.encode(edPhone.getText().toString()) + "&membertype=customer";
                // The button is disabled for the request's duration; onAfter re-enables it once
                // the request finishes, whether it succeeded or failed.
                btnSendMs.setEnabled(false);
                OkHttpUtils.post().url(path).build().execute(new Callback<MyMap>() {
                    @Override
                    public MyMap parseNetworkResponse(Response response, int id) throws Exception {
                        String jsonStr = response.body().string();
                        Gson gson = new Gson();
                        MyMap result = gson.fromJson(jsonStr, MyMap.class); //根据定义好的类进行解析
                        return result;
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        btnSendMs.setEnabled(true);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast("网络错误，请稍候重试");
                    }

                    @Override
                    public void onResponse(MyMap response, int id) {
                        // On 49000 the countdown starts and the result's "id" is kept in memberId,
                        // which the submit request later sends as memberid.
                        if (response.getCode() == 49000) {
                            btnSendMs.setEnabled(true);
                            mCountDownTimerUtils.start();
                            memberId = response.getResult().get("id");
                            btnSubmit.setBackgroundResource(R.drawable.select_login);
                        } else {
                            ToastUtils.showToast(response.getMsg());
                        }
                    }
                });
                break;
            case R.id.btn_submit:
                if (ToolValidate.isInvalidateMobile(edPhone.getText().toString(), true))
                    return;
                // Checks run in order and stop at the first failure: mobile, a non-empty code, at
                // least six code characters, passwords not both empty, equal passwords, then
                // length and content.
                String code = edValidateText.getText().toString();
                if(TextUtils.isEmpty(code)){
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                if(code.length()<6){
                    ToastUtils.showToast("请输入正确的验证码");
                    return;
                }

                // Only both-empty is caught here. If just one is empty, the two texts differ and
                // the next check rejects them, e.g. "abc123" against "".
                if (edPwd.getText().length() == 0 && mEdResetPwd.getText().length() == 0){
                    ToastUtils.showToast("密码不能为空，请输入正确的密码");
                    return;
                }

                if (!edPwd.getText().toString().equals(mEdResetPwd.getText().toString())) {
                    ToastUtils.showToast("两次输入的密码不一致，请重新输入");
                    return;
                }
                // Accepts 6 to 15 characters: a 15-character password goes on, a 16-character one
                // falls to the else branch.
                if(edPwd.getText().length() >= 6 && edPwd.getText().length() <= 15){
                    // A password failing the static check in SettingLPwdNodifyctivity gets a toast
                    // and no request.
                    if(!SettingLPwdNodifyctivity.isLetterDigit(edPwd.getText().toString())){
                        Toast.makeText(this, "密码中必须包含字母和数字！", Toast.LENGTH_SHORT).show();
                    }else{
                        // memberid goes in the query string, and the code and new password go as
                        // POST form parameters.
                        String path = HttpPath.JF_RESET_PWD + "?memberid=" +
                                Uri.encode(this.memberId) + "&pwdtype=1&membertype=customer";
                        OkHttpUtils.post().url(path).addParams("SMSCode", code).addParams("newpwd", edPwd.getText().toString()).build().execute(new Callback<MyMap>() {
                            @Override
                            public MyMap parseNetworkResponse(Response response, int id) throws Exception {
                                String jsonStr = response.body().string();
                                Gson gson = new Gson();
                                MyMap result = gson.fromJson(jsonStr, MyMap.class); //根据定义好的类进行解析
                                return result;
                            }
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                ToastUtils.showToast("网络错误，请稍候重试");
                            }
                            @Override
                            public void onResponse(MyMap response, int id) {
                                // 49000 means the reset succeeded and the screen closes; any other
                                // code shows the server's message and keeps the entries.
                                if (response.getCode() == 49000) {
                                    ToastUtils.showToast("修改成功");
                                    finish();
                                } else {
                                    ToastUtils.showToast(response.getMsg());
                                }
                            }
                        });
                    }
                }else{
                    ToastUtils.showToast("密码长度必须在6~18位之间");
                    return;
                }
                break;
        }
    }
}

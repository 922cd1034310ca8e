/*
 * Lets the user set a new mobile number. The get-code text sends an SMS to the typed number and
 * starts a 90-second countdown on itself. The next button sends the number and the code to the
 * server. After a successful change, a dialog that cannot be cancelled signs the user out and
 * returns RESULT_OK to the screen that started this one. The next button is enabled only while the
 * code has 6 characters and the number has 11.
 */
package com.dradatra.hqj.view.acti.safeCenter;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.JfObserver;
import com.dradatra.hqj.base.BaseActivity;
import com.dradatra.hqj.base.BaseEdText;
import com.dradatra.hqj.tool.ToastUtils;
import com.dradatra.hqj.util.CountDownTimerUtils;
import com.dradatra.hqj.view.acti.login.LoginActivity;
import com.dradatra.hqj.view.acti.pay.personal.PersonalActivity;
import com.dradatra.hqj.view.custom.ClearEditText;

import java.io.File;

public class ReplacePhoneActivity extends BaseActivity {

    private static final String TAG = "ReplacePhoneActivity";
    ClearEditText edSmsCode;
    ClearEditText edNewPhone;
    TextView tvGetSms;
    Button btnNext;

    /**
     * Built in initData around tvGetSms and cancelled in onDestroy, so it must not be null once
     * the activity is destroyed.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_replace_phone);
        setTitle("更换手机号");
    }

    @Override
    public void initData() {
        super.initData();
        btnNext.setBackgroundResource(R.drawable.shape_login_no);
        // A total of 90000 ms with a tick every 1000 ms, which gives 90 one-second steps shown on
        // tvGetSms.
        mCountDownTimerUtils = new CountDownTimerUtils(tvGetSms, 90000, 1000);
        // Both fields re-run the same check on every edit, so the button always reflects the
        // current state of both fields.
        edNewPhone.addTextChangedListener(new BaseEdText() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                changeLoginMobileBtnBg();
            }
        });
        edSmsCode.addTextChangedListener(new BaseEdText() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                changeLoginMobileBtnBg();
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_sms:
                sendMobileChangeSMS();
                break;
            case R.id.btn_next:
                changeMobile();
                break;
        }
    }

    private void sendMobileChangeSMS() {
        String phone = edNewPhone.getText().toString();
        // Only the length is checked: "1380013800" (10 characters) is rejected, while any 11
        // characters pass, digits or not.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showToast("请输入11位手机号码！");
            return;
        }
        // The countdown starts before the request returns, so the get-code text is blocked at once
        // even if the send later fails.
        mCountDownTimerUtils.start();
        Api.sendMobileChangeSMS(phone, new JfObserver<MsgBean>() {
            @Override
            public void onSuccess(MsgBean bean) {
                Log.d(TAG, "onSuccess: 发送更改手机短信成功");
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                // Only error code 49042 ends the countdown early. cancel stops the ticks and
                // onFinish runs the timer's end step right away. Other failures leave the
                // countdown running.
                if (code == 49042) {
                    mCountDownTimerUtils.cancel();
                    mCountDownTimerUtils.onFinish();
                }
            }
        });
    }

    private void changeMobile() {
        String phone = edNewPhone.getText().toString();
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showToast("请输入11位手机号码！");
            return;
        }
        String smsCode = edSmsCode.getText().toString();
        if (TextUtils.isEmpty(smsCode) || smsCode.length() != 6) {
            ToastUtils.showToast("请输入六位验证码！");
            return;
        }
        // Only success is handled here. Failures fall through to JfObserver's default onFail.
        Api.changeMobile(phone, smsCode, new JfObserver<MsgBean>() {
            @Override
            public void onSuccess(MsgBean bean) {
                Log.d(TAG, "onSuccess: 更改会员手机号成功");
                createDialog();
            }
        });
    }

    private void changeLoginMobileBtnBg() {
        // Both lengths are required. An 11-digit number with a 5-character code keeps the button
        // disabled.
        if (edSmsCode.getText().length() == 6 && edNewPhone.getText().length() == 11) {
            btnNext.setEnabled(true);
            btnNext.setBackgroundResource(R.drawable.select_login);
        } else {
            btnNext.setEnabled(false);
            btnNext.setBackgroundResource(R.drawable.shape_login_no);
        }
    }

    public void createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("手机号码修改成功，请退出重新登录");
        // This is the dialog's only button, and setCancelable(false) below means it is the only
        // way to close the dialog. It deletes a local head-image file if one exists, resets
        // PersonalActivity.select, logs out, and then finishes.
        builder.setNegativeButton("确定", (dialog, which) -> {
            File file = new File("/sdcard/wuwuditu_head.jpg");
            if (file.exists()) {
                file.delete();
            }
            PersonalActivity.select = false;
            LoginActivity.logout(this, true);
            // RESULT_OK tells SafeCheckActivity, which started this screen for result, to finish
            // too.
            setResult(RESULT_OK);
            finish();
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further countdown ticks from updating tvGetSms after the activity is gone.
        mCountDownTimerUtils.cancel();
    }
}

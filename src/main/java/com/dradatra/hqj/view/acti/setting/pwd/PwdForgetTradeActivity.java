/*
 * Resets the user's trade password using an SMS code sent to the mobile number stored in the
 * cached profile. Every request goes through getDate, which passes a TYPE_* constant as the OkHttp
 * request id so onResponse can pick the branch for it. When the SMS request returns code 49000, a
 * Timer counts down from 180: its background task posts UPDATE_TEXTVIEW messages to a main-thread
 * Handler, which relabels tv_get_sms. The confirm button is enabled only while both the code field
 * and the password field hold text. The reset request is sent only after isSend passes its length
 * checks.
 */
package com.dradatra.hqj.view.acti.setting.pwd;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.MainActivity;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.base.BaseEdText;
import com.dradatra.hqj.model.MyMap;
import com.dradatra.hqj.tool.ToastUtils;
import com.dradatra.hqj.tool.ToolLog;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.util.GetUserData;
import com.dradatra.hqj.view.acti.login.LoginActivity;
import com.dradatra.hqj.view.custom.ClearEditText;
import com.dradatra.hqj.view.custom.LoadingDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class PwdForgetTradeActivity extends Activity {
    TextView tvTitle;
    ImageView ivScanner;
    RelativeLayout titleLy;
    ClearEditText edIdcode;
    TextView tvName;
    RelativeLayout rlyRgYjr;
    ClearEditText edPhone;
    ClearEditText edSmsCode;
    TextView tvGetSms;
    ClearEditText edPwd;
    Button btnSure;
    /**
     * These values travel as the request id through OkHttpUtils and come back as the id argument
     * of onResponse, where they select the handling branch.
     */
    private static final int TYPE_GET_SM = 1;
    private static final int TYPE_GET_USER = 2;
    private static final int TYPE_GET_POST = 3;
    private LoadingDialog loadingDialog;
    private Timer mTimer = null;
    private TimerTask mTimerTask = null;
    private static final int UPDATE_TEXTVIEW = 99;
    /**
     * Static, so every instance of this screen shares it; the timer thread decrements it while the
     * main thread reads it, and stopTimer puts it back to 180.
     */
    private static int count = 180;
    /**
     * The first tick fires after delay (1000 ms) and each later tick fires period (1000 ms) apart,
     * so the label changes about once per second.
     */
    private static int delay = 1000;
    private static int period = 1000;
    //倒计时更新的Handler
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages with any other what value are ignored; only the countdown message reaches
            // updateTextView.
            if (msg.what == UPDATE_TEXTVIEW) {
                updateTextView();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_forget_trade);
        // Binding has to come before initDate, because initDate dereferences the bound fields
        // tvTitle, edSmsCode, edPwd and edPhone.
        ButterKnife.bind(this);
        initDate();
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer and removes queued UPDATE_TEXTVIEW messages so no tick reaches the
        // views after the activity is destroyed.
        stopTimer();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initDate() {
        loadingDialog = new LoadingDialog(PwdForgetTradeActivity.this, getResources().getString(R.string.text_loading));
        tvTitle.setText("找回交易密码");
        // Both fields get the same watcher class, and the watcher reads both fields, so an edit to
        // either one re-evaluates btnSure.
        edSmsCode.addTextChangedListener(new SubmitEnableTextWatcher());
        edPwd.addTextChangedListener(new SubmitEnableTextWatcher());
        // Shows a masked number, for example "13812345678" becomes "138****5678"; the regex needs
        // 11 consecutive digits, so other strings appear unchanged. Requests use the unmasked
        // profile value, not this text.
        String phone = GetUserData.get(this).getMyInfo().result.mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        edPhone.setText(phone);
    }

    private boolean isSend() {
        // Checks length only, so six characters of any kind pass; it sets the error on the first
        // failing field and stops there.
        if (edSmsCode.getText().toString().length() != 6) {
            edSmsCode.setError("请输入6位验证码");
            return false;
        }
        if (edPwd.getText().length() != 6) {
            edPwd.setError("密码为6位数字的组合");
            return false;
        }
        return true;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_sms:
                // The mobile sent comes from the cached profile, not from the masked text in
                // edPhone.
                String url = HttpPath.JF_TRADE_FORGET_SMS + "?&mobile=" + Uri.encode(GetUserData.get(this).getMyInfo().result.mobile) + "&hash=" + ToolUser.getHash();
                getDate(TYPE_GET_SM, url);
                break;
            case R.id.btn_sure:
                if (isSend()) {
                    // The code, mobile and new password all go into the query string, each
                    // Uri-encoded so characters such as & or spaces cannot split the parameters.
                    String url2 = HttpPath.JF_RESET_TRADE_PWD + "?inputCode=" + Uri.encode(edSmsCode.getText().toString()) + "&mobile=" + Uri.encode(GetUserData.get(this).getMyInfo().result.mobile) + "&newpwd=" + Uri.encode(edPwd.getText().toString()) + "&hash=" + ToolUser.getHash();
                    getDate(TYPE_GET_POST, url2);
                }
                break;
        }
    }

    /**
     * Shows the loading dialog before the GET; the error callback and the response callback both
     * dismiss it, so it never stays open after a reply arrives.
     */
    private void getDate(int type, String url) {
        loadingDialog.show();
        OkHttpUtils.get().id(type).url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                        ToastUtils.showToast(PwdForgetTradeActivity.this, "请求出错，请稍候再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ToolLog.e("pwd", response);
                        loadingDialog.dismiss();
                        Gson gson = new Gson();
                        try {
                            // A body that fails to parse or yields null leads to an exception that
                            // the catch below turns into the generic error toast.
                            MyMap data = gson.fromJson(response, MyMap.class);
                            switch (id) {
                                case TYPE_GET_SM:
                                    // Code 49000 starts the countdown. Code 49104 opens
                                    // MainActivity with argument 4 and logs the user out. Any
                                    // other code shows the server's message.
                                    if (data.getCode() == 49000) {
                                        startTimer();
                                    } else if (data.getCode() == 49104) {
                                        MainActivity.show(PwdForgetTradeActivity.this, 4);
                                        LoginActivity.logout(PwdForgetTradeActivity.this, true);
                                    } else {
                                        ToastUtils.showToast(PwdForgetTradeActivity.this, data.getMsg());
                                    }
                                    break;
                                case TYPE_GET_USER:
                                    if (data.getCode() == 49000) {
                                        // Fills in the real name returned for the ID number; any
                                        // non-49000 code marks the ID field as unrecognised.
                                        tvName.setText((CharSequence) data.getResult().get("realname"));
                                    } else {
                                        edIdcode.setError("系统未识别到该身份证号");
                                    }
                                    break;
                                case TYPE_GET_POST:
                                    if (data.getCode() == 49000) {
                                        ToastUtils.showToast(PwdForgetTradeActivity.this, "修改成功！");
                                        // The modify screen, when it was opened first, is
                                        // finished together with this screen.
                                        if (SettingTPwdNodifyActivity.intance != null) SettingTPwdNodifyActivity.intance.finish();
                                        finish();
                                    } else {
                                        ToastUtils.showToast(PwdForgetTradeActivity.this, data.getMsg());
                                    }
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(PwdForgetTradeActivity.this, "请求出错，请稍候再试");
                        }
                    }
                });
    }

    /**
     * Looks at both fields rather than at the changed text s, so the button reflects the combined
     * state: enabled and shape_login only when neither field is empty.
     */
    class SubmitEnableTextWatcher extends BaseEdText {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            //验证码和密码都不为空时，按钮可用，背景色也改变
            if (edSmsCode.getText().toString().length() == 0 || edPwd.getText().toString().length() == 0) {
                btnSure.setEnabled(false);
                btnSure.setBackgroundResource(R.drawable.shape_login_enable);
            } else {
                btnSure.setEnabled(true);
                btnSure.setBackgroundResource(R.drawable.shape_login);
            }
        }
    }

    class IdcodeTextWatcher extends BaseEdText {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            // At exactly 18 characters it looks up the holder's name, so each edit that leaves 18
            // characters sends a new request; any other length clears tvName.
            if (s.toString().length() == 18) {
                String url = HttpPath.JF_GET_NAME + "?membertype=customer&identitynum=" + Uri.encode(edIdcode.getText().toString());
                getDate(TYPE_GET_USER, url);
            } else {
                tvName.setText("");
            }
        }
    }

    //启动定时器
    private void startTimer() {
        // Calling stopTimer first cancels any running countdown and resets count to 180. It also
        // re-enables edPhone and tvGetSms, which is why they are disabled again right after.
        stopTimer();
        edPhone.setEnabled(false);
        tvGetSms.setEnabled(false);
        if (mTimer == null) {
            mTimer = new Timer();
        }
        // After stopTimer both references are null, so a new Timer and task are always created; a
        // cancelled Timer cannot schedule again.
        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own thread, so it cannot touch views; it hands the tick
                    // to the main-thread handler and then decrements the shared count.
                    Message message = Message.obtain(handler, UPDATE_TEXTVIEW);
                    handler.sendMessage(message);
                    count--;
                }
            };
        }
        if (mTimer != null && mTimerTask != null)
            mTimer.schedule(mTimerTask, delay, period);
    }

    //停止定时器
    private void stopTimer() {
        // Undoes startTimer: the phone field and the SMS link become usable again and the
        // countdown state is discarded.
        edPhone.setEnabled(true);
        tvGetSms.setEnabled(true);
        //将原计时器任务从任务队列中移除
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        // Resetting here means the next startTimer begins again from 180, and the label shows the
        // full value while idle.
        count = 180;
        tvGetSms.setText(String.format(getResources().getString(R.string.sms_timer), count));
    }

    //更新验证码显示
    private void updateTextView() {
        // When count reaches 0, the countdown ends through stopTimer, which restores the link and
        // its label.
        if (count == 0) {
            stopTimer();
            return;
        }
        // Single-digit counts are zero-padded, so 7 is shown as "07" and is passed as a String;
        // counts of 10 or more are passed as the int.
        if (count < 10)
            tvGetSms.setText(String.format(getResources().getString(R.string.sms_timer), "0" + String.valueOf(count)));
        else
            tvGetSms.setText(String.format(getResources().getString(R.string.sms_timer), count));
    }
}

/*
 * Checks the user's identity before the phone number can be replaced. The mode comes from the
 * launching intent. In phone mode the screen shows the current number masked, sends an SMS to it
 * and checks the entered code. A correct code opens ReplacePhoneActivity for result, and when that
 * screen reports RESULT_OK this one finishes with RESULT_OK as well. In ID mode the ID layout is
 * shown, but the next button does nothing.
 */
package com.dradatra.hqj.view.acti.safeCenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.JfObserver;
import com.dradatra.hqj.base.BaseActivity;
import com.dradatra.hqj.base.BaseEdText;
import com.dradatra.hqj.tool.ToastUtils;
import com.dradatra.hqj.util.CountDownTimerUtils;
import com.dradatra.hqj.view.custom.ClearEditText;

public class SafeCheckActivity extends BaseActivity {

    private static final String TAG = "SafeCheckActivity";
    /**
     * Intent extra key. Callers pass CHECK_MODE_PHONE or CHECK_MODE_ID as its value.
     */
    public static final String CHECK_MODE_NAME = "checkMode"; //校验方式，手机，身份证号
    public static final int CHECK_MODE_PHONE = 1;
    public static final int CHECK_MODE_ID = 2;

    LinearLayout llPhone;
    LinearLayout llId;
    TextView tvPhoneTipe;
    TextView tvIdTipe;
    ClearEditText edSmsCode;
    ClearEditText edIdCode;
    TextView tvGetSms;
    Button btnNext;

    private CountDownTimerUtils mCountDownTimerUtils;
    private int checkMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_safe_check);
    }

    @Override
    public void initData() {
        super.initData();
        // A missing extra gives 1, which is phone mode. The literal 2 checked below has the same
        // value as CHECK_MODE_ID.
        checkMode = getIntent().getIntExtra(CHECK_MODE_NAME, 1);
        // Masks the middle four of eleven digits, so "13812345678" becomes "138****5678". A string
        // with no run of 11 digits is shown unchanged.
        tvPhoneTipe.setText(Global.getUser().mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        // Any value other than 2 falls into the phone layout.
        if (checkMode == 2) {
            llId.setVisibility(View.VISIBLE);
            llPhone.setVisibility(View.GONE);
            setTitle("身份证号码验证");
        } else {
            llId.setVisibility(View.GONE);
            llPhone.setVisibility(View.VISIBLE);
            setTitle("手机短信验证");
        }
        btnNext.setBackgroundResource(R.drawable.shape_login_no);
        mCountDownTimerUtils = new CountDownTimerUtils(tvGetSms, 90000, 1000);
        edIdCode.addTextChangedListener(new BaseEdText() {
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
                // The countdown starts before the request, and sendMobileSMS handles no failure,
                // so the countdown runs to its end whatever the result.
                mCountDownTimerUtils.start();
                sendMobileSMS();
                break;
            case R.id.btn_next:
                // In ID mode this branch does nothing, so the next button has no action.
                if (checkMode != 2) {
                    checkMobileSMS();
                }
                break;
        }
    }

    private void changeLoginMobileBtnBg() {
        // Either field alone enables the button. For example, 8 characters in the ID field with an
        // empty code field enables it, and then checkMobileSMS rejects the empty code with a
        // toast.
        if (edSmsCode.getText().length() == 6 || edIdCode.getText().length() == 8) {
            btnNext.setEnabled(true);
            btnNext.setBackgroundResource(R.drawable.select_login);
        } else {
            btnNext.setEnabled(false);
            btnNext.setBackgroundResource(R.drawable.shape_login_no);
        }
    }

    private void sendMobileSMS() {
        Api.sendMobileSMS(new JfObserver<MsgBean>() {
            @Override
            public void onSuccess(MsgBean bean) {
                Log.d(TAG, "onSuccess: 获取旧手机号成功");
            }
        });
    }

    private void checkMobileSMS() {
        String smsCode = edSmsCode.getText().toString();
        if (TextUtils.isEmpty(smsCode) || smsCode.length() != 6) {
            ToastUtils.showToast("请输入六位验证码！");
            return;
        }
        Api.checkMobileSMS(smsCode, new JfObserver<MsgBean>() {
            @Override
            public void onSuccess(MsgBean bean) {
                Log.d(TAG, "onSuccess: 验证旧手机号成功");
                // Request code 1 is the one onActivityResult below checks for.
                startActivityForResult(new Intent(SafeCheckActivity.this, ReplacePhoneActivity.class), 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from request 1 is passed on. If the user backs out of
        // ReplacePhoneActivity, this screen stays open.
        if (resultCode == RESULT_OK && requestCode == 1) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCountDownTimerUtils.cancel();
    }
}

/*
 * Drives a login screen with two modes: username and password, or mobile number plus SMS code,
 * switched by setLoginType and tracked in isLoginMobile. Taps reach onClick, which checks the
 * agreement box for the active mode and passes the input to LoginPresenterImpl. The presenter
 * answers through the LoginContract.View callbacks. Text watchers restyle each login button as
 * fields change, and the SMS countdown starts only once a code is reported sent. On success the
 * push alias is set, a LOGIN broadcast and a LoginSuccessEvent go out and the screen closes; the
 * static logout tears the session down.
 */
package com.dradatra.hqj.view.acti.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.garnevel.administrator.dradatra.im.ImHelper;
import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.MApplication;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.base.BaseActivity;
import com.dradatra.hqj.base.BaseEdText;
import com.dradatra.hqj.cache.ACache;
import com.dradatra.hqj.tool.ToastUtils;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.util.CountDownTimerUtils;
import com.dradatra.hqj.util.PrefUtils;
import com.dradatra.hqj.util.StatusBarUtil;
import com.dradatra.hqj.view.acti.bdface.JSWebActivity;
import com.dradatra.hqj.view.acti.business.StatusBarCompat.StatusBarCompat;
import com.dradatra.hqj.view.acti.business.jpush.TagAliasOperatorHelper;
import com.dradatra.hqj.view.acti.business.shopdetail.rxbus.RxBus;
import com.dradatra.hqj.view.acti.business.shopdetail.rxbus.event.LoginSuccessEvent;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.acti.login.contract.LoginContract;
import com.dradatra.hqj.view.acti.login.presenter.LoginPresenterImpl;
import com.dradatra.hqj.view.acti.preferred.ShopCart;
import com.dradatra.hqj.view.acti.setting.pwd.ResetLoginPwdActivity;
import com.dradatra.hqj.view.custom.ClearEditText;
import com.dradatra.hqj.view.custom.LoadingDialog;

public class LoginActivity extends BaseActivity implements LoginContract.View {

    @Bind(R.id.login_tv)
    TextView tvLoginTitle;
    @Bind(R.id.ll_login_username)
    LinearLayout llLoginUserName;

    @Bind(R.id.ed_lg_user)
    ClearEditText edLgUser;
    @Bind(R.id.ed_lg_pwd)
    ClearEditText edLgPwd;
    @Bind(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @Bind(R.id.btn_login)
    Button btnLogin;

    @Bind(R.id.ll_login_mobile)
    LinearLayout llLoginMobile;
    @Bind(R.id.ed_lg_mobile)
    ClearEditText edLgMobile;
    @Bind(R.id.ed_sms_code)
    ClearEditText edSmsCode;
    @Bind(R.id.tv_get_sms)
    TextView tvGetSms;
    @Bind(R.id.btn_login_mobile)
    Button btnLoginMobile;
    @Bind(R.id.tv_register_info)
    TextView tvRegisterInfo;

    @Bind(R.id.cb_pwd_visible)
    CheckBox cbPwdVisible;
    @Bind(R.id.cb_register)
    CheckBox cbRegister;
    @Bind(R.id.cb_login)
    CheckBox cbLogin;
    @Bind(R.id.tv_login_info)
    TextView tvLoginInfo;

    /**
     * Countdown attached to tvGetSms; built in initData, started only by getCodeSuccess and
     * cancelled in onDestroy.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    /**
     * Built in initData; every login and SMS-code request made from onClick goes through it.
     */
    private LoginPresenterImpl loginPresenter;
    private LoadingDialog dialog;
    /**
     * True while the SMS panel is shown; onClick reads it to decide whether the back control
     * leaves the screen or only switches mode.
     */
    private boolean isLoginMobile;

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarColor(this, R.color.login_bg);
        // The layout is set here because initData works on the bound views; the dialog is created
        // once and reused by showDialog, dimissDialog, success and failue.
        setContentView(R.layout.activity_login);
        dialog = new LoadingDialog(this, "登录中...");
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarCompat.translucentStatusBar(this, true);
        // The screen always opens in username and password mode.
        setLoginType(false);
        initRegisterInfo();
        initLoginInfo();
        mCountDownTimerUtils = new CountDownTimerUtils(tvGetSms, 180000L, 1000L);
        loginPresenter = new LoginPresenterImpl(this);
        // Both password-mode fields restyle btnLogin on every edit, and both mobile-mode fields
        // below restyle btnLoginMobile.
        edLgPwd.addTextChangedListener(new BaseEdText() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                changeBtnBg();
            }
        });
        edLgUser.addTextChangedListener(new BaseEdText() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                changeBtnBg();
            }
        });

        edLgMobile.addTextChangedListener(new BaseEdText() {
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

        // Checked shows the password as plain text and unchecked masks it; both input types keep
        // TYPE_CLASS_TEXT.
        cbPwdVisible.setOnCheckedChangeListener((buttonView, isChecked) ->
                edLgPwd.setInputType(isChecked ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));

    }

    /**
     * Shows exactly one of the two input panels, sets the matching title and records the mode in
     * isLoginMobile.
     */
    private void setLoginType(boolean isMobile) {
        isLoginMobile = isMobile;
        if (isLoginMobile) {
            llLoginMobile.setVisibility(View.VISIBLE);
            llLoginUserName.setVisibility(View.GONE);
            tvLoginTitle.setText("短信验证码登录/注册");
        } else {
            llLoginMobile.setVisibility(View.GONE);
            llLoginUserName.setVisibility(View.VISIBLE);
            tvLoginTitle.setText("登录");
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_return:
                // In SMS mode the back control returns to password mode instead of closing the
                // screen.
                if (isLoginMobile)
                    setLoginType(false);
                else
                    finish();
                break;
            case R.id.login_register:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(LoginActivity.this, ResetLoginPwdActivity.class));
                break;
            case R.id.btn_login:
                // Password login is refused with a toast until cbLogin is ticked; the SMS login
                // below checks cbRegister instead.
                if (!cbLogin.isChecked()) {
                    ToastUtil.showLong(LoginActivity.this, "请先阅读并同意服务协议与隐私协议！");
                    return;
                }
                loginPresenter.doLogin(edLgUser.getText().toString(), edLgPwd.getText().toString(), LoginActivity.this);
                break;
            case R.id.btn_login_mobile:
                if (!cbRegister.isChecked()) {
                    ToastUtil.showLong(LoginActivity.this, "请先阅读并同意服务协议与隐私协议！");
                    return;
                }
                loginPresenter.doLoginMobile(edLgMobile.getText().toString(), edSmsCode.getText().toString(), LoginActivity.this);
                break;
            case R.id.tv_register:
                setLoginType(true);
                break;
            case R.id.tv_get_sms:
                // Only asks for a code; the countdown waits for the presenter to call
                // getCodeSuccess.
                loginPresenter.getCode(edLgMobile.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void showDialog() {
        dialog.show();
    }

    @Override
    public void dimissDialog() {
        dialog.dismiss();
    }

    @Override
    public void success() {
        dialog.dismiss();
        // 登录成功之后设置当前用户的别名，用于推送消息
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 2;
        // The alias is the user id with every dash removed, e.g. "12-ab-3" becomes "12ab3";
        // JPushClear builds the alias the same way on logout.
        tagAliasBean.alias = ToolUser.getUserId().replaceAll("-", "");
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);

        // Run modes 0 and 1 name the build in the toast, 2 shows a plain toast, and any other
        // value shows none.
        switch (MApplication.getRunMode()) {
            case 0:
                ToastUtil.showLong("登录成功，当前为测试版");
                break;
            case 1:
                ToastUtil.showLong("登录成功，当前为培训版");
                break;
            case 2:
                ToastUtils.showToast(LoginActivity.this, "登录成功...");
                break;
        }

        // The app hears of the login in two ways: a LOGIN broadcast and a LoginSuccessEvent on
        // RxBus; the screen closes afterwards.
        loginSucess();
        RxBus.getDefault().post(new LoginSuccessEvent());
        finish();
    }

    @Override
    public void getCodeSuccess() {
        mCountDownTimerUtils.start();
    }

    @Override
    public void failue(String msg) {
        // Closes the loading dialog before showing the message, so a failed request does not leave
        // it on screen.
        dialog.dismiss();
        ToastUtils.showToast(LoginActivity.this, msg);
    }

    /**
     * 有账号有密码 显示 可登录背景来
     */
    private void changeBtnBg() {
        // Only the background changes; btnLogin stays clickable, and onClick does not check these
        // lengths.
        if (edLgPwd.getText().length() == 0 || edLgUser.getText().length() == 0) {
            btnLogin.setBackgroundResource(R.drawable.shape_login_no);
        } else {
            btnLogin.setBackgroundResource(R.drawable.select_login);
        }
    }

    private void changeLoginMobileBtnBg() {
        // The ready style needs exactly 11 characters of mobile number and 6 of code; e.g. 11 and
        // 5 keeps shape_login_no.
        if (edLgMobile.getText().length() != 11 || edSmsCode.getText().length() != 6) {
            btnLoginMobile.setBackgroundResource(R.drawable.shape_login_no);
        } else {
            btnLoginMobile.setBackgroundResource(R.drawable.select_login);
        }
    }

    private void loginSucess() {
        Intent intent = new Intent();
        // Implicit broadcast with the LOGIN action and no extras; logout sends QUIT the same way.
        intent.setAction("LOGIN");
        sendBroadcast(intent);
    }

    /**
     * 注册按钮下面的说明
     */
    private void initRegisterInfo() {
        tvRegisterInfo.setText(getClickableSpan());
        // Without LinkMovementMethod the ClickableSpans would draw but not respond to taps.
        tvRegisterInfo.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initLoginInfo() {
        tvLoginInfo.setText(getClickableSpan());
        tvLoginInfo.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Each call builds a new SpannableString, so the two agreement TextViews do not share span
     * objects.
     */
    private SpannableString getClickableSpan() {
        final int linkColor = Color.rgb(252, 161, 92);
        SpannableString spanableInfo = new SpannableString("已阅读并同意【物物地图】服务协议与隐私政策。");
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                JSWebActivity.show(LoginActivity.this, "服务协议", HttpPath.WELCOME_AGREEMENT_H5);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(linkColor);
                ds.setUnderlineText(false);
            }
        }, 12, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                JSWebActivity.show(LoginActivity.this, "隐私政策", HttpPath.WELCOME_PRICACY_H5);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(linkColor);
                ds.setUnderlineText(false);
            }
        }, 17, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer updates tvGetSms after the screen is destroyed.
        mCountDownTimerUtils.cancel();
        super.onDestroy();
    }

    public static void show(Context context) {
        show(context, "请先登录");
    }

    public static void show(Context context, final String decs) {
        // A null or empty message opens the screen without a toast; logout relies on this by
        // passing null.
        if (!TextUtils.isEmpty(decs)) {
            Toast.makeText(context, decs, Toast.LENGTH_SHORT).show();
        }
        Intent in = new Intent(context, LoginActivity.class);
        context.startActivity(in);
    }

    public static void logout(Context context, boolean isReLogin) {
        // Removes the cached profile and user state, then clears the global user, the cart, the
        // push alias and two stored counters.
        ACache.get(context).remove("MyInfo");
        ACache.get(context).remove("userState");
        Global.setUser(null);
        Global.cf99Uid = null;
        ShopCart.clear();
        JPushClear(context);
        PrefUtils.setInt(context, "WXnumber", 0);
        PrefUtils.setInt(context, "WXCIRCLEnumber", 0);
        // With isReLogin the login screen is started before the IM logout and the QUIT broadcast
        // run.
        if (isReLogin) {
            LoginActivity.show(context,null);
        }
        ImHelper.logout();
        Intent intent = new Intent();
        intent.setAction("QUIT");
        context.sendBroadcast(intent);
    }

    private static void JPushClear(Context context) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 3;
        // The alias is filled only when a user id exists; otherwise the bean is sent with its
        // default alias.
        if (!TextUtils.isEmpty(ToolUser.getUserId())) {
            tagAliasBean.alias = ToolUser.getUserId().replaceAll("-", "");
        }
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(context.getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }
}

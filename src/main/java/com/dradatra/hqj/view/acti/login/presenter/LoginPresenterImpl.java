/*
 * Drives the login screen. doLogin and doLoginMobile check that both inputs are non-empty, show
 * the progress dialog and build a form map for getData. getData sends the map through the model
 * and decides from the returned message whether to report success or show the message in an alert.
 * getCode validates the mobile number and requests an SMS code with a GET. Each started request
 * pairs showUI with a dimissUI in its callback, so the dialog closes on success, server error and
 * network failure alike. Validation failures return before showUI, so they never open the dialog.
 */
package com.dradatra.hqj.view.acti.login.presenter;

import android.content.Context;

import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.dialog.MyAlertDialog;
import com.dradatra.hqj.tool.ToolValidate;
import com.dradatra.hqj.view.acti.business.http.ResponseCallBack;
import com.dradatra.hqj.view.acti.login.contract.LoginContract;
import com.dradatra.hqj.view.acti.login.model.LoginModelImpl;
import com.dradatra.hqj.view.acti.login.model.OnLoginListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenterImpl implements LoginContract.Presenter {
    private LoginContract.View loginView;
    private LoginModelImpl loginModel;

    public LoginPresenterImpl(LoginContract.View loginView) {
        this.loginView = loginView;
        this.loginModel = new LoginModelImpl();
    }


    /**
     * The parameter names follow doLogin: name carries the mobile number and pwd the SMS code.
     */
    @Override
    public void doLoginMobile(String name, String pwd, Context context) {
        if (loginModel.validate(name, pwd) == 0) {
            loginView.failue("手机号和验证码不能为空!");
        } else {
            showUI();
            Map<String, String> map = new HashMap<>();
            map.put("mobile", name);
            map.put("code", pwd);
            getData(context, HttpPath.JF_LOGIN_MOBILE, map);
        }


    }
    @Override
    public void doLogin(String name, String pwd, final Context context) {
        if (loginModel.validate(name, pwd) == 0) {
            loginView.failue("账号和密码不能为空!");
        } else {
            showUI();
            Map<String, String> map = new HashMap<>();
            map.put("username", name);
            map.put("password", pwd);
            // The member type is sent as the fixed value 1, and only on the password path.
            map.put("membertype", "1");
            getData(context, HttpPath.JF_LOGIN, map);
        }
    }

    private void getData(final Context context, String url, Map<String, String> map) {
        loginModel.getDate(url, map, new OnLoginListener() {
            @Override
            public void sendResultMsg(String msg) {
                dimissUI();
                // Success is detected by a substring match on the exact text
                // LoginModelImpl.doBusiness returns, so changing that text breaks this check; a
                // null or any other message goes to the alert.
                if (msg != null && msg.contains("登录成功!")) {
                    loginView.success();
                } else {
                    MyAlertDialog.showDialog(context, "提示", msg, "确认", "取消",
                            null, null);
                }
            }

            @Override
            public void doFailure() {
                // The model has already shown the network toast, so only the dialog is closed
                // here.
                dimissUI();

            }
        });
    }

    @Override
    public void getCode(String mobile) {
        // An invalid number returns before showUI, so no progress dialog is left open.
        if (ToolValidate.isInvalidateMobile(mobile, true)) {
            return;
        }
        showUI();
        String url = HttpPath.LOGIN_GET_SMS + "?mobile=" + mobile;
        OkHttpUtils.get().url(url).id(1).build().execute(new ResponseCallBack<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                loginView.getCodeSuccess();
            }

            @Override
            public void onAfter(int id) {
                // onAfter runs once the request ends, so the dialog is closed whether or not the
                // code request succeeded.
                super.onAfter(id);
                dimissUI();
            }
        });
    }

    @Override
    public void showUI() {
        loginView.showDialog();
    }

    @Override
    public void dimissUI() {
        loginView.dimissDialog();
    }
}

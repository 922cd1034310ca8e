/*
 * Carries out the login network step. getDate posts the form map to the given URL. On a response
 * it runs the body through doBusiness and sends the resulting message to the listener; on a
 * transport error it shows a toast and calls doFailure instead. doBusiness parses the body as an
 * ErrorBean and treats error code 49000 with a non-null result as success. In that case it stores
 * the result in the application cache under userState and returns a fixed success text that the
 * presenter matches on.
 */
package com.dradatra.hqj.view.acti.login.model;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dradatra.hqj.MApplication;
import com.dradatra.hqj.tool.ToolLog;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.acti.login.ErrorBean;
import com.dradatra.hqj.view.acti.login.contract.LoginContract;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

public class LoginModelImpl implements LoginContract.Model {
    public LoginModelImpl() {
    }

    @Override
    public void getDate(String url, Map<String, String> map, final OnLoginListener listener) {
        OkHttpUtils.post().url(url).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showLong("网络连接失败，请稍候重试");
                e.printStackTrace();
                listener.doFailure();
            }
            @Override
            public void onResponse(String response, int id) {
                ToolLog.e("login", response);
                String msg = doBusiness(response);
                listener.sendResultMsg(msg);
            }
        });
    }

    @Override
    public int validate(String name, String pwd) {
        // Returns 1 only when both strings are non-null and non-empty, otherwise 0; a string of
        // spaces still counts as non-empty.
        if (name != null && pwd != null && name.length() != 0
                && pwd.length() != 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public String doBusiness(String res) {
        String msg;
        ErrorBean bean;
        try {
            bean = new Gson().fromJson(res, ErrorBean.class);
        } catch (JsonParseException e) {
            bean = null;
        }
        // A body that cannot be parsed, or a 49000 code with no result, maps to the generic
        // failure text, so the cache is written only when there is a result to store.
        if (bean == null || (bean.getError() == 49000 && bean.getResult() == null)) {
            return "登录失败，请稍候重试";
        }
        if (bean.getError() == 49000) {
            MApplication.getAcache().put("userState", bean.getResult().toString());
            msg= "登录成功!";
        } else {
            // Any code other than 49000 passes the server's own message through unchanged.
            msg = bean.getMsg();
        }
        return msg;
    }
}

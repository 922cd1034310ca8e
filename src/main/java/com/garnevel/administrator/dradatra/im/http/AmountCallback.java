/*
 * Base callback for requests whose JSON carries code, msg and result fields. Gson parses the body
 * into ResponseAmount, then onResponse sends it to the subclass's onSuccess or to onFail, which by
 * default toasts the server's msg. Transport failures reach onError, which logs the stack trace
 * and toasts a fixed network-failure message.
 */
package com.garnevel.administrator.dradatra.im.http;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.garnevel.administrator.dradatra.im.ImCache;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AmountCallback extends Callback<ResponseAmount> {
    @Override
    public ResponseAmount parseNetworkResponse(Response response, int id) throws Exception {
        return new Gson().fromJson(response.body().string(), ResponseAmount.class);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        e.printStackTrace();
        Toast.makeText(ImCache.getContext(), "网络连接失败，请稍候再试！", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(ResponseAmount response, int id) {
        // Only a code of exactly 49000 counts as success. A null parse result also goes to onFail,
        // and Gson returns null for an empty body.
        if (response == null || response.code != 49000) {
            onFail(response, id);
        } else {
            onSuccess(response, id);
        }
    }

    public abstract void onSuccess(ResponseAmount response, int id);
    public void onFail(ResponseAmount response, int id) {
        // Falls back to a generic error text when there is no response or msg is empty.
        String hint = response == null ? null : response.msg;
        Toast.makeText(ImCache.getContext(), TextUtils.isEmpty(hint) ? "请求出错，请稍候再试！" : hint, Toast.LENGTH_LONG).show();
    }
}

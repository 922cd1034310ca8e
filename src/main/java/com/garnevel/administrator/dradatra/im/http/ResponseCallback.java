/*
 * Base callback for requests answered with resultCode/resultHint/resultMsg JSON. Gson binds the
 * body to ResposeObject, with resultMsg as a map. onResponse then calls the subclass's onSuccess,
 * or onFail, which toasts the server hint by default. Network errors go to onError, which only
 * shows a fixed toast.
 */
package com.garnevel.administrator.dradatra.im.http;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.garnevel.administrator.dradatra.im.ImCache;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @Description: okhttp回调，返回值成功执行onSuccess方法，否则执行onFail方法，如果需要处理参照okhttp
 */
public abstract class ResponseCallback extends Callback<ResposeObject> {
    @Override
    public ResposeObject parseNetworkResponse(Response response, int id) throws Exception {
        return new Gson().fromJson(response.body().string(), ResposeObject.class);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(ImCache.getContext(), "网络连接失败，请稍候再试！", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(ResposeObject response, int id) {
        // Success follows ResposeObject.isSuccess. A null result from an empty body is treated as
        // a failure.
        if (response == null || !response.isSuccess()) {
            onFail(response, id);
        } else {
            onSuccess(response, id);
        }
    }

    public abstract void onSuccess(ResposeObject response, int id);
    public void onFail(ResposeObject response, int id) {
        // An empty or missing resultHint falls back to a generic error text.
        String hint = response == null ? null : response.resultHint;
        Toast.makeText(ImCache.getContext(), TextUtils.isEmpty(hint) ? "请求出错，请稍候再试！" : hint, Toast.LENGTH_LONG).show();
    }
}

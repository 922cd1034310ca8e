/*
 * Fetches a URL with an OkHttpUtils GET, parses the body with Gson into Box and reports through
 * OnRequestListemer. A network error gives onFaluer, and any response gives onSuccess with the
 * parsed result.
 */
package com.dradatra.hqj.view.acti.box.model;

import com.google.gson.Gson;
import com.dradatra.hqj.tool.ToolLog;
import com.dradatra.hqj.view.acti.box.been.Box;
import com.dradatra.hqj.view.acti.box.contract.BoxContract;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class BoxModelImpl implements BoxContract.Model {

    @Override
    public void getDate(String str, OnRequestListemer listener) {

        // The path argument is used as the full URL, so the caller must build it completely.
        OkHttpUtils
                .get()
                .url(str)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        listener.onFaluer("请求失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ToolLog.e("result1", response);
                        // doData runs before onSuccess, so a parse error reports onFaluer first
                        // and then onSuccess with null; listeners must accept both calls for one
                        // response.
                        listener.onSuccess(doData(response, listener));
                    }
                });

    }

    /**
     * Returns the Gson result, or null after reporting a parse failure through the listener; the
     * raw body is logged under tags result1 and result2.
     */
    Box doData(String str, OnRequestListemer listener) {
        try {
            ToolLog.e("result2", str);
            Gson gson = new Gson();
            Box js = gson.fromJson(str, Box.class);
            return js;
        } catch (Exception e) {
            listener.onFaluer("数据解析失败");
        }
        return null;
    }
}

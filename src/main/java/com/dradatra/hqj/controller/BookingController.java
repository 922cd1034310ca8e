/*
 * Asks the server whether the current user may spend activity score at one merchant and reports a
 * yes/no answer, or a network error, through a listener. The GET request is asynchronous. A
 * loading dialog is shown before the request is sent and closed in onAfter. The user id, hash and
 * merchant id travel as query parameters. A null listener is allowed; the result is then simply
 * dropped.
 */
package com.dradatra.hqj.controller;

import com.google.gson.Gson;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.model.MyMap;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class BookingController {


    public static void checkCanUseBooking(KBaseActivity kact, String storeId, BookingTypeListener listener) {
        kact.showLoadingDialog();
        // The query string begins with "?" because it is appended directly to the endpoint path
        // below.
        String url = "?userid=" + ToolUser.getUserId() + "&merchantId=" + storeId + "&hash=" + ToolUser.getHash();

        OkHttpUtils
                .get()
                .url(HttpPath.JF_CAN_USE_ACTIVITY_SCORE + url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On network failure a toast is shown and the listener is told of the
                        // error.
                        ToastUtil.showLong("网络连接失败，请重试");
                        if (listener != null)
                            listener.onError(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The whole body is parsed into MyMap, but only its code is read; any code
                        // other than 49000 reports false.
                        MyMap map = new Gson().fromJson(response, MyMap.class);
                        // 49000: activity score may be used at this merchant
                        if (map.getCode() == 49000) {
                            if (listener != null)
                                listener.onResult(true);
                        }else{
                            if (listener != null)
                                listener.onResult(false);
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        // onAfter runs once the request has ended, so the dialog opened at the
                        // start is closed whether it succeeded or failed.
                        super.onAfter(id);
                        kact.dismissLoadingDialog();
                    }
                });
    }

    public interface BookingTypeListener {
        /**
         * True only when the server answered with code 49000.
         */
        void onResult(boolean isBooking);//是否可以预订

        void onError(Exception e);
    }
}

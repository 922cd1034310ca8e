/*
 * Asks the server whether a shop supports paying, with shopid as the only parameter. The answer
 * goes to the listener: onResult with the state on success, onError with a message on a bad code
 * or a failed request.
 */
package com.dradatra.hqj.view.acti.business;

import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.view.acti.business.http.HttpResponse;
import com.dradatra.hqj.view.acti.business.http.HttpUtil;
import com.dradatra.hqj.view.acti.business.http.ObjectCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询商家是否支持购买/购物车/优惠买单（state 1 支持，0 不支持）
 */
public class ShopPayState {

    public interface ShopPayStateListener {
        void onResult(int state);

        void onError(String msg);
    }

    public static void shopState(String shopId, final ShopPayStateListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("shopid", shopId);
        HttpUtil.get(HttpPath.CAN_PAY, params, new ObjectCallBack<HttpResponse>() {
            @Override
            public void onResponse(HttpResponse response) {
                // Any code divisible by 100 counts as success, e.g. 0 or 200; 201 goes to onError
                // with the server's message.
                if (response.getCode() % 100 == 0) {
                    Integer state = response.getData(Integer.class);
                    // Missing data is reported as 0, the not-supported state.
                    listener.onResult(state == null ? 0 : state);
                } else {
                    listener.onError(response.getMsg());
                }
            }

            @Override
            public void onError(Exception e) {
                // A request failure reaches the listener as a fixed user-facing message rather
                // than the exception itself.
                super.onError(e);
                listener.onError("请求出错，请稍候再试!");
            }
        });
    }
}

/*
 * Returns the response's result field as its typed data through getData.
 */
package com.dradatra.hqj.coupon;

import com.dradatra.hqj.RxHttp.CommonModel;

public class CouponModel<T> extends CommonModel {
    private T result;

    @Override
    public T getData() {
        return result;
    }
}

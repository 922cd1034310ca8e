/*
 * Callbacks through which a view is told that loading began, succeeded or failed.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.base;

public interface BaseView {

    void showLoading();
    void showLoadSuccess();
    void showLoadFail(String msg);
}

package com.dradatra.hqj.view.acti.business.shopdetail.base;

/**
 * MVP基础Presenter
 */
public class BasePresenter {
}

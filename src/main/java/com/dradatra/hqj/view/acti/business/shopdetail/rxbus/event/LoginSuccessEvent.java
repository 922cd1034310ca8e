package com.dradatra.hqj.view.acti.business.shopdetail.rxbus.event;

/**
 * 登录成功事件
 */
public class LoginSuccessEvent {
}

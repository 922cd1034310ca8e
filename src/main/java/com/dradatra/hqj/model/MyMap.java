/*
 * Response wrapper with a code, a message and a string map result.
 */
package com.dradatra.hqj.model;

import com.dradatra.hqj.view.acti.business.utils.ToastUtil;

import java.util.Map;

public class MyMap {
	private Map<String, String> result;
	private String msg;
	private int code;

	/**
	 * Passes msg unchecked, so a null or empty msg still reaches ToastUtil.showLong.
	 */
	public void showMsg() {
		ToastUtil.showLong(this.msg);
	}

	public String getMsg() {
		return msg;
	}

	public int getCode() {
		return code;
	}

	public Map<String, String> getResult() {
		return result;
	}
}

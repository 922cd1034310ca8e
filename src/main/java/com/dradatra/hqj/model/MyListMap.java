package com.dradatra.hqj.model;

import com.dradatra.hqj.view.acti.business.utils.ToastUtil;

import java.util.List;
import java.util.Map;

/**
 * Response with an int code, a message and a list of string-to-string maps as result.
 */
public class MyListMap {
	public List<Map<String, String>> result;
	private String msg;
	private int code;

	public void showMsg() {
		ToastUtil.showLong(this.msg);
	}

	public String getMsg() {
		return msg;
	}

	public int getCode() {
		return code;
	}

	public List<Map<String, String>> getResult() {
		return result;
	}
}

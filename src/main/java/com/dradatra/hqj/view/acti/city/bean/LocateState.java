/*
 * Integer codes for the three states of a location lookup.
 */
package com.dradatra.hqj.view.acti.city.bean;

public class LocateState {
	//定位中
	public static final int LOCATING = 111;
	//定位失败
	public static final int FAILED = 666;
	//定位成功
	public static final int SUCCESS = 888;
}

/*
 * An empty class with no fields, methods or constructors declared.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean;

public class UpdataCalendar {
}

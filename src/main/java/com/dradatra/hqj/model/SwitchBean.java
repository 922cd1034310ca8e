/*
 * Holds a single integer switch flag read through its getter.
 */
package com.dradatra.hqj.model;

public class SwitchBean {
	private int hwadswitch;

	public int getHwadswitch() {
		return hwadswitch;
	}
}

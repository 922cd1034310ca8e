/*
 * Plain public-field holder for member identity and login data.
 */
package com.dradatra.hqj.model;

public class UserState {
	public String memberid;
	public String typecname;
	public String typeename;
	public String loginname;
	public String hashCode;
}

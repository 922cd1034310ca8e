/*
 * Response holder pairing a result code with a list of string maps.
 */
package com.dradatra.hqj.model;

import java.util.ArrayList;
import java.util.Map;

public class MyMapW {
	public String resultCode;
	public ArrayList<Map<String, String>> resultMsg;
}

/*
 * Response wrapper with an integer code, message, untyped result and map.
 */
package com.dradatra.hqj.model;

import java.util.Map;

public class CommenBeen2 {
    public int code;
    public String msg;
    public Object result;
    public Map<String, Object> resultMsg;
}

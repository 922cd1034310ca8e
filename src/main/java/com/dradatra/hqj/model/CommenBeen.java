/*
 * Response wrapper with error text, a string result code and two map payloads.
 */
package com.dradatra.hqj.model;

import java.util.Map;

public class CommenBeen {
    public String error;
    public Map<String, Object> result;
    public String resultCode;
    public Map<String, Object> resultMsg;
}

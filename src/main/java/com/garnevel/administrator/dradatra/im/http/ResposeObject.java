/*
 * Gson model whose resultMsg is bound to a string-keyed map.
 */
package com.garnevel.administrator.dradatra.im.http;

import java.util.Map;

public class ResposeObject {
    public int resultCode;
    public String resultHint;
    public Map<String, Object> resultMsg;

    public boolean isSuccess() {
        // A positive multiple of 100, such as 200, passes; 250 fails.
        return (resultCode >= 100) && (resultCode % 100 == 0);
    }
}

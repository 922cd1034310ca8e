/*
 * Wraps a numeric code and a list of GiftBouns entries. getResult returns null if the result field
 * was never assigned.
 */
package com.dradatra.hqj.view.acti.bouns.been;

import java.util.List;

public class GiftBounsList {
    private int code;
    private List<GiftBouns> result;

    public int getCode() {
        return code;
    }

    public List<GiftBouns> getResult() {
        return result;
    }
}

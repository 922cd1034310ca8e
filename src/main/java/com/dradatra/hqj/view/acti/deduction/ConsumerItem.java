/*
 * One consumption record whose getters fall back between paired fields and format the time only
 * once.
 */
package com.dradatra.hqj.view.acti.deduction;

import android.text.TextUtils;

import com.dradatra.hqj.view.acti.business.utils.Util;

public class ConsumerItem {
    private String id;
    private String orderid;
    private String shopname;
    private long date;
    private long time;
    private String beendeducted;
    private String liness;
    private String formatTime;

    public String getId() {
        // A non-empty orderid wins; otherwise id is returned, even if it is null.
        if (!TextUtils.isEmpty(orderid)) return orderid;
        return id;
    }

    public String getShopname() {
        // Only null gets the fixed fallback name; an empty string is returned as is.
        return shopname == null ? "优选商城" : shopname;
    }

    public String getBeendeducted() {
        if (!TextUtils.isEmpty(beendeducted)) return beendeducted;
        return liness;
    }

    public String getTime() {
        if (TextUtils.isEmpty(formatTime)) {
            // Uses the larger timestamp, so date 0 and time 1700 uses time. The formatted text is
            // cached in formatTime for later calls.
            long showTime = date <= time ? time : date;
            formatTime = Util.transferLongToDate("yyyy-MM-dd HH:mm", showTime);
        }
        return formatTime;
    }
}

/*
 * Holds one invited-member row as read from the server and formats its time and merchant for
 * display.
 */
package com.dradatra.hqj.view.acti.svip;

import android.text.TextUtils;

import com.dradatra.hqj.Global;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.TimeUtils;

public class SvipInviteItem {

    private String icon;
    private long registerTime;
    private String mobile;
    private String merchant;
    private String nickname;

    public String getIcon() {
        return icon;
    }

    /**
     * Multiplies by 1000 before formatting, e.g. 1500000000 becomes 1500000000000 milliseconds.
     */
    public String getTime() {
        // registerTime is in seconds
        return TimeUtils.formatTimeToDay((registerTime) * 1000L);
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * When this row has no merchant, it shows the logged-in user's merchant name instead.
     */
    public String getMerchantName() {
        if (!TextUtils.isEmpty(this.merchant)) {
            return this.merchant;
        }

        return Global.getUser().merchantName;
    }

    public String getNickname() {
        return nickname;
    }


}

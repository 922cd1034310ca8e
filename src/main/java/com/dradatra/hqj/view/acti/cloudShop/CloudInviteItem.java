/*
 * Holds one invited user as returned by the invite list requests, and formats the registration
 * time and merchant name for display.
 */
package com.dradatra.hqj.view.acti.cloudShop;

import android.text.TextUtils;

import com.dradatra.hqj.Global;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.TimeUtils;

public class CloudInviteItem {
    private String qualication;
    private String icon;
    private long registerTime;
    private String nickname;
    private String mobile;
    private String merchant;

    public String getQualication() {
        return qualication;
    }

    public String getIcon() {
        return icon;
    }

    public String getTime() {
        // registerTime is stored in seconds and scaled to milliseconds before formatting, so 1
        // becomes 1000.
        return TimeUtils.formatTimeToDay(registerTime * 1000);
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Falls back to the logged-in user's merchantName when this entry's merchant is null or empty.
     */
    public String getMerchantName() {
        if (!TextUtils.isEmpty(merchant)) {
            return merchant;
        }
        return Global.getUser().merchantName;
    }

    public String getNickname() {
        return nickname;
    }
}

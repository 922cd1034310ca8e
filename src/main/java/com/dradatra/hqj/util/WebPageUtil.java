package com.dradatra.hqj.util;

import android.content.Context;

import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.view.acti.bdface.JSWebActivity;

/**
 * Web pages the app opens from several places.
 */
public class WebPageUtil {

    private static String userQuery() {
        return "?memberid=" + ToolUser.getUserId() + "&hash=" + ToolUser.getHash();
    }

    /** The feedback form, with its history behind the title bar's right text. */
    public static void showFeedback(Context context) {
        JSWebActivity.show(context, "意见反馈", HttpPath.USER_FEEDBACK + userQuery(),
                "历史记录", HttpPath.USER_FEEDBACK_LIST + userQuery());
    }

    /** The feedback form, opened from a payment that went wrong. */
    public static void showPayFeedback(Context context) {
        JSWebActivity.show(context, "支付遇到问题", HttpPath.USER_FEEDBACK + userQuery(),
                "历史记录", HttpPath.USER_FEEDBACK_LIST + userQuery());
    }
}

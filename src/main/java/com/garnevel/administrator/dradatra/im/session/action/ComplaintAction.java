/*
 * Opens an in-app web page for user feedback from a chat's input panel, passing device,
 * app-version and user details as URL query parameters. onClick goes on only for team or
 * one-to-one sessions. It reads the app's version name from the package manager, then looks up the
 * current account's user info through the UI kit's provider. If that info and its extension map
 * exist, it builds a feedback URL and a feedback-history URL and launches a web activity by an
 * implicit intent; otherwise it shows a long toast.
 */
package com.garnevel.administrator.dradatra.im.session.action;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.garnevel.administrator.dradatra.im.ImCache;
import com.garnevel.administrator.dradatra.im.R;
import com.garnevel.administrator.dradatra.im.http.HttpPath;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class ComplaintAction extends BaseAction {

    /**
     * Request-code bases passed to makeRequestCode: 51 for team sessions and 10 for one-to-one
     * sessions.
     */
    private static final int CREATE_GROUP_RED_PACKET = 51;
    private static final int CREATE_SINGLE_RED_PACKET = 10;

    public ComplaintAction()
    {
        super(R.drawable.icon_keyboard_complaint, R.string.action_complaint);
    }

    @Override
    public void onClick()
    {
        int requestCode = -1;
        // Any session type other than Team or P2P returns here, before anything is shown.
        if (getContainer().sessionType == SessionTypeEnum.Team)
        {
            requestCode = makeRequestCode(CREATE_GROUP_RED_PACKET);
        }
        else if (getContainer().sessionType == SessionTypeEnum.P2P)
        {
            requestCode = makeRequestCode(CREATE_SINGLE_RED_PACKET);
        }
        else
            return; // other types
        // Keeps its initial value if the package lookup below throws, so the version parameter
        // still appears in the URL.
        String versionName = "";
        try {
            PackageManager packageManager = getActivity().getApplicationContext().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    getActivity().getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The cast expects the provider to return a NimUserInfo; any other type throws
        // ClassCastException here.
        NimUserInfo userInfo = (NimUserInfo) NimUIKit.getUserInfoProvider().getUserInfo(ImCache.getAccount());
        if (userInfo != null && userInfo.getExtensionMap() != null) {
            String name = userInfo.getName();
            String mobile = userInfo.getMobile();
            // Concatenating with an empty string turns a missing "userid" entry into the text
            // "null" rather than throwing.
            String userId = userInfo.getExtensionMap().get("userid") + "";
            StringBuilder sb = new StringBuilder();
            // The platform word and the release are joined with no separator, so release 11 gives
            // "Android11". Brand and model are joined by a space and then encoded.
            sb.append("?systemtype=").append("Android").append(Uri.encode(Build.VERSION.RELEASE)).append("&phonemodel=")
                    .append(Uri.encode(Build.BRAND + " " + Build.MODEL))
                    .append("&wwmapversion=").append(Uri.encode(versionName));
            // Each URL reads the current epoch milliseconds separately, so the two time values can
            // differ slightly.
            String url = HttpPath.USER_FEEDBACK + sb.toString()
                    + "&username=" + Uri.encode(name)
                    + "&userid=" + Uri.encode(userId)
                    + "&mobile=" + Uri.encode(mobile)
                    + "&time=" + System.currentTimeMillis();
            String rightUrl = HttpPath.USER_FEEDBACK_LIST
                    + "?username=" + Uri.encode(name)
                    + "&userid=" + Uri.encode(userId)
                    + "&time=" + System.currentTimeMillis();
            Intent intent = new Intent();
            // The target is resolved by this custom action string, not by a class; if no installed
            // activity declares it, startActivity throws ActivityNotFoundException.
            intent.setAction("android.intent.action.JSWebActivity");
            // The web activity receives a title, the main URL, a label and URL for a right-side
            // entry, and showFull set to false.
            intent.putExtra("title", "用户反馈");
            intent.putExtra("url", url);
            intent.putExtra("rightText", "历史反馈");
            intent.putExtra("rightUrl", rightUrl);
            intent.putExtra("showFull", false);
            getActivity().startActivity(intent);
        } else {
            // Reached when the user info or its extension map is null.
            Toast.makeText(getActivity(), "获取用户信息失败", Toast.LENGTH_LONG).show();
        }
    }
}

/*
 * Wraps the NetEase IM SDK (NIMClient) and its UIKit behind static methods. init comes first: it
 * stores the application context in ImCache, reads the run mode from the manifest, starts the SDK
 * and UIKit, then registers the custom attachment parser and the session setup. login records the
 * account in ImCache and Preferences only after the SDK reports success, and logout clears
 * ImCache. isLogin needs both that account and a LOGINED status.
 */
package com.garnevel.administrator.dradatra.im;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.garnevel.administrator.dradatra.im.config.preference.Preferences;
import com.garnevel.administrator.dradatra.im.session.SessionHelper;
import com.garnevel.administrator.dradatra.im.session.extension.CustomAttachParser;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * Entry to the IM module for the app: starts the IM SDK and UIKit, logs in and out, and looks up
 * names and friends.
 */
public class ImHelper {
    private static final String KEY_MODE = "run_mode";
    /**
     * Set once in init; it reads 0 until then.
     */
    private static int runMode;

    public interface ImLoginListener {
        void onSuccess();

        void onFailed(int code);

        void onException(Throwable exception);
    }

    public static void init(Context context) {
        ImCache.setContext(context);
        runMode = readRunMode(context);
        // NIMClient is initialised before NimUIKit and before the getService call below, which
        // depend on it.
        NIMClient.init(context, null, null);
        NimUIKit.init(context);
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        SessionHelper.init();
    }

    /**
     * 0 test, 1 cn, anything else the release servers (see HttpPath); read from the manifest's
     * meta-data run_mode, as the app does.
     */
    public static int getRunMode() {
        return runMode;
    }

    private static int readRunMode(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // getInt returns 0 when the key is missing; with no meta-data at all, metaData is
            // null, the call throws, and the catch also returns 0.
            return info.metaData.getInt(KEY_MODE);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static boolean isLogin() {
        // An account recorded in ImCache is not enough on its own; the SDK status must also be
        // LOGINED, so a dropped connection reads as logged out.
        return ImCache.getAccount() != null && NIMClient.getStatus() == StatusCode.LOGINED;
    }

    /**
     * Logs in with the account and token that the app's server handed out, and keeps the shop
     * member id and hash for the IM screens' requests.
     */
    public static void login(final String account, String token, final String userId, final String hash, final ImLoginListener listener) {
        // Nothing is saved on failure or exception; the listener, if there is one, gets the code
        // or the throwable.
        NimUIKit.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // The account is recorded only after the SDK accepts the login, so isLogin stays
                // false until then.
                ImCache.setAccount(account);
                Preferences.saveUserAccount(account);
                Preferences.saveUserId(userId);
                Preferences.saveUserHash(hash);
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailed(int code) {
                if (listener != null) {
                    listener.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (listener != null) {
                    listener.onException(exception);
                }
            }
        });
    }

    public static void logout() {
        // Logs out of the SDK and the UIKit, then forgets the account; the account, id and hash
        // saved in Preferences are left in place.
        NIMClient.getService(AuthService.class).logout();
        NimUIKit.logout();
        ImCache.clear();
    }

    public static String getName(String account) {
        // The account itself is the fallback, so a contact with no alias or nickname is shown by
        // its account.
        return getName(account, true, account);
    }

    /**
     * The friend's alias (when useAlias), else the user's nickname, else defaultName.
     */
    public static String getName(String account, boolean useAlias, String defaultName) {
        if (useAlias) {
            // Looks up the alias in UIKit's contact provider; an empty or missing alias falls
            // through to the user-info nickname.
            String alias = NimUIKit.getContactProvider().getAlias(account);
            if (!TextUtils.isEmpty(alias)) {
                return alias;
            }
        }
        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
            return userInfo.getName();
        }
        return defaultName;
    }

    public static boolean isMyFriend(String account) {
        return NIMClient.getService(FriendService.class).isMyFriend(account);
    }

    public static String formatAmount(double amount) {
        // Formats to two decimals in the default locale, so 3.456 gives 3.46, and some locales use
        // a comma as the decimal separator.
        return String.format("%.2f", amount);
    }
}

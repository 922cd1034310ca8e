// Stand-in for NetEase NIM UIKit com.netease.nim.uikit.api.NimUIKit (UIKit is not served and the IM
// service can't be had). Users, teams and friends come from the SDK stand-in's memory
// (com.netease.nimlib.standin.NimStore); registered view holders and session customizations are kept;
// startP2PSession/startTeamSession open the stand-in chat screen (P2PMessageActivity/TeamMessageActivity).
package com.netease.nim.uikit.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.contact.ContactProvider;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.team.TeamProvider;
import com.netease.nim.uikit.api.model.user.IUserInfoProvider;
import com.netease.nim.uikit.business.session.activity.BaseMessageActivity;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFactory;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.standin.NimStore;

import java.util.List;

public final class NimUIKit {
    private static SessionCustomization commonP2PSessionCustomization;
    private static SessionCustomization commonTeamSessionCustomization;

    private static final IUserInfoProvider<NimUserInfo> userInfoProvider = new IUserInfoProvider<NimUserInfo>() {
        @Override
        public NimUserInfo getUserInfo(String account) {
            return NimStore.getUser(account);
        }

        // Answers at once on the caller's thread from memory; an account not held fails with
        // RES_ENONEXIST, unlike the library's provider, which fetches a missing user from the
        // server.
        @Override
        public void getUserInfoAsync(String account, SimpleCallback<NimUserInfo> callback) {
            NimUserInfo info = NimStore.getUser(account);
            if (callback != null) {
                callback.onResult(info != null, info, info != null ? ResponseCode.RES_SUCCESS : ResponseCode.RES_ENONEXIST);
            }
        }
    };

    private static final TeamProvider teamProvider = new TeamProvider() {
        @Override
        public Team getTeamById(String teamId) {
            return NimStore.getTeam(teamId);
        }
    };

    private static final ContactProvider contactProvider = new ContactProvider() {
        @Override
        public List<String> getUserInfoOfMyFriends() {
            return NimStore.friendAccounts();
        }

        @Override
        public String getAlias(String account) {
            return NimStore.getAlias(account);
        }

        @Override
        public boolean isMyFriend(String account) {
            return NimStore.isFriend(account);
        }
    };

    private NimUIKit() {
    }

    /** The stand-in needs nothing set up. */
    public static void init(Context context) {
    }

    /** Logs in through the SDK. */
    public static void login(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        // The callback is passed on as given, so the account is not recorded on success, unlike
        // the library, which keeps it and loads its caches once login succeeds.
        NIMClient.getService(AuthService.class).login(loginInfo).setCallback(callback);
    }

    /** The UIKit keeps nothing of its own per account, so there is nothing to clear. */
    public static void logout() {
    }

    @SuppressWarnings("rawtypes")
    public static IUserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public static TeamProvider getTeamProvider() {
        return teamProvider;
    }

    public static ContactProvider getContactProvider() {
        return contactProvider;
    }

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        MsgViewHolderFactory.register(attach, viewHolder);
    }

    public static void setCommonP2PSessionCustomization(SessionCustomization customization) {
        commonP2PSessionCustomization = customization;
    }

    public static void setCommonTeamSessionCustomization(SessionCustomization customization) {
        commonTeamSessionCustomization = customization;
    }

    public static void startP2PSession(Context context, String account) {
        startChatting(context, P2PMessageActivity.class, account, SessionTypeEnum.P2P, commonP2PSessionCustomization);
    }

    public static void startTeamSession(Context context, String tid) {
        startChatting(context, TeamMessageActivity.class, tid, SessionTypeEnum.Team, commonTeamSessionCustomization);
    }

    private static void startChatting(Context context, Class<?> screen, String id, SessionTypeEnum sessionType,
                                      SessionCustomization customization) {
        Intent intent = new Intent(context, screen);
        intent.putExtra(BaseMessageActivity.EXTRA_ACCOUNT, id);
        intent.putExtra(BaseMessageActivity.EXTRA_TYPE, sessionType);
        intent.putExtra(BaseMessageActivity.EXTRA_CUSTOMIZATION, customization);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

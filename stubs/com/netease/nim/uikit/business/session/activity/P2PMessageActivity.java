// Part of the stand-in for NetEase NIM UIKit (not served): the one-to-one chat screen.
package com.netease.nim.uikit.business.session.activity;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class P2PMessageActivity extends BaseMessageActivity {

    @Override
    protected String getSessionName() {
        String alias = NimUIKit.getContactProvider().getAlias(sessionId);
        if (alias != null && !alias.isEmpty()) {
            return alias;
        }
        UserInfo info = NimUIKit.getUserInfoProvider().getUserInfo(sessionId);
        return info != null && info.getName() != null ? info.getName() : sessionId;
    }
}

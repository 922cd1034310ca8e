// Part of the stand-in for NetEase NIM UIKit (not served): the team chat screen.
package com.netease.nim.uikit.business.session.activity;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.team.model.Team;

public class TeamMessageActivity extends BaseMessageActivity {

    @Override
    protected String getSessionName() {
        Team team = NimUIKit.getTeamProvider().getTeamById(sessionId);
        return team != null && team.getName() != null ? team.getName() : sessionId;
    }
}

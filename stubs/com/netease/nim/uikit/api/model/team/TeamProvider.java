// Stand-in for NetEase NIM UIKit com.netease.nim.uikit.api.model.team.TeamProvider (UIKit is not served).
package com.netease.nim.uikit.api.model.team;

import com.netease.nimlib.sdk.team.model.Team;

public interface TeamProvider {
    Team getTeamById(String teamId);

}

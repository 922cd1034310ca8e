// Stand-in for NetEase NIM SDK com.netease.nimlib.sdk.team.TeamService (the SDK is not served and its
// service can't be had). Only teams put in NimStore exist: joining one succeeds once (then 809, already
// in the team); any other team answers 803 (team does not exist).
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.standin.Future;
import com.netease.nimlib.standin.NimStore;

public class TeamService {

    public InvocationFuture<Team> applyJoinTeam(String tid, String postscript) {
        int code = NimStore.joinTeam(tid);
        return code == ResponseCode.RES_SUCCESS ? Future.success(NimStore.getTeam(tid)) : Future.<Team>failed(code);
    }
}

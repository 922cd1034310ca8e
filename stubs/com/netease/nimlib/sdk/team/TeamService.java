// Stand-in for NetEase NIM SDK com.netease.nimlib.sdk.team.TeamService (the SDK is not served and its
// service can't be had). Only teams that a run put in NimStore exist; joining one of them succeeds,
// any other team answers 803 (team does not exist).
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.standin.Future;
import com.netease.nimlib.standin.NimStore;

public class TeamService {

    public InvocationFuture<Team> applyJoinTeam(String tid, String postscript) {
        Team team = NimStore.getTeam(tid);
        if (team == null) {
            return Future.failed(ResponseCode.RES_TEAM_ENOTEXIST);
        }
        NimStore.joinTeam(tid);
        return Future.success(team);
    }

    public InvocationFuture<Team> queryTeam(String tid) {
        Team team = NimStore.getTeam(tid);
        return team == null ? Future.<Team>failed(ResponseCode.RES_TEAM_ENOTEXIST) : Future.success(team);
    }

    public Team queryTeamBlock(String tid) {
        return NimStore.getTeam(tid);
    }
}

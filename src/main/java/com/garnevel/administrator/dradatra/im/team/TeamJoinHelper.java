/*
 * Asks the team service to let the current user join a team, then turns the asynchronous outcome
 * into UI feedback. On success it opens that team's chat session. On a failure code it shows a
 * toast picked from a fixed set of codes, and on an exception it shows a generic retry toast.
 */
package com.garnevel.administrator.dradatra.im.team;

import android.content.Context;
import android.widget.Toast;

import com.garnevel.administrator.dradatra.im.R;
import com.garnevel.administrator.dradatra.im.session.SessionHelper;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

public class TeamJoinHelper {

    public static void applyJoinTeam(final Context context, String teamId) {
        LogUtil.d("applyJoinTeam", "teamId=" + teamId);
        // The second argument, the apply message, is passed as null. Callbacks arrive later, so
        // the captured context must still be usable for toasts at that point.
        NIMClient.getService(TeamService.class).applyJoinTeam(teamId, null).setCallback(new RequestCallback<Team>() {
            @Override
            public void onSuccess(Team team) {
                // The session opens with the id from the returned Team, not the teamId argument.
                SessionHelper.startTeamSession(context, team.getId());
            }

            @Override
            public void onFailed(int code) {
                // Code 808 shows the apply-sent success string rather than an error. Any code not
                // listed falls to the last branch, which appends the number to the text, so code
                // 500 gives a message ending in 500.
                if (code == 808) {
                    Toast.makeText(context, R.string.team_apply_to_join_send_success, Toast.LENGTH_SHORT).show();
                } else if (code == 809) {
                    Toast.makeText(context, R.string.has_exist_in_team, Toast.LENGTH_SHORT).show();
                } else if (code == 806) {
                    Toast.makeText(context, R.string.team_num_limit, Toast.LENGTH_SHORT).show();
                } else if (code == 802) {
                    Toast.makeText(context, "该群不允许任何人申请加入", Toast.LENGTH_SHORT).show();
                } else if (code == 801) {
                    Toast.makeText(context, "群已满员不能加入", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "加群失败，错误码为"+code, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onException(Throwable exception) {
                Toast.makeText(context, "加群失败，请稍候再试！", Toast.LENGTH_SHORT).show();

            }
        });
    }
}

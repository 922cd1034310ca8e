/*
 * Opens the CF99 team screen and checks the four header counts, the invitee names in the first
 * tab's list, and the request sent when another tab is chosen. qryInviteTotal gives two of the
 * counts, while the team count and the default tab's count come from the total field of the two
 * list answers.
 */
package com.dradatra.hqj.view.acti.cf99;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** My CF99 team: the counts in the header and the invitee lists by tab. */
@RunWith(RobolectricTestRunner.class)
public class CF99InviteListActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Test
    public void showsTheCountsAndTheInviteesOfEachTab() throws Exception {
        // activeTotal goes to tv_num_jh and recommendTotal to tv_num_total, both strings shown as
        // they are.
        CF99Member.serve(folder.getRoot(), "ladUser/qryInviteTotal", "{\"code\":200,\"data\":{\"activeTotal\":\"4\",\"recommendTotal\":\"9\"}}");
        // Only the total 12 is used, shown in tv_num_team; the rows are empty.
        CF99Member.serve(folder.getRoot(), "ladUser/headUserList", "{\"code\":200,\"data\":{\"total\":12,\"rows\":[]}}");
        // The total 2 fills tv_num_zj and both rows are listed by nickName. The same answer serves
        // every tab's request on this path.
        CF99Member.serve(folder.getRoot(), "ladUser/qryextendList", "{\"code\":200,\"data\":{\"total\":2,\"rows\":"
                + "[{\"nickName\":\"小李\",\"createTime\":\"2026-11-01\"},{\"nickName\":\"小王\",\"createTime\":\"2026-11-02\"}]}}");
        CF99Member.signIn(host, folder.getRoot());

        Activity screen = host.start(new Intent(RuntimeEnvironment.getApplication(), CF99InviteListActivity.class));

        assertEquals("4", ((TextView) screen.findViewById(R.id.tv_num_jh)).getText().toString());
        assertEquals("9", ((TextView) screen.findViewById(R.id.tv_num_total)).getText().toString());
        assertEquals("12", ((TextView) screen.findViewById(R.id.tv_num_team)).getText().toString());
        assertEquals("2", ((TextView) screen.findViewById(R.id.tv_num_zj)).getText().toString());
        List<String> texts = AppHost.texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("小李") && texts.contains("小王"));

        ((RadioButton) screen.findViewById(R.id.rb_jh)).setChecked(true);
        host.settle();
        // The jh tab asks with inviterType=3 and usertype=1, from the first page of 20.
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.url.contains(
                "qryextendList?userId=" + CF99Member.UID + "&inviterType=3&usertype=1&pageNum=1&pageSize=20")));
    }
}

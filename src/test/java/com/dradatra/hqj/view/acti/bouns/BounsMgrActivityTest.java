/*
 * Checks the balances hub against the signed-in member. Each test signs in with a user JSON,
 * starts the hub, and reads the balance texts and the invite row. The second test edits the
 * default user's JSON by string replacement, so it depends on that JSON containing "typeid":1 and
 * "ZH":10 exactly.
 */
package com.dradatra.hqj.view.acti.bouns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowToast;

/** The balances hub: the signed-in member's balances, and the invite row's permission. */
@RunWith(RobolectricTestRunner.class)
public class BounsMgrActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    private Activity open(String user) throws Exception {
        // The user JSON passed here decides every balance and whether the invite row is visible.
        SignIn.signIn(host, folder.getRoot(), user);
        return host.start(new Intent(RuntimeEnvironment.getApplication(), BounsMgrActivity.class));
    }

    @Test
    public void showsTheMembersBalances() throws Exception {
        Activity screen = open(SignIn.USER);

        // Each balance is shown with two decimals, and the values come from SignIn.USER.
        assertEquals("50.00", ((TextView) screen.findViewById(R.id.tv_bouns_normal)).getText().toString());
        assertEquals("10.00", ((TextView) screen.findViewById(R.id.tv_ry)).getText().toString());
        assertEquals("5.00", ((TextView) screen.findViewById(R.id.tv_bouns_hudong)).getText().toString());
        assertEquals("100.00", ((TextView) screen.findViewById(R.id.tv_bouns_yuyue)).getText().toString());
        // The default user does not get the invite row.
        assertEquals(View.GONE, screen.findViewById(R.id.rl_bouns_invite).getVisibility());
    }

    @Test
    public void aServiceMemberWhoIsNoRecommenderSeesTheInviteRowButMayNotOpenIt() throws Exception {
        // typeid 8 makes the member a service member, and recommend 3 is inserted right after ZH
        // 10, so the invite balance reads 3.00.
        Activity screen = open(SignIn.USER.replace("\"typeid\":1", "\"typeid\":8").replace("\"ZH\":10", "\"ZH\":10,\"recommend\":3"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_bouns_invite).getVisibility());
        assertEquals("3.00", ((TextView) screen.findViewById(R.id.tv_bouns_invite)).getText().toString());

        // The tap returns the same hub, so no screen was opened; the latest toast carries the
        // refusal instead.
        assertTrue(host.tap("rl_bouns_invite") == screen);

        assertEquals("您不是资源配置师，暂无权限", ShadowToast.getTextOfLatestToast());
    }
}

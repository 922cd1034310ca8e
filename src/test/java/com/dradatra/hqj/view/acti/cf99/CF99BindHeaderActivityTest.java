/*
 * Drives the personal page of a member bound to a CF99 user into the group-head binding screen,
 * types a phone number, submits, and then checks against the fake backend whether a binding
 * request went out. submit serves the three backend answers the flow reads, signs in, and walks
 * the taps in the order the screens need, while bound scans the recorded requests. The found
 * user's groupType decides the outcome: 2 is bound and closes the screen, while 0 is refused with
 * a toast and the screen stays open.
 */
package com.dradatra.hqj.view.acti.cf99;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.pay.personal.PersonalActivity;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowToast;

/** Binding my group head by phone, from the personal page while no head is bound. */
@RunWith(RobolectricTestRunner.class)
public class CF99BindHeaderActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    private Activity submit(String users) throws Exception {
        // The member's own groupType of 0 is what the personal page reads before the head row is
        // tapped.
        CF99Member.serve(folder.getRoot(), "ladUser/selectUserById", "{\"code\":200,\"data\":{\"groupType\":0}}");
        // users is spliced in raw as the data array of the phone lookup, so it must be valid JSON.
        CF99Member.serve(folder.getRoot(), "ladUser/selectUserListByMobile", "{\"code\":200,\"data\":" + users + "}");
        CF99Member.serve(folder.getRoot(), "ladUser/userBindingHead", "{\"code\":200}");
        CF99Member.signIn(host, folder.getRoot());
        host.start(new Intent(RuntimeEnvironment.getApplication(), PersonalActivity.class));
        // The head row opens the binding screen, which is kept and returned for the finishing
        // checks.
        Activity screen = host.tap("rl_cf99_headerName");
        ((EditText) screen.findViewById(R.id.edit_phone)).setText("13922223333");
        host.tap("tv_submit");
        return screen;
    }

    private boolean bound() {
        // Matches on the path alone, so any binding call counts whatever its parameters.
        return server.requests().stream().anyMatch(r -> r.url.contains("ladUser/userBindingHead"));
    }

    @Test
    public void aHeadFoundByPhoneIsBound() throws Exception {
        Activity screen = submit("[{\"userId\":\"h-9\",\"groupType\":2}]");

        assertTrue(screen instanceof CF99BindHeaderActivity);
        // The binding goes as query parameters: the member's own CF99 id and the head's id taken
        // from the lookup.
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r ->
                r.url.endsWith("ladUser/userBindingHead?userId=" + CF99Member.UID + "&headId=h-9")));
        assertEquals("绑定成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aUserWhoIsNoHeadIsNotBound() throws Exception {
        Activity screen = submit("[{\"userId\":\"u-3\",\"groupType\":0}]");

        assertEquals("该用户不是团长！", ShadowToast.getTextOfLatestToast());
        assertFalse(bound());
        assertFalse(screen.isFinishing());
    }
}

/*
 * Checks that the service-fee balance screen asks the backend for the bound CF99 user's account
 * and shows its cash balance.
 */
package com.dradatra.hqj.view.acti.cf99;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The CF99 service-fee balance. */
@RunWith(RobolectricTestRunner.class)
public class CF99CashActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Test
    public void showsTheBalanceOfTheBoundCF99UserCutToCents() throws Exception {
        CF99Member.serve(folder.getRoot(), "ladUser/selectUserAccountById", "{\"code\":200,\"data\":{\"cashCash\":12.349}}");
        CF99Member.signIn(host, folder.getRoot());

        Activity screen = host.start(new Intent(RuntimeEnvironment.getApplication(), CF99CashActivity.class));

        // 12.349 shows as 12.34: the third decimal is dropped, where rounding would give 12.35.
        assertEquals("12.34", ((TextView) screen.findViewById(R.id.tv_cash)).getText().toString());
        // The account is asked for with the form body id=<UID>, not a query string, so endsWith on
        // the bare path holds.
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r ->
                r.url.endsWith("ladUser/selectUserAccountById") && r.body.equals("id=" + CF99Member.UID)));
    }
}

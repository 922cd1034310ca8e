/*
 * Follows the path from settings through the safe centre to the authentication choice, and checks
 * how a finished change closes that chain. Results are delivered by hand with receiveResult: the
 * safe centre gets RESULT_OK from the choice screen and must finish, and its own result code is
 * then passed back to settings, which must finish too. The second test opens the ID-number check
 * and shows that its next button sends no request.
 */
package com.dradatra.hqj.view.acti.safeCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.setting.SettingActivity;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Safe centre: reached from settings, it leads to the verification choice; a finished change closes settings too. */
@RunWith(RobolectricTestRunner.class)
public class SafeCenterActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Test
    public void settingsLeadThroughTheSafeCentreToTheVerificationChoice() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        SettingActivity settings = (SettingActivity) host.start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));

        // host.tap returns the screen that the tap started, so each cast names the screen that row
        // must lead to.
        SafeCenterActivity centre = (SafeCenterActivity) host.tap("rl_safe_center");
        assertTrue(host.tap("rl_replace_phone") instanceof AuthenticationModeActivity);

        // receiveResult looks up the request code of an earlier startActivityForResult whose
        // intent matches this one, so the chain only works if each screen started the next one for
        // a result.
        shadowOf(centre).receiveResult(new Intent(centre, AuthenticationModeActivity.class), Activity.RESULT_OK, null);
        assertTrue(centre.isFinishing());
        // The centre's own result code is forwarded, so settings finishes only because the centre
        // passed RESULT_OK on.
        shadowOf(settings).receiveResult(new Intent(settings, SafeCenterActivity.class), shadowOf(centre).getResultCode(), null);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void theIdNumberChoiceShowsTheIdCheckWhichSendsNothing() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        host.start(new Intent(RuntimeEnvironment.getApplication(), AuthenticationModeActivity.class));

        SafeCheckActivity check = (SafeCheckActivity) host.tap("rl_id_number_check");
        assertEquals(View.VISIBLE, check.findViewById(R.id.ll_id).getVisibility());
        assertEquals(View.GONE, check.findViewById(R.id.ll_phone).getVisibility());
        // Counting requests before and after the tap shows nothing reached the server; the ID
        // fields are left empty.
        int before = server.requests().size();
        host.tap("btn_next");
        assertEquals(before, server.requests().size());
    }
}

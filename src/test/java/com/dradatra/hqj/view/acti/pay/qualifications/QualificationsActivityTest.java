/*
 * Tests the recommender button of QualificationsActivity. With the full default profile, the
 * button must open JSWebActivity with the exam URL, which is built from the member id and hash.
 * With identitynum removed from the user JSON, the screen must stay and show a dialog with a
 * continue button.
 */
package com.dradatra.hqj.view.acti.pay.qualifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dradatra.hqj.view.acti.bdface.JSWebActivity;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The qualification screen opens the recommender exam page, for a complete profile only. */
@RunWith(RobolectricTestRunner.class)
public class QualificationsActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Test
    public void theRecommenderButtonOpensTheExamPage() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        host.start(new Intent(RuntimeEnvironment.getApplication(), QualificationsActivity.class));

        host.tap("recommender");

        assertTrue(host.current().getClass().getName(), host.current() instanceof JSWebActivity);
        // The URL carries the port explicitly and puts uid, itype=1 and hash after the hash mark.
        assertEquals("http://test.backend.example:80/examination/index.html#/uid=" + SignIn.MEMBER_ID + "&itype=1&hash=" + SignIn.HASH,
                host.current().getIntent().getStringExtra("url"));
    }

    @Test
    public void anIncompleteProfileIsAskedToCompleteFirst() throws Exception {
        // The field is removed with its trailing comma, so the user JSON stays valid.
        SignIn.signIn(host, folder.getRoot(), SignIn.USER.replace("\"identitynum\":\"110101199001011234\",", ""));
        host.start(new Intent(RuntimeEnvironment.getApplication(), QualificationsActivity.class));

        host.tap("recommender");

        // An incomplete profile must not leave the qualification screen.
        assertTrue(host.current() instanceof QualificationsActivity);
        assertNotNull("no dialog", AppHost.openDialog());
        // The dialog's continue button is what tells this prompt apart from other dialogs.
        assertNotNull(AppHost.openDialog().findViewById(com.dradatra.R.id.btn_continue));
    }
}

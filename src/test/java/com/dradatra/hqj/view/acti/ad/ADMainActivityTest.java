/*
 * Exercises the ad-reward home. It is reached from the points entry of main page index 4, fills in
 * the score and the unexchanged ticket count from the getAdRecord reply, and must react sensibly
 * when no ad can be shown. The AD prefix is joined with endpoint names to prepare canned replies.
 * Each test signs in first, so requests carry user id 1001.
 */
package com.dradatra.hqj.view.acti.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.dradatra.hqj.view.fragment.page.MainPages;

import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dradatra.R;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad-reward home: score and tickets, the reward video, the point rules, the income. */
@RunWith(RobolectricTestRunner.class)
public class ADMainActivityTest extends BackendTest {

    /** The ad backend of the test run mode. */
    static final String AD = "adtest.brandcn.example/api/ad/";

    private final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void prepare() throws Exception {
        SignIn.signIn(host, folder.getRoot());
    }

    /**
     * Reads the shown text of the TextView with the given id; a view of another type fails the
     * cast and a missing id fails with a NullPointerException.
     */
    private String text(Activity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }
    /**
     * totalReward carries seven decimals; the screen is expected to show 12.34567, not the rounded
     * 12.34568, so the display cuts to five places.
     */
    private static final String SCORE = "{\"code\":200,\"data\":{\"totalReward\":12.3456789,\"yesterdayTotalReward\":1.5,"
            + "\"unExchangeTotalTicket\":7}}";

    @Test
    public void showsTheScoreAndTheUnexchangedTickets() throws Exception {
        SignIn.serve(folder.getRoot(), AD + "getAdRecord", SCORE);

        // Taps the points entry on main page index 4, and the screen reached that way is what gets
        // checked.
        Activity screen = MainPages.tap(host, 4, "user_get_integral");

        assertTrue(String.valueOf(screen), screen instanceof ADMainActivity);
        // The score request carries only the signed-in user id as its query.
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.url.endsWith("getAdRecord?userid=1001")));
        assertEquals("12.34567", text(screen, R.id.tv_ad_score));
        assertEquals("7", text(screen, R.id.tv_ad_point));
    }

    @Test
    public void aRewardVideoWithNoAdToShowSaysSo() throws Exception {
        host.start(new Intent(app, ADMainActivity.class));

        // No reward video can load in this environment, so the tap must end in the no-ad toast.
        host.tap("iv_ad_video");

        assertEquals("暂无广告，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePointRulesOpenInADialog() throws Exception {
        host.start(new Intent(app, ADMainActivity.class));

        host.tap("ll_point_explain");

        // The rules must appear in an open dialog whose views include the rules heading text.
        Dialog dialog = AppHost.openDialog();
        assertNotNull(dialog);
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains("券点说明"));
    }
}

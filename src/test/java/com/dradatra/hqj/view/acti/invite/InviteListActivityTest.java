/*
 * Checks the invite list screen's two requests, recommendList for the invitees and
 * recomenderAwardList for the reward total, and also its tab switch. After sign-in each test
 * serves both paths under JF and starts InviteListActivity, which sends both requests on opening.
 * The first test reads the rendered texts and view visibilities; the second reads the toast.
 */
package com.dradatra.hqj.view.acti.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dradatra.R;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The people a user invited and the rewards for them. */
@RunWith(RobolectricTestRunner.class)
public class InviteListActivityTest extends BackendTest {

    private static final String JF = "test.platform.example/wuwuInterface/AppCus/";

    private final AppHost host = new AppHost();

    @Before
    public void prepare() throws Exception {
        SignIn.signIn(host, folder.getRoot());
    }

    @Test
    public void theInviteesAndTheRewardScoreShowAndTheTabsSwitch() throws Exception {
        SignIn.serve(folder.getRoot(), JF + "recommendList", "{\"code\":49000,\"result\":{\"total\":1,\"list\":"
                + "[{\"id\":5,\"nickname\":\"小王\",\"mobile\":\"13700000000\",\"registerTime\":86400}]}}");
        // The awarded score 12.345 is shown with two decimals as 12.34; total 0 means no reward
        // rows accompany it.
        SignIn.serve(folder.getRoot(), JF + "recomenderAwardList", "{\"code\":49000,\"result\":{\"total\":0,\"awardedScore\":12.345}}");

        host.start(new Intent(RuntimeEnvironment.getApplication(), InviteListActivity.class));

        List<String> texts = AppHost.texts(host.current().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("小王") && texts.contains("13700000000"));
        assertTrue(texts.toString(), texts.contains("12.34"));
        // Tapping the score area switches to the reward panel, which shows ll_reward and hides
        // ll_invite as INVISIBLE rather than GONE.
        host.tap("ll_recommend_score");
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.ll_reward).getVisibility());
        assertEquals(View.INVISIBLE, host.current().findViewById(R.id.ll_invite).getVisibility());
    }

    @Test
    public void aFailureReplyShowsTheServersMessage() throws Exception {
        SignIn.serve(folder.getRoot(), JF + "recommendList", "{\"code\":49001,\"msg\":\"登录已过期\"}");
        // Both replies fail, and the invite list's message 登录已过期 is expected to be the latest
        // toast.
        SignIn.serve(folder.getRoot(), JF + "recomenderAwardList", "{\"code\":49010,\"msg\":\"没有更多\"}");

        host.start(new Intent(RuntimeEnvironment.getApplication(), InviteListActivity.class));

        assertEquals("登录已过期", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}

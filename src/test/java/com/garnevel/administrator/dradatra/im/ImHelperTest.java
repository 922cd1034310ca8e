/*
 * Checks that logging out of the app also ends the IM session. ImRun.signIn logs in to both the
 * app and IM, then the logout on the settings screen is confirmed. Both ImHelper and the NIM
 * client status must then report that no one is logged in.
 */
package com.garnevel.administrator.dradatra.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.hqj.view.acti.setting.SettingActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The IM login follows the app's: signing in logs in to IM, logging out of the app logs out of IM. */
@RunWith(RobolectricTestRunner.class)
public class ImHelperTest extends BackendTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh host.
     */
    private final AppHost host = new AppHost();

    @Test
    public void loggingOutOfTheAppEndsTheImLogin() throws Exception {
        ImRun.signIn(host, folder.getRoot());
        // Both checks confirm the IM login really happened, so the later asserts test a real
        // change.
        assertTrue(ImHelper.isLogin());
        // ACCOUNT is the account the served createToken response hands out.
        assertEquals(ImRun.ACCOUNT, ImCache.getAccount());

        host.start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        host.tap("rl_quite");
        ((AlertDialog) AppHost.openDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // settle lets the logout work run before the IM state is read.
        host.settle();

        assertFalse(ImHelper.isLogin());
        // The client status must be UNLOGIN as well, not only the helper's flag.
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());
    }
}

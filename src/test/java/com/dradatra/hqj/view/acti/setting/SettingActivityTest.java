/*
 * Tests the settings menu for a signed-in user: the version line, the help row's web page, the
 * login-password row, logout, and where the trade-password row leads. openSettings takes the user
 * JSON so a test can change a single field, as the last one does to tradePassSet. Logout is
 * confirmed with the dialog's negative button, after which no user id is stored and the next
 * screen is login.
 */
package com.dradatra.hqj.view.acti.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.view.acti.bdface.JSWebActivity;
import com.dradatra.hqj.view.acti.login.LoginActivity;
import com.dradatra.hqj.view.acti.setting.pwd.PwdForgetTradeActivity;
import com.dradatra.hqj.view.acti.setting.pwd.SettingLPwdNodifyctivity;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings: the menu, its routes, logout, the trade-password route by tradePassSet. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    private SettingActivity openSettings(String user) throws Exception {
        SignIn.signIn(host, folder.getRoot(), user);
        return (SettingActivity) host.start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
    }

    @Test
    public void settingsShowTheVersionAndOpenTheLoginPasswordScreen() throws Exception {
        SettingActivity settings = openSettings(SignIn.USER);

        // Only the prefix is checked, so the test holds whatever version the build reports.
        assertTrue(((TextView) settings.findViewById(R.id.tv_setting_version)).getText().toString().startsWith("当前版本号 V"));
        // The help row is clicked on the view and the intent read from the application; it must
        // open the web screen with extras naming the help page route.
        settings.findViewById(R.id.rl_help).performClick();
        host.settle();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JSWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getExtras().toString(), web.getExtras().toString().contains("appH5/#/helpPage"));
        // host.tap returns the screen the tap started, compared here by exact class.
        assertEquals(SettingLPwdNodifyctivity.class, host.tap("rl_login_password").getClass());
    }

    @Test
    public void confirmingLogoutForgetsTheUserAndOpensLogin() throws Exception {
        openSettings(SignIn.USER);
        host.tap("rl_quite");

        AlertDialog dialog = (AlertDialog) AppHost.openDialog();
        assertNotNull("no dialog", dialog);
        // As on the other confirm dialogs in these tests, the negative button is the one that
        // confirms.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        host.settle();

        assertTrue(host.follow() instanceof LoginActivity);
        assertNull(ToolUser.getUserId());
    }

    @Test
    public void withNoTradePasswordSetTheTradePasswordRowOpensTheReset() throws Exception {
        // The replace changes the user only when the sign-in JSON holds exactly "tradePassSet":1;
        // otherwise the string stays the same and the test runs as the default user.
        openSettings(SignIn.USER.replace("\"tradePassSet\":1", "\"tradePassSet\":0"));
        // With tradePassSet at 0 the row leads to the reset screen rather than to a change of an
        // existing password.
        assertTrue(host.tap("rl_trade_password") instanceof PwdForgetTradeActivity);
    }
}

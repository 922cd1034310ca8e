/*
 * Tests the trade password reset reached from the trade password change screen. open signs in,
 * starts that screen and taps its forget link. The tests then type into fields, tap buttons and
 * inspect what the backend received through sent. Replies are registered with SignIn.serve before
 * open, so they are in place when the screen makes its calls. Requests are matched as text, so the
 * parameter order and spelling in the expected URLs must match exactly.
 */
package com.dradatra.hqj.view.acti.setting.pwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.MainActivity;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.view.acti.login.LoginActivity;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Collectors;

/** Trade password reset by SMS: code, new password, the lengths checked, a refusal. */
@RunWith(RobolectricTestRunner.class)
public class PwdForgetTradeActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    /**
     * Returns the screen the forget tap lands on, with the change screen left beneath it; the
     * first test relies on that.
     */
    private PwdForgetTradeActivity open() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        host.start(new Intent(RuntimeEnvironment.getApplication(), SettingTPwdNodifyActivity.class));
        return (PwdForgetTradeActivity) host.tap("tv_forget_pwd");
    }

    private void type(int id, String text) {
        ((EditText) host.current().findViewById(id)).setText(text);
    }

    /**
     * Joins every recorded request's toString with newlines. A contains check can then match a URL
     * anywhere in the log, and a failing assertion prints the whole log.
     */
    private String sent() {
        return server.requests().stream().map(Object::toString).collect(Collectors.joining("\n"));
    }

    @Test
    public void aCodeAndANewPasswordResetTheTradePassword() throws Exception {
        SignIn.serve(folder.getRoot(), "test.backend.example/wuwuInterface/AppCus/getTradePwdSMS", "{\"code\":49000}");
        SignIn.serve(folder.getRoot(), "test.backend.example/wuwuInterface/AppCus/getPwdAction", "{\"code\":49000}");
        PwdForgetTradeActivity screen = open();
        // The change screen is taken from its static intance field now, so the test can later
        // check that a successful reset finishes it too.
        SettingTPwdNodifyActivity modify = SettingTPwdNodifyActivity.intance;
        // The phone field shows the account's mobile already masked, while the SMS request below
        // still carries the full 13800000000.
        assertEquals("138****0000", ((TextView) screen.findViewById(R.id.ed_phone)).getText().toString());

        host.tap("tv_get_sms");
        assertTrue(sent(), sent().contains("getTradePwdSMS?&mobile=13800000000&hash=h-1001"));
        // Once a code has been requested, the SMS link is disabled.
        assertFalse(screen.findViewById(R.id.tv_get_sms).isEnabled());

        type(R.id.ed_sms_code, "654321");
        type(R.id.ed_pwd, "123456");
        host.tap("btn_sure");

        // The reset sends the typed code and password with the account's mobile and hash. With
        // code 49000 on both replies, the test expects the success toast and both screens
        // finishing.
        assertTrue(sent(), sent().contains("getPwdAction?inputCode=654321&mobile=13800000000&newpwd=123456&hash=h-1001"));
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertTrue(modify.isFinishing());
    }

    @Test
    public void aShortCodeIsMarkedAndARefusalShowsTheServersMessage() throws Exception {
        // Only the reset reply is registered here, because this test never requests an SMS code.
        SignIn.serve(folder.getRoot(), "test.backend.example/wuwuInterface/AppCus/getPwdAction",
                "{\"code\":49001,\"msg\":\"验证码错误\"}");
        PwdForgetTradeActivity screen = open();
        // A five-digit code must fail on the device: the field gets an error, and no getPwdAction
        // request appears.
        type(R.id.ed_sms_code, "65432");
        type(R.id.ed_pwd, "123456");

        host.tap("btn_sure");
        assertEquals("请输入6位验证码", ((EditText) screen.findViewById(R.id.ed_sms_code)).getError().toString());
        assertFalse(sent(), sent().contains("getPwdAction"));

        // With six digits the request goes out. The refusal's msg is shown as a toast, and the
        // screen stays open.
        type(R.id.ed_sms_code, "654321");
        host.tap("btn_sure");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void anExpiredSessionLogsOutToTheLoginScreen() throws Exception {
        // The SMS reply carries code 49104, which the assertions below expect to clear the user
        // and restart at login.
        SignIn.serve(folder.getRoot(), "test.backend.example/wuwuInterface/AppCus/getTradePwdSMS", "{\"code\":49104}");
        PwdForgetTradeActivity screen = open();

        // The link is clicked on the view itself, and host.settle follows before anything is
        // checked.
        screen.findViewById(R.id.tv_get_sms).performClick();
        host.settle();

        // The stored user id has been cleared.
        assertNull(ToolUser.getUserId());
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Started activities are read from the application in the order they were started: login
        // first, then main.
        Intent login = app.getNextStartedActivity();
        Intent main = app.getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The main intent carries page 4 under KEY_PAGE. The default of -1 makes a missing extra
        // fail the check.
        assertEquals(4, main.getIntExtra(MainActivity.KEY_PAGE, -1));
    }
}

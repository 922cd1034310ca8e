/*
 * Covers the SMS check of the account's current phone, reached from the authentication choice. The
 * first test requests a code for the stored number with the user's hash, enters six digits and
 * expects the check request and the move to ReplacePhoneActivity; the other enters five digits and
 * expects a toast and no check request. Only the first test serves replies, since the second never
 * sends a request to the server.
 */
package com.dradatra.hqj.view.acti.safeCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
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

import java.util.stream.Collectors;

/** Old phone check by SMS: the code goes to the account's phone, a right code leads on, a short one does not. */
@RunWith(RobolectricTestRunner.class)
public class SafeCheckActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    private SafeCheckActivity open() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        host.start(new Intent(RuntimeEnvironment.getApplication(), AuthenticationModeActivity.class));
        return (SafeCheckActivity) host.tap("rl_message_check");
    }

    private String sent() {
        return server.requests().stream().map(Object::toString).collect(Collectors.joining("\n"));
    }

    @Test
    public void aCodeSentToTheOldPhoneAndCheckedLeadsToTheNewNumber() throws Exception {
        SignIn.serve(folder.getRoot(), "test.platform.example/wuwuInterface/Api/sendMobileSMS", "{\"code\":49000,\"result\":{}}");
        SignIn.serve(folder.getRoot(), "test.platform.example/wuwuInterface/Api/checkMobileSMS", "{\"code\":49000,\"result\":{}}");
        SafeCheckActivity check = open();
        // The number is shown masked: the first three and last four digits of 13800000000 stay and
        // the middle four become asterisks.
        assertEquals("138****0000", ((TextView) check.findViewById(R.id.tv_phone_tips)).getText().toString());

        host.tap("tv_get_sms");
        // hash=h-1001 is the signed-in user's hash, sent along with the number to get the code.
        assertTrue(sent(), sent().contains("sendMobileSMS?mobile=13800000000&hash=h-1001"));
        ((EditText) check.findViewById(R.id.ed_sms_code)).setText("123456");

        // The tap leads to ReplacePhoneActivity once the served check reply is a success; the
        // check query puts the code before the number.
        assertTrue(host.tap("btn_next") instanceof ReplacePhoneActivity);
        assertTrue(sent(), sent().contains("checkMobileSMS?code=123456&mobile=13800000000"));
    }

    @Test
    public void aFiveDigitCodeIsNotChecked() throws Exception {
        SafeCheckActivity check = open();
        ((EditText) check.findViewById(R.id.ed_sms_code)).setText("12345");

        // Clicked on the view and settled by hand before the toast and the request log are read;
        // five digits fail the six-digit rule before any check request goes out.
        check.findViewById(R.id.btn_next).performClick();
        host.settle();

        assertEquals("请输入六位验证码！", ShadowToast.getTextOfLatestToast());
        assertFalse(sent(), sent().contains("checkMobileSMS"));
    }
}

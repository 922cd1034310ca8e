/*
 * Exercises the new-number step of a phone change: an SMS code is requested for the typed number,
 * then the change is sent with that code, after which the user is logged out and taken to login.
 * open() signs in as the user whose phone is 13800000000 and whose id is 1001, the values that
 * appear in the expected query strings. The second test covers the local eleven-digit check and a
 * refusal reply to the code request, which must leave the button usable again.
 */
package com.dradatra.hqj.view.acti.safeCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.view.acti.login.LoginActivity;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Collectors;

/** New phone number: code to the new number, the change, logout; the length rules; a refused code. */
@RunWith(RobolectricTestRunner.class)
public class ReplacePhoneActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    private ReplacePhoneActivity open() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        return (ReplacePhoneActivity) host.start(new Intent(RuntimeEnvironment.getApplication(), ReplacePhoneActivity.class));
    }

    /**
     * Sets the text on the field directly with no key events, so only listeners that watch text
     * changes see it.
     */
    private void type(int id, String text) {
        ((EditText) host.current().findViewById(id)).setText(text);
    }

    private String sent() {
        return server.requests().stream().map(Object::toString).collect(Collectors.joining("\n"));
    }

    @Test
    public void theNewNumberIsConfirmedByCodeAndTheUserLoggedOut() throws Exception {
        SignIn.serve(folder.getRoot(), "test.platform.example/wuwuInterface/Api/sendMobileChangeSMS", "{\"code\":49000,\"result\":{}}");
        SignIn.serve(folder.getRoot(), "test.platform.example/wuwuInterface/Api/changeMobile", "{\"code\":49000,\"result\":{}}");
        ReplacePhoneActivity screen = open();
        type(R.id.ed_new_phone, "13900000000");

        host.tap("tv_get_sms");
        // The request carries both the old number, taken from the signed-in user, and the new one
        // typed above.
        assertTrue(sent(), sent().contains("sendMobileChangeSMS?oldMobile=13800000000&mobile=13900000000"));
        type(R.id.ed_sms_code, "123456");
        host.tap("btn_next");
        // The change sends the user id, the new number and the typed code together.
        assertTrue(sent(), sent().contains("changeMobile?id=1001&mobile=13900000000&code=123456"));

        AlertDialog dialog = (AlertDialog) AppHost.openDialog();
        assertNotNull("no dialog", dialog);
        // The negative button confirms; after settle the screen has set RESULT_OK and the stored
        // user id is gone.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        host.settle();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertNull(ToolUser.getUserId());
        // follow() must land on the login screen that the logout started.
        assertTrue(host.follow() instanceof LoginActivity);
    }

    @Test
    public void aShortNumberGetsNoCodeAndATakenNumberStopsTheCountdown() throws Exception {
        SignIn.serve(folder.getRoot(), "test.platform.example/wuwuInterface/Api/sendMobileChangeSMS",
                "{\"code\":49042,\"msg\":\"该手机号已注册\"}");
        ReplacePhoneActivity screen = open();
        // Ten digits, one short of eleven: refused locally with a toast and no request sent.
        type(R.id.ed_new_phone, "1390000000");
        host.tap("tv_get_sms");
        assertEquals("请输入11位手机号码！", ShadowToast.getTextOfLatestToast());
        assertFalse(sent(), sent().contains("sendMobileChangeSMS"));

        type(R.id.ed_new_phone, "13900000000");
        // With eleven digits the request goes out, and the msg of the 49042 reply is shown as the
        // toast.
        host.tap("tv_get_sms");
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        TextView getSms = screen.findViewById(R.id.tv_get_sms);
        // After the refusal the button offers to fetch again and is enabled, so no countdown keeps
        // it locked.
        assertEquals("重新获取验证码", getSms.getText().toString());
        assertTrue(getSms.isEnabled());
    }
}

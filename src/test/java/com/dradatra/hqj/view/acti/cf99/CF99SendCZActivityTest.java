/*
 * Covers sending 创值 to a phone from the balance screen: the form checks, the SMS code dialog, the
 * code check and the transfer. prepare serves the account and SMS answers, signs in and opens the
 * balance screen. submit opens the send screen, fills in phone and amount, and submits, and
 * enterCode types into the code dialog and confirms. Requests go in order: the SMS, then the code
 * check, then the transfer, which is sent only when the check answers 200.
 */
package com.dradatra.hqj.view.acti.cf99;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dradatra.R;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sending 创值 to a phone: the form checks, the SMS code, the transfer. */
@RunWith(RobolectricTestRunner.class)
public class CF99SendCZActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Before
    public void prepare() throws Exception {
        CF99Member.serve(folder.getRoot(), "ladUser/selectUserAccountById", "{\"code\":200,\"data\":{\"creationPrice\":100}}");
        // The SMS answer is served for every test; the bad-input test checks that it is never
        // called.
        CF99Member.serve(folder.getRoot(), "ladUser/sendSMS", "{\"code\":200}");
        CF99Member.signIn(host, folder.getRoot());
        host.start(new Intent(RuntimeEnvironment.getApplication(), CF99CZActivity.class));
    }

    private Activity submit(String phone, String amount) {
        Activity screen = host.tap("tv_send");
        ((EditText) screen.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.edit_Num)).setText(amount);
        host.tap("tv_submit");
        return screen;
    }

    private void enterCode(String code) {
        Dialog dialog = AppHost.openDialog();
        assertNotNull("no code dialog", dialog);
        View root = dialog.getWindow().getDecorView();
        // The first EditText under the dialog's decor view takes the code, and the confirm button
        // is found by its text.
        CF99Member.find(root, EditText.class, null).setText(code);
        CF99Member.find(root, Button.class, "确定").performClick();
        host.settle();
    }

    private boolean sent(String path) {
        return server.requests().stream().anyMatch(r -> r.url.contains(path));
    }

    @Test
    public void aCheckedCodeTransfersTheAmountToThePhone() throws Exception {
        CF99Member.serve(folder.getRoot(), "ladUser/userVerificationPayCode", "{\"code\":200}");
        CF99Member.serve(folder.getRoot(), "ladUser/userTransferCreation", "{\"code\":200}");
        Activity screen = submit("13911112222", "12.5");

        // The SMS is requested for 13800000000 with type 3, not for the recipient typed.
        assertTrue(server.requests().toString(), sent("ladUser/sendSMS?phonenumber=13800000000&type=3"));
        enterCode("1234");

        assertTrue(sent("userVerificationPayCode?phonenumber=13800000000&code=1234"));
        // The transfer carries the recipient's phone, the amount as typed with its decimal kept,
        // and the member's CF99 id.
        assertTrue(server.requests().toString(), sent("userTransferCreation?mobile=13911112222&price=12.5&userid=" + CF99Member.UID));
        assertEquals("创值转出成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndTransfersNothing() throws Exception {
        // Code 501 with a msg: the msg is shown and the flow stops before any transfer.
        CF99Member.serve(folder.getRoot(), "ladUser/userVerificationPayCode", "{\"code\":501,\"msg\":\"验证码错误\"}");
        Activity screen = submit("13911112222", "12.5");

        enterCode("0000");

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(sent("userTransferCreation"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aBadPhoneOrAZeroAmountAsksForNoCode() {
        // A number starting with 2 is refused as a phone number.
        submit("23911112222", "5");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        ((EditText) host.current().findViewById(R.id.edit_phone)).setText("13911112222");
        ((EditText) host.current().findViewById(R.id.edit_Num)).setText("0");
        host.tap("tv_submit");
        // 0 is refused before any SMS, so sendSMS never appears in the requests.
        assertEquals("创值数量不能为0！", ShadowToast.getTextOfLatestToast());

        assertFalse(sent("ladUser/sendSMS"));
    }
}

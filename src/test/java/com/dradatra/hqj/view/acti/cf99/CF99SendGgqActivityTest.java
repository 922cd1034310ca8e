/*
 * Opens the 广告泉 balance, goes to the send-to-shop screen, fills in phone and amount, confirms the
 * SMS code, and checks that the transfer request goes out, the success toast shows and the screen
 * closes. The account, SMS, code-check and transfer answers are all served before signing in,
 * since the flow passes through each of them.
 */
package com.dradatra.hqj.view.acti.cf99;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sending 广告泉 to a shop, opened from the balance screen. */
@RunWith(RobolectricTestRunner.class)
public class CF99SendGgqActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Test
    public void aCheckedCodeSendsTheAmountToTheShop() throws Exception {
        CF99Member.serve(folder.getRoot(), "ladUser/selectUserAccountById", "{\"code\":200,\"data\":{\"advertisingPrice\":8}}");
        CF99Member.serve(folder.getRoot(), "ladUser/sendSMS", "{\"code\":200}");
        CF99Member.serve(folder.getRoot(), "ladUser/userVerificationPayCode", "{\"code\":200}");
        CF99Member.serve(folder.getRoot(), "ladUser/userTransferAd", "{\"code\":200}");
        CF99Member.signIn(host, folder.getRoot());
        host.start(new Intent(RuntimeEnvironment.getApplication(), CF99GgqActivity.class));

        Activity screen = host.tap("tv_toShop");
        // The send screen also shows the balance: 8 appears as 8.0000, with four decimals.
        assertEquals("8.0000", ((TextView) screen.findViewById(R.id.tv_ggq)).getText().toString());
        ((EditText) screen.findViewById(R.id.edit_phone)).setText("13911112222");
        ((EditText) screen.findViewById(R.id.edit_Num)).setText("2");
        host.tap("tv_submit");
        // The code dialog's views are found by type and button text, the same way as in the 创值
        // send test.
        View code = AppHost.openDialog().getWindow().getDecorView();
        CF99Member.find(code, EditText.class, null).setText("1234");
        CF99Member.find(code, Button.class, "确定").performClick();
        // settle lets the code check, and the transfer that follows it, finish before the requests
        // are inspected.
        host.settle();

        // The transfer goes as query parameters: the recipient phone, the amount 2 as typed,
        // type=2, and the member's CF99 id.
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.url.contains(
                "ladUser/userTransferAd?mobile=13911112222&price=2&type=2&userid=" + CF99Member.UID)));
        assertEquals("广告泉转出成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}

/*
 * Signs in as a member whose itype is 3 rather than 1 and opens PartnerQRCodeActivity. It then
 * checks two things in the recorded requests: the invitor QR code query carries invitorType=3 and
 * the member's mobile, and the image URL returned in the answer is requested afterwards.
 */
package com.dradatra.hqj.view.acti.partner;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.stream.Collectors;

/** Partner QR code: fetched for the member's mobile, its image loaded. */
@RunWith(RobolectricTestRunner.class)
public class PartnerQRCodeActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Test
    public void theQrCodeForTheMembersMobileIsShown() throws Exception {
        // Served before the screen starts, because the screen queries on opening; code 49000 is
        // the answer this test treats as success.
        SignIn.serve(folder.getRoot(), "test.platform.example/wuwuInterface/cooperator/getInvitorQrcode",
                "{\"code\":49000,\"result\":{\"qrcode\":\"http://img.example/qr/1001.png\"}}");
        // Editing the user JSON swaps itype 1 for 3, which is why the query must carry
        // invitorType=3.
        SignIn.signIn(host, folder.getRoot(), SignIn.USER.replace("\"itype\":1", "\"itype\":3"));

        host.start(new Intent(RuntimeEnvironment.getApplication(), PartnerQRCodeActivity.class));

        // Joining the requests one per line makes the failure message list each request sent.
        String sent = server.requests().stream().map(Object::toString).collect(Collectors.joining("\n"));
        assertTrue(sent, sent.contains("getInvitorQrcode?platform=0&commonFatal=0&invitorType=3&mobile=13800000000"));
        assertTrue(sent, sent.contains("http://img.example/qr/1001.png"));
    }
}

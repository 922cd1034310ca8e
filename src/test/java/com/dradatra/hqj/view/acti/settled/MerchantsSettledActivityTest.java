/*
 * Tests merchant sign-up without a signed-in member: prepare moves the host to the main screen,
 * and the tests then start the sign-up screen directly. The full flow runs in the order the screen
 * needs. First the mobile is typed and a code requested. Next a city is chosen in a picker whose
 * result leads to the area query, and an area is picked from a list dialog. Then the code and
 * agreement are filled in, and register is tapped. The second test shows that the mobile, code and
 * agreement alone leave register disabled.
 */
package com.dradatra.hqj.view.acti.settled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dradatra.R;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.BackendServer;

/** A merchant signs up: SMS code, city and area, agreement, then the merchant app page. */
@RunWith(RobolectricTestRunner.class)
public class MerchantsSettledActivityTest extends BackendTest {

    /**
     * Host prefix shared by the three shop endpoints served in the first test.
     */
    private static final String SHOP = "shoptest.corp.example/";

    private final AppHost host = new AppHost();

    @Before
    public void prepare() throws Exception {
        host.toMain();
    }

    @Test
    public void aCompleteSignUpIsSentAndOpensTheMerchantAppPage() throws Exception {
        // All three replies are registered before the screen starts, since each step of the flow
        // calls one of them.
        SignIn.serve(folder.getRoot(), SHOP + "shopapi/getByMobileCode.action", "{\"code\":0}");
        SignIn.serve(folder.getRoot(), SHOP + "shop/queryCityArea.action", "{\"resultCode\":0,\"resultMsg\":[{\"areaid\":11,\"aliasname\":\"朝阳区\"}]}");
        SignIn.serve(folder.getRoot(), SHOP + "shopapi/register.action", "{\"code\":0}");
        Activity screen = host.start(new Intent(RuntimeEnvironment.getApplication(), MerchantsSettledActivity.class));
        ((EditText) screen.findViewById(R.id.et_mobile)).setText("13600000000");
        host.tap("tv_getcode");
        // The code request carries the typed mobile, and the get-code link is disabled after it.
        assertTrue(server.requests().toString(), server.requests().toString().contains("getByMobileCode.action?mobile=13600000000"));
        assertFalse(screen.findViewById(R.id.tv_getcode).isEnabled());

        // Tapping city starts an activity for a result. The test takes that intent and answers it
        // with city 北京 instead of running the picker.
        screen.findViewById(R.id.tv_city).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("city", "北京"));
        // After the result and host.settle, an AlertDialog of areas is expected, built from the
        // queryCityArea reply.
        host.settle();
        AlertDialog areas = (AlertDialog) AppHost.openDialog();
        assertNotNull("no area list", areas);
        // Item 0 is 朝阳区 with areaid 11, the only entry in the reply.
        shadowOf(areas).clickOnItem(0);
        ((EditText) screen.findViewById(R.id.et_code)).setText("123456");
        ((CheckBox) screen.findViewById(R.id.cb_register)).setChecked(true);
        // With mobile, code, city, area and agreement all set, register is enabled.
        assertTrue(screen.findViewById(R.id.tv_register).isEnabled());
        screen.findViewById(R.id.tv_register).performClick();
        host.settle();

        // The register request is found by URL among all recorded requests, keeping the last
        // match. Its body is URL-decoded so the Chinese area text can be compared.
        String body = null;
        for (BackendServer.Request request : server.requests()) {
            if (request.url.contains("register.action")) {
                body = java.net.URLDecoder.decode(request.body, "UTF-8");
            }
        }
        assertNotNull(server.requests().toString(), body);
        // The area is sent as city plus area name, 北京 and 朝阳区 giving 北京朝阳区, with areaId=11
        // alongside.
        assertTrue(body, body.contains("mobile=13600000000") && body.contains("code=123456") && body.contains("area=北京朝阳区")
                && body.contains("areaId=11"));
        // Success shows the download toast and closes the screen.
        assertEquals("注册成功，请下载商家APP", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void registeringStaysOffUntilEverythingIsFilled() throws Exception {
        Activity screen = host.start(new Intent(RuntimeEnvironment.getApplication(), MerchantsSettledActivity.class));
        ((EditText) screen.findViewById(R.id.et_mobile)).setText("13600000000");
        ((EditText) screen.findViewById(R.id.et_code)).setText("123456");
        ((CheckBox) screen.findViewById(R.id.cb_register)).setChecked(true);

        // No city or area was chosen, so register stays disabled even with the other fields set.
        assertFalse("registering is on without a city and area", screen.findViewById(R.id.tv_register).isEnabled());
    }
}

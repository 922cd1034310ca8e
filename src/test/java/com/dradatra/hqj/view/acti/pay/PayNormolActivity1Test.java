/*
 * Tests merchant lookup on PayNormolActivity1. lookUp types a mobile number and taps the pay
 * button, which sends getMerchantInfo with membertype=seller. An answer with code 49000 must open
 * PayNormolActivity2 showing the merchant's real name. Code 49001 must toast the server's msg and
 * leave the lookup screen on top.
 */
package com.dradatra.hqj.view.acti.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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

/** Finding a merchant by mobile number to pay it. */
@RunWith(RobolectricTestRunner.class)
public class PayNormolActivity1Test extends BackendTest {

    /**
     * Package-private so PayNormolActivity2Test can serve the same lookup for a scanned code.
     */
    static final String SELLER = "test.backend.example/wuwuInterface/Api/getMerchantInfo";

    private final AppHost host = new AppHost();

    @Before
    public void prepare() throws Exception {
        SignIn.signIn(host, folder.getRoot());
    }

    /**
     * Each call starts a fresh lookup screen, so the text entered never carries over from an
     * earlier screen.
     */
    private void lookUp(String mobile) {
        host.start(new Intent(RuntimeEnvironment.getApplication(), PayNormolActivity1.class));
        ((EditText) host.current().findViewById(R.id.edit_phone_text)).setText(mobile);
        host.tap("id_btn_pays");
    }

    @Test
    public void aFoundMerchantOpensTheTransferScreen() throws Exception {
        // A successful lookup carries the merchant's id, type, name, role and discount, which the
        // transfer screen uses.
        SignIn.serve(folder.getRoot(), SELLER, "{\"code\":49000,\"result\":{\"memberid\":\"m9\",\"membertype\":\"seller\","
                + "\"realname\":\"好运超市\",\"role\":\"1\",\"discount\":\"8\",\"zh\":\"1\"}}");

        lookUp("13600000000");

        assertTrue(server.requests().toString(), server.requests().toString().contains("getMerchantInfo?membertype=seller&mobile=13600000000"));
        assertTrue(host.current().getClass().getName(), host.current() instanceof PayNormolActivity2);
        assertTrue(AppHost.texts(host.current().getWindow().getDecorView()).contains("好运超市"));
    }

    @Test
    public void anUnknownMobileShowsTheServersMessage() throws Exception {
        // With code 49001, the msg field is the text the user sees.
        SignIn.serve(folder.getRoot(), SELLER, "{\"code\":49001,\"msg\":\"商家不存在\"}");

        lookUp("13600000000");

        assertEquals("商家不存在", ShadowToast.getTextOfLatestToast());
        // A failed lookup must not move on, so the lookup screen stays current.
        assertTrue(host.current() instanceof PayNormolActivity1);
    }
}

/*
 * Tests the manual page of the AA collection screen, where payers are looked up by phone and
 * committed, as well as its QR page. openTheManualPage serves the QR reply and its image, the
 * member lookup and a sign-in. It then starts AADonationActivity with the extras the collections
 * list would pass and keeps the manual page's view. page() picks a page by its "type" argument,
 * enterPhone types a number and settles, and MainPages.click taps a view and follows whatever that
 * starts.
 */
package com.dradatra.hqj.view.fragment.page.aa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.dradatra.hqj.view.acti.aa.AADeliverShowActivity;
import com.dradatra.hqj.view.acti.aa.AADonationActivity;
import com.dradatra.hqj.view.fragment.page.MainPages;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Adding the payers of an AA collection by phone number, and committing them. */
@RunWith(RobolectricTestRunner.class)
public class AAFragmentTest extends BackendTest {

    private static final String AA = "test.backend.example/aa/Aagather/";

    private AppHost host;
    private View page;

    @Before
    public void openTheManualPage() throws Exception {
        // The image file written next mirrors imgAddress's host and path, so the QR page has an
        // image to load.
        SignIn.serve(folder.getRoot(), AA + "getFundraisingQRCode",
                "{\"code\":49000,\"result\":{\"imgAddress\":\"http://images.example/qr.png\",\"tip\":\"请好友扫码付款\"}}");
        java.io.File qr = new java.io.File(folder.getRoot(), "images.example/qr.png");
        qr.getParentFile().mkdirs();
        // The decoded bytes are written as that image file.
        java.nio.file.Files.write(qr.toPath(), java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="));
        // Default lookup reply, returning member 2002.
        SignIn.serve(folder.getRoot(), "test.backend.example/wuwuInterface/AppCus/getMemberInfoByMobile",
                "{\"code\":49000,\"result\":{\"memberid\":\"2002\",\"realname\":\"李四\",\"mobile\":\"13900000000\"}}");
        host = new AppHost();
        SignIn.signIn(host, folder.getRoot());
        // As the collections list starts it for an order that still needs its payers.
        Activity screen = host.start(new Intent(RuntimeEnvironment.getApplication(), AADonationActivity.class)
                .putExtra("orderid", "o1").putExtra("num", "3").putExtra("money", "300")
                .putExtra("startActivityType", "1").putStringArrayListExtra("flagC", new ArrayList<>()));
        page = page(screen, 1);
    }

    /** The page of the given type: 1 manual, 2 radar, 3 QR code. */
    private static View page(Activity screen, int type) {
        for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AAFragment && fragment.getArguments().getInt("type") == type) {
                return fragment.getView();
            }
        }
        // Returns null when no AAFragment has that type, so a caller then fails on its first
        // findViewById.
        return null;
    }

    private void enterPhone(String phone) {
        ((EditText) page.findViewById(MainPages.id("user_phone_et"))).setText(phone);
        // No tap is needed for the lookup: settling after the text change is what fills user_tv,
        // as the first test checks.
        host.settle();
    }

    @Test
    public void aPayerFoundByPhoneIsAddedAndCommitted() throws Exception {
        SignIn.serve(folder.getRoot(), AA + "manualAdd", "{\"code\":49000,\"msg\":\"ok\"}");
        enterPhone("13900000000");
        assertEquals("李四", ((TextView) page.findViewById(MainPages.id("user_tv"))).getText().toString());
        // Confirming adds the found member as a payer before the commit.
        MainPages.click(host, page.findViewById(MainPages.id("user_sure_btn")));

        Activity shown = MainPages.click(host, page.findViewById(MainPages.id("commit")));

        // masterid 1001 is the signed-in user, orderid o1 is the extra, and peoid 2002 is the
        // looked-up member; the hash is matched as h-1001.
        assertTrue(server.requests().toString(), server.requests().toString().contains("manualAdd?masterid=1001&orderid=o1&peoid=2002&hash=h-1001"));
        assertTrue(shown.getClass().getName(), shown instanceof AADeliverShowActivity);
        assertEquals("o1", shown.getIntent().getStringExtra("orderid"));
    }

    @Test
    public void theQrPageShowsTheOrdersCodeAndTip() {
        // Switching to the QR radio button brings up the type 3 page, which is read from
        // host.current() again.
        host.tap("code_rb");
        View qrPage = page(host.current(), 3);

        assertEquals("请好友扫码付款", ((TextView) qrPage.findViewById(MainPages.id("detail_tv"))).getText().toString());
        // A set drawable shows that the image written during setup reached the view.
        assertTrue(((android.widget.ImageView) qrPage.findViewById(MainPages.id("qr_code"))).getDrawable() != null);
    }

    @Test
    public void theUserCannotAddHimself() throws Exception {
        // Served again with member 1001, the same id sent as masterid, so the lookup returns the
        // user himself.
        SignIn.serve(folder.getRoot(), "test.backend.example/wuwuInterface/AppCus/getMemberInfoByMobile",
                "{\"code\":49000,\"result\":{\"memberid\":\"1001\",\"realname\":\"张三\",\"mobile\":\"13800000000\"}}");
        enterPhone("13800000000");

        MainPages.click(host, page.findViewById(MainPages.id("user_sure_btn")));

        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast("请不要添加自己"));
    }

    @Test
    public void committingWithNoPayerAsksForOne() {
        MainPages.click(host, page.findViewById(MainPages.id("commit")));

        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast("请添加筹款人"));
        // The commit must stop before any manualAdd request is made.
        assertTrue(server.requests().toString(), !server.requests().toString().contains("manualAdd"));
    }
}

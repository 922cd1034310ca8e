/*
 * Checks where a tile's tap leads for each icon type. tapInBox opens the app box with one icon and
 * taps it outside edit mode, so the tap routes the icon instead of toggling it, then returns
 * whatever screen is current. The last test never signs in and taps a tile on the home grid
 * instead.
 */
package com.dradatra.hqj.view.acti.box.been;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.dradatra.hqj.view.acti.aa.AAGatheringActivity;
import com.dradatra.hqj.view.acti.bdface.JSWebActivity;
import com.dradatra.hqj.view.acti.box.AppBoxActivityTest;
import com.dradatra.hqj.view.acti.login.LoginActivity;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** An app tile's tap, routed by its type: from the app box, and from the home grid when logged out. */
@RunWith(RobolectricTestRunner.class)
public class IconBeanTest extends BackendTest {

    private final AppHost host = new AppHost();

    private Activity tapInBox(String icon, String name) throws Exception {
        AppBoxActivityTest.openBox(host, folder.getRoot(), AppBoxActivityTest.box(icon));
        AppBoxActivityTest.tapIcon(host, name);
        return host.current();
    }

    @Test
    public void aWebAppOpensItsPageOnceConfirmed() throws Exception {
        // Type 0 with a url first asks for confirmation in a dialog that names the app.
        tapInBox(AppBoxActivityTest.icon(91, "旅游", 0, "http://trip.example/"), "旅游");
        Dialog confirm = AppHost.openDialog();
        assertNotNull("no confirm dialog", confirm);
        assertTrue(AppHost.texts(confirm.getWindow().getDecorView()).contains("即将前往旅游"));

        // sms is the view id name of the dialog's confirm control, and tapping it opens the web
        // screen.
        Activity web = host.tap("sms");

        assertTrue(web instanceof JSWebActivity);
        // The web screen receives the icon's url and name as its url and title extras.
        assertEquals("http://trip.example/", web.getIntent().getStringExtra("url"));
        assertEquals("旅游", web.getIntent().getStringExtra("title"));
    }

    @Test
    public void theAATypeOpensTheAAHub() throws Exception {
        // Type 11 needs no url to open its screen.
        assertTrue(tapInBox(AppBoxActivityTest.icon(92, "AA收款", 11, ""), "AA收款") instanceof AAGatheringActivity);
    }

    @Test
    public void theCloudStoreTypeOpensItsPageWithTheUser() throws Exception {
        Activity web = tapInBox(AppBoxActivityTest.icon(93, "云门店", 17, ""), "云门店");

        assertTrue(web instanceof JSWebActivity);
        // Type 17 ignores the icon's empty url and builds its own from the member id and hash.
        assertEquals("http://web1.apps.example/cloudshop/#/?userid=" + SignIn.MEMBER_ID + "&hash=" + SignIn.HASH,
                web.getIntent().getStringExtra("url"));
    }

    @Test
    public void aClosedTypeSaysItIsNotOpenYet() throws Exception {
        tapInBox(AppBoxActivityTest.icon(94, "打车", 2, ""), "打车");

        // Type 2 opens no screen and shows a dialog instead.
        assertTrue(AppHost.texts(AppHost.openDialog().getWindow().getDecorView()).contains("此功能暂未开放"));
    }

    @Test
    public void theInviteTypeIsForRecommendersOnly() throws Exception {
        tapInBox(AppBoxActivityTest.icon(95, "邀请", 6, ""), "邀请");

        // Type 6 checks the recommender permission, and the default member is refused with the
        // same toast as on the hub's invite row.
        assertEquals("您不是资源配置师，暂无权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedOutAHomeTileOpensTheLogin() {
        // toMain reaches the main page without signing in.
        host.toMain();

        // This tile lives on the home grid, so tapIcon finds it on the main page rather than in a
        // box.
        AppBoxActivityTest.tapIcon(host, "全福游");

        assertTrue(host.current() instanceof LoginActivity);
    }
}

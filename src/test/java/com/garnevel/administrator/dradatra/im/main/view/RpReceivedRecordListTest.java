/*
 * Opens the IM home through the "me" page and switches to the received-packets tab. It checks that
 * a served toidList reply is requested for the current year and displayed, then taps the row to
 * open that packet's detail. The sender's name is not in the reply; it comes from the NimStore
 * user registered for the row's accid.
 */
package com.garnevel.administrator.dradatra.im.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.garnevel.administrator.dradatra.im.ImRun;
import com.garnevel.administrator.dradatra.im.redpacket.activity.RpDetailActivity;
import com.garnevel.administrator.dradatra.im.util.YearSelectorDialog;
import com.netease.nimlib.standin.NimStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The IM home's "received red packets" tab: this year's packets and totals; a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RpReceivedRecordListTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Test
    public void myReceivedPacketsAreListedAndOneOpensItsDetail() throws Exception {
        ImRun.signIn(host, folder.getRoot());
        NimStore.putUser("sender-recv", "赵六", null, null, null);
        SignIn.serve(folder.getRoot(), ImRun.SHOP + "RedPacketUser/toidList.action", "{\"resultCode\":100,\"resultMsg\":{"
                + "\"toidMoneyList\":6,\"toidCountList\":1,\"toidBestCount\":1,\"toidList\":["
                + "{\"redorderid\":\"r9\",\"accid\":\"sender-recv\",\"getamount\":6,\"time\":\"02-03\",\"drawstate\":1}]}}");
        ImRun.tapOnMain(host, "iv_page_me");
        ImRun.tapOnMain(host, "rl_btn_im");

        Activity home = host.tap("tab_rp_received");

        List<String> texts = AppHost.texts(home.getWindow().getDecorView());
        // The getamount 6 is expected to appear as 6.00, and the time appears exactly as served.
        assertTrue(texts.toString(), texts.contains("赵六") && texts.contains("6.00") && texts.contains("02-03"));
        // Paging starts at 0 with 20 rows per page. The year comes from
        // YearSelectorDialog.getCurYear, so the expected request follows the clock.
        assertTrue(server.requests().toString(), server.requests().toString().contains("toid="
                + SignIn.MEMBER_ID + "&year=" + YearSelectorDialog.getCurYear() + "&startPage=0&pageSize=20"));

        Activity detail = ImRun.tapRow(host, (ListView) home.findViewById(ImRun.id("listView")), "赵六");

        assertTrue(detail.getClass().getName(), detail instanceof RpDetailActivity);
        // The detail screen is keyed by the row's redorderid, r9, which is passed as the "id"
        // extra.
        assertEquals("r9", detail.getIntent().getStringExtra("id"));
    }
}

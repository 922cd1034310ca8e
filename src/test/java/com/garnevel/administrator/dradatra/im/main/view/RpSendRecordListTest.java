/*
 * Opens the IM home through the "me" page and switches to the sent-packets tab. It checks how the
 * served fromidList reply is shown: the year total, each packet's kind and claimed count, and the
 * request for the current year. Tapping a row then opens that packet's detail.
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The IM home's "sent red packets" tab: this year's packets and totals; a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RpSendRecordListTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Test
    public void mySentPacketsAreListedAndOneOpensItsDetail() throws Exception {
        ImRun.signIn(host, folder.getRoot());
        SignIn.serve(folder.getRoot(), ImRun.SHOP + "RedPacketUser/fromidList.action", "{\"resultCode\":100,\"resultMsg\":{"
                + "\"formidMoneyList\":18.5,\"formidCountList\":2,\"formidList\":["
                + "{\"id\":\"s1\",\"type\":2,\"amount\":10,\"createtime\":\"01-02\",\"state\":3,\"count\":5,\"unclaimedcount\":2},"
                + "{\"id\":\"s2\",\"type\":0,\"amount\":8.5,\"createtime\":\"01-01\",\"state\":1,\"count\":1,\"unclaimedcount\":0}]}}");
        ImRun.tapOnMain(host, "iv_page_me");
        ImRun.tapOnMain(host, "rl_btn_im");

        Activity home = host.tap("tab_rp_send");

        List<String> texts = AppHost.texts(home.getWindow().getDecorView());
        // The total 18.5 is expected as 18.50, and the year header as the current year followed by
        // 年; the name 张三 does not come from this reply.
        assertTrue(texts.toString(), texts.contains("张三") && texts.contains("18.50") && texts.contains(YearSelectorDialog.getCurYear() + "年"));
        // Each claimed count is count minus unclaimedcount, over count: s1 gives 5 − 2 = 3, shown
        // as 3/5个, and s2 gives 1 − 0 = 1, shown as 1/1个. Type 2 is expected to read as 拼手气红包 and
        // type 0 as 普通红包.
        assertTrue(texts.toString(), texts.contains("拼手气红包") && texts.contains("3/5个") && texts.contains("普通红包") && texts.contains("1/1个"));
        assertTrue(server.requests().toString(), server.requests().toString().contains("fromid="
                + SignIn.MEMBER_ID + "&year=" + YearSelectorDialog.getCurYear() + "&startPage=0&pageSize=20"));

        // Tapping the lucky row must open the detail for s1, whose id is passed as the "id" extra.
        Activity detail = ImRun.tapRow(host, (ListView) home.findViewById(ImRun.id("listView")), "拼手气红包");

        assertTrue(detail.getClass().getName(), detail instanceof RpDetailActivity);
        assertEquals("s1", detail.getIntent().getStringExtra("id"));
    }
}

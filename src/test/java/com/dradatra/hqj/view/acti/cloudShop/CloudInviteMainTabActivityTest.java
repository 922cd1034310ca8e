/*
 * Drives the cloud-store invite screen under Robolectric after a sign-in and checks which backend
 * query each tab sends and what it renders. Each test first registers a canned reply for one path
 * under CLOUD. It then calls open, which starts the activity with a type extra and the shared INFO
 * record. The assertions read the request log through asked and the texts found in the window's
 * view tree. Type 2 is tested as the partner case and type 1 as the staff case. The sent ids show
 * which INFO field each case uses: cooerator 31 for the partner, and empId 41 with storeId 51 for
 * staff.
 */
package com.dradatra.hqj.view.acti.cloudShop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The cloud-store invite and reward records of a partner or a staff member, as the QR screen opens them. */
@RunWith(RobolectricTestRunner.class)
public class CloudInviteMainTabActivityTest extends BackendTest {

    private static final String CLOUD = "test.platform.example/cloudstore/";
    /**
     * The three ids are distinct (31, 41, 51), so each test can tell from the sent query exactly
     * which field the screen read.
     */
    private static final CloudUserInfo INFO = new Gson().fromJson(
            "{\"storename\":\"鼓楼云门店\",\"qualication\":\"云门店合伙人\",\"cooerator\":31,\"empId\":41,\"storeId\":51}", CloudUserInfo.class);

    private final AppHost host = new AppHost();

    /**
     * Signs in before starting, since every expected query carries SignIn.MEMBER_ID and
     * SignIn.HASH; the activity gets both the tab type and INFO as extras.
     */
    private Activity open(int type) throws Exception {
        SignIn.signIn(host, folder.getRoot());
        return host.start(new Intent(RuntimeEnvironment.getApplication(), CloudInviteMainTabActivity.class)
                .putExtra("type", type).putExtra("CloudUserInfo", INFO));
    }

    /**
     * Compares the whole URL, so the parameter order and every value must match exactly. The http
     * scheme is prefixed here because CLOUD holds none.
     */
    private boolean asked(String pathAndQuery) {
        return server.requests().stream().anyMatch(r -> r.url.equals("http://" + CLOUD + pathAndQuery));
    }

    @Test
    public void aPartnerSeesItsStoreAndItsInvitees() throws Exception {
        // The invitee's qualication is rendered wrapped in parentheses, which is why the text
        // check below looks for "(VIP合伙人)" rather than the bare value.
        SignIn.serve(folder.getRoot(), CLOUD + "consumer/searchMemberListByCooperator", "{\"code\":49000,\"result\":{\"total\":1,\"data\":"
                + "[{\"nickname\":\"小陈\",\"mobile\":\"13955556666\",\"qualication\":\"VIP合伙人\",\"registerTime\":1700000000}]}}");

        Activity screen = open(2);

        // This mobile is in neither INFO nor the served reply, so it comes from the signed-in user
        // set up by open.
        assertEquals("13800000000", ((TextView) screen.findViewById(R.id.tv_mobile)).getText().toString());
        assertEquals("鼓楼云门店", ((TextView) screen.findViewById(R.id.tv_shop_name)).getText().toString());
        assertEquals("云门店合伙人", ((TextView) screen.findViewById(R.id.tv_seniority)).getText().toString());
        // The partner's invitee query uses sid=31, the cooerator value of INFO, starting at page 1
        // with 20 per page; the request log is the failure message.
        assertTrue(server.requests().toString(), asked("consumer/searchMemberListByCooperator?myid=" + SignIn.MEMBER_ID
                + "&sid=31&page=1&pageSize=20&hash=" + SignIn.HASH));
        List<String> texts = AppHost.texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("小陈") && texts.contains("13955556666") && texts.contains("(VIP合伙人)"));

        // The info icon opens a dialog, found through openDialog, whose texts include the
        // qualification introduction title.
        host.tap("iv_info");
        assertNotNull(AppHost.openDialog());
        assertTrue(AppHost.texts(AppHost.openDialog().getWindow().getDecorView()).contains("云门店资质介绍"));
    }

    @Test
    public void aPartnersRewardTabListsItsCommissions() throws Exception {
        SignIn.serve(folder.getRoot(), CLOUD + "record/getCooperatorAward", "{\"code\":49000,\"result\":{\"total\":1,\"data\":"
                + "[{\"score\":760,\"createTime\":1700000000}]}}");
        Activity screen = open(2);

        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Switching to the second page and letting settle run queued work makes the reward request
        // and its rendering happen before the checks below.
        host.settle();

        // The reward query sends the same cooerator value 31, but under the name id rather than
        // sid.
        assertTrue(server.requests().toString(), asked("record/getCooperatorAward?myid=" + SignIn.MEMBER_ID
                + "&id=31&page=1&pageSize=20&hash=" + SignIn.HASH));
        List<String> texts = AppHost.texts(screen.getWindow().getDecorView());
        // A score of 760 is shown with a plus sign and five decimals, as "+760.00000", next to the
        // fixed label 云门店业绩提成.
        assertTrue(texts.toString(), texts.contains("云门店业绩提成") && texts.contains("+760.00000"));
    }

    @Test
    public void aStaffMemberWithNoInviteesSeesTheEmptyList() throws Exception {
        // A reply carrying code 49010, a message and no result; the screen is expected to show its
        // empty view and not to make this message the latest toast.
        SignIn.serve(folder.getRoot(), CLOUD + "consumer/getInvitedConsumer", "{\"code\":49010,\"msg\":\"没有更多了\"}");

        Activity screen = open(1);

        // The staff query sends sid=41 (empId) and mid=51 (storeId), unlike the partner's single
        // sid=31.
        assertTrue(server.requests().toString(), asked("consumer/getInvitedConsumer?myid=" + SignIn.MEMBER_ID
                + "&sid=41&mid=51&page=1&pageSize=20&hash=" + SignIn.HASH));
        assertTrue(AppHost.texts(screen.getWindow().getDecorView()).toString(),
                AppHost.texts(screen.getWindow().getDecorView()).contains("暂无数据"));
        assertNotEquals("没有更多了", ShadowToast.getTextOfLatestToast());
    }
}

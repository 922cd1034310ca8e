/*
 * Tests PersonalActivity for users made by editing the SignIn.USER JSON. The recommender case must
 * show its type and staff texts along with the nickname from the bind query, and tapping the type
 * must open PersonalCodeActivity with an invite code. A member with employeeId 0 must see the svip
 * and cloud staff rows hidden, and the type tap must start nothing. A member whose cloud store
 * query answers must see both cloud rows. The partner row must lead to SvipQrcodeActivity, and
 * from there to CloudInviteMainTabActivity listing the store and invitee.
 */
package com.dradatra.hqj.view.acti.pay.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dradatra.R;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.dradatra.hqj.view.acti.cloudShop.CloudInviteMainTabActivity;
import com.dradatra.hqj.view.acti.svip.SvipQrcodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The profile screen, and the recommender's way to the invite code. */
@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest extends BackendTest {

    /**
     * typeid 1 becomes 2, and userType and addtime fields are added to the same JSON.
     */
    static final String RECOMMENDER = SignIn.USER.replace("\"typeid\":1", "\"typeid\":2,\"userType\":\"客户经理\",\"addtime\":86400");

    private final AppHost host = new AppHost();

    @Test
    public void theProfileShowsTypeStaffAndCf99Binding() throws Exception {
        SignIn.signIn(host, folder.getRoot(), RECOMMENDER);
        // The nickname in this answer is the bound name the profile must show.
        SignIn.serve(folder.getRoot(), "shoptest.brand.example/userBindcf/qryUserBindcfByWwUserId.action",
                "{\"code\":0,\"data\":{\"nickName\":\"财富小王\"}}");

        host.start(new Intent(RuntimeEnvironment.getApplication(), PersonalActivity.class));

        List<String> texts = AppHost.texts(host.current().getWindow().getDecorView());
        // "创业者" and "客户经理" are both expected on the profile of this user.
        assertTrue(texts.toString(), texts.contains("客户经理") && texts.contains("创业者") && texts.contains("财富小王"));
        assertTrue(server.requests().toString(), server.requests().toString().contains("qryUserBindcfByWwUserId.action"));
    }

    @Test
    public void aRecommenderOpensTheInviteCodeAndOthersCannot() throws Exception {
        SignIn.signIn(host, folder.getRoot(), RECOMMENDER);
        host.start(new Intent(RuntimeEnvironment.getApplication(), PersonalActivity.class));

        // For a recommender the type label is a way into the invite code.
        host.tap("tv_userType");

        assertTrue(host.current().getClass().getName(), host.current() instanceof PersonalCodeActivity);
        List<String> texts = AppHost.texts(host.current().getWindow().getDecorView());
        // The invite code text is asserted verbatim as the screen shows it.
        assertTrue(texts.toString(), texts.contains("客户经理邀请码") && texts.contains("HQJ00003E9"));
    }

    @Test
    public void aPlainMemberSeesNoStaffOrCloudRowsAndTheTypeLeadsNowhere() throws Exception {
        // Only employeeId changes to 0; the rest of the default user stays as it is.
        SignIn.signIn(host, folder.getRoot(), SignIn.USER.replace("\"employeeId\":8", "\"employeeId\":0"));
        Activity screen = host.start(new Intent(RuntimeEnvironment.getApplication(), PersonalActivity.class));

        assertEquals(View.GONE, screen.findViewById(R.id.rl_svip).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_cloud_staff).getVisibility());
        host.tap("tv_userType");

        // assertSame shows the tap started no screen, so the profile is still the very same
        // instance.
        assertSame(screen, host.current());
    }

    @Test
    public void aMemberWithACloudStoreSeesItsRowsAndOneOpensTheInvitees() throws Exception {
        // Both cloud answers are served before sign-in so they are ready when the profile loads.
        String cloud = "test.platform.example/cloudstore/consumer/";
        // itype 2 and the store name in this answer are what the later checks rely on; the store
        // name must appear on the invite screen.
        SignIn.serve(folder.getRoot(), cloud + "getConsumerQrcode", "{\"code\":49000,\"result\":{\"storename\":\"鼓楼云门店\","
                + "\"storeId\":51,\"itype\":2,\"qualication\":\"云门店合伙人\",\"cooerator\":31,\"empId\":41}}");
        SignIn.serve(folder.getRoot(), cloud + "searchMemberListByCooperator", "{\"code\":49000,\"result\":{\"total\":1,\"data\":"
                + "[{\"nickname\":\"小陈\",\"mobile\":\"13955556666\",\"registerTime\":1700000000}]}}");
        SignIn.signIn(host, folder.getRoot());
        Activity screen = host.start(new Intent(RuntimeEnvironment.getApplication(), PersonalActivity.class));

        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_cloud_staff).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_cloud_partner).getVisibility());
        // tap returns the screen then on top, which must be the QR code screen.
        assertTrue(host.tap("rl_cloud_partner") instanceof SvipQrcodeActivity);
        // The invite button on the QR code screen leads on to the invitee list.
        Activity invite = host.tap("btn_show_invite");

        assertTrue(invite.getClass().getName(), invite instanceof CloudInviteMainTabActivity);
        List<String> texts = AppHost.texts(invite.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("鼓楼云门店") && texts.contains("小陈"));
    }
}

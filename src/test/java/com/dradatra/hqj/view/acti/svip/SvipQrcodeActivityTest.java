/*
 * Exercises the employee invite-code screen against served replies: fetching the code, a refused
 * fetch, and the two buttons that lead to the pay record and to the invite records. Each test
 * signs in a user whose JSON gains a merchant name, and serves the getEmployeeQrcode reply under
 * the XD prefix before open() starts the screen. The replies for the follow-up screens are served
 * first as well. screen() reads whatever is shown at the moment it is called.
 */
package com.dradatra.hqj.view.acti.svip;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A merchant employee's invite code, its pay record and its invite records. */
@RunWith(RobolectricTestRunner.class)
public class SvipQrcodeActivityTest extends BackendTest {

    /**
     * Shared path prefix; each test appends an endpoint name to it.
     */
    private static final String XD = "test.platform.example/wuwuInterface/xdMerchant/";

    private final AppHost host = new AppHost();

    @Before
    public void prepare() throws Exception {
        // The replace only takes effect if SignIn.USER holds exactly "\"employeeId\":8". The
        // merchant name it adds is what the header later shows, and the 8 becomes the id in the
        // code request.
        SignIn.signIn(host, folder.getRoot(), SignIn.USER.replace("\"employeeId\":8", "\"employeeId\":8,\"merchantName\":\"好运超市\""));
    }

    private List<String> screen() {
        // Built again on each call, so a screen() taken after a tap reads the screen shown at that
        // moment, not the one opened first.
        return AppHost.texts(host.current().getWindow().getDecorView());
    }

    private void open() {
        host.start(new Intent(RuntimeEnvironment.getApplication(), SvipQrcodeActivity.class));
    }

    @Test
    public void theEmployeeCodeIsFetchedAndNamed() throws Exception {
        SignIn.serve(folder.getRoot(), XD + "getEmployeeQrcode", "{\"code\":49000,\"result\":\"http://img.example/q.png\"}");

        open();

        assertTrue(screen().toString(), screen().contains("创业者邀请码") && screen().contains("好运超市 - 商家员工"));
        // With employeeId 8 from prepare, the request must read
        // getEmployeeQrcode?myid=<MEMBER_ID>&id=8.
        assertTrue(server.requests().toString(), server.requests().toString().contains("getEmployeeQrcode?myid=" + SignIn.MEMBER_ID + "&id=8"));
    }

    @Test
    public void aRefusedCodeShowsTheServersMessageAndCloses() throws Exception {
        SignIn.serve(folder.getRoot(), XD + "getEmployeeQrcode", "{\"code\":49001,\"msg\":\"不是商家员工\"}");

        open();

        // With the reply code 49001, the toast must carry the reply's msg exactly, and the screen
        // must already be finishing once open() returns.
        assertTrue(ShadowToast.getTextOfLatestToast(), "不是商家员工".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(host.current().isFinishing());
    }

    @Test
    public void thePayRecordOpensWithTheServersRecord() throws Exception {
        SignIn.serve(folder.getRoot(), XD + "getEmployeeQrcode", "{\"code\":49000,\"result\":\"http://img.example/q.png\"}");
        SignIn.serve(folder.getRoot(), XD + "payRecord", "{\"code\":49000,\"result\":{\"pay_state\":\"已缴费\",\"unit\":\"好运超市\","
                + "\"paymethod\":\"微信\",\"content\":\"服务费\",\"pay_time\":\"2026-01-01\"}}");
        open();

        // The tap moves host.current() to the pay-record screen, whose state, content and time
        // texts come from the payRecord reply.
        host.tap("btn_show_pay_record");

        assertTrue(host.current().getClass().getName(), host.current() instanceof SVIPPayRecordActivity);
        assertTrue(screen().toString(), screen().contains("已缴费") && screen().contains("服务费") && screen().contains("2026-01-01"));
    }

    @Test
    public void theInviteRecordsListInviteesAndRewards() throws Exception {
        SignIn.serve(folder.getRoot(), XD + "getEmployeeQrcode", "{\"code\":49000,\"result\":\"http://img.example/q.png\"}");
        SignIn.serve(folder.getRoot(), XD + "getInvitedConsumer", "{\"code\":49000,\"result\":{\"total\":1,\"data\":"
                + "[{\"nickname\":\"小李\",\"mobile\":\"13500000000\",\"merchant\":\"好运超市\",\"registerTime\":1}]}}");
        SignIn.serve(folder.getRoot(), XD + "getEmployeeAwardByCid", "{\"code\":49000,\"result\":{\"total\":1,\"data\":"
                + "[{\"score\":1.5,\"createTime\":1}]}}");
        open();

        // Both getInvitedConsumer and getEmployeeAwardByCid are served for the tabbed screen, but
        // only the title and the invitee's nickname and mobile are checked.
        host.tap("btn_show_invite");

        assertTrue(host.current().getClass().getName(), host.current() instanceof SvipMainTabActivity);
        assertTrue(screen().toString(), screen().contains("邀请记录") && screen().contains("小李") && screen().contains("13500000000"));
    }
}

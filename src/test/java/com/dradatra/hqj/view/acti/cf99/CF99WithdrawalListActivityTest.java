/*
 * Opens the pending-withdrawal list from the withdrawal screen's detail link and checks the bank
 * label and the list request.
 */
package com.dradatra.hqj.view.acti.cf99;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The pending withdrawals, opened from the withdrawal screen. */
@RunWith(RobolectricTestRunner.class)
public class CF99WithdrawalListActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Test
    public void listsThePendingWithdrawals() throws Exception {
        CF99Member.serve(folder.getRoot(), "withdrawalRecord/qryWithdrawalList", "{\"code\":200,\"data\":{\"total\":1,\"rows\":"
                + "[{\"createTime\":\"2026-12-01 10:00\",\"price\":100.5,\"bankname\":\"招商银行\",\"bankcard\":\"6225\"}]}}");
        CF99Member.signIn(host, folder.getRoot());
        host.start(new Intent(RuntimeEnvironment.getApplication(), CF99CashWithdrawalActivity.class));

        Activity screen = host.tap("tv_detail");

        List<String> texts = AppHost.texts(screen.getWindow().getDecorView());
        // The bank label joins bankname and bankcard as name(card).
        assertTrue(texts.toString(), texts.contains("招商银行(6225)") && texts.contains("待审记录"));
        // The query carries the member's CF99 id as initiatId, type=1 and checkState=0, for the
        // first page of 20.
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.url.contains("qryWithdrawalList?initiatId="
                + CF99Member.UID + "&type=1&checkState=0&pageNum=1&pageSize=20")));
    }
}

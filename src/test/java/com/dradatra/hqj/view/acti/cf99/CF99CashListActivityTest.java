/*
 * Opens the 创值 ledger through the detail link on the balance screen and checks the title, each
 * record's label and signed amount, and the page request. The balance screen needs its own account
 * answer served before it starts, even though only the ledger is checked.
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

/** The CF99 ledgers: the 创值 ledger opened from its balance, labelled and signed by record type. */
@RunWith(RobolectricTestRunner.class)
public class CF99CashListActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Test
    public void theCZLedgerListsRecordsWithTheirSign() throws Exception {
        CF99Member.serve(folder.getRoot(), "ladUser/selectUserAccountById", "{\"code\":200,\"data\":{\"creationPrice\":1}}");
        // Type 1 reads as a +500.0000 credit. Type 6 sent by the member (userid equals UID) reads
        // -2.0000, with the recipient's phone in its label. Type 6 from anyone else reads +3.0000
        // as received.
        CF99Member.serve(folder.getRoot(), "ladUser/selectLadUserCreationRecordList", "{\"code\":200,\"data\":{\"total\":3,\"rows\":["
                + "{\"type\":1,\"price\":500,\"createTime\":\"t1\"},"
                + "{\"type\":6,\"price\":2,\"userid\":\"" + CF99Member.UID + "\",\"toMobile\":\"13911112222\",\"createTime\":\"t2\"},"
                + "{\"type\":6,\"price\":3,\"userid\":\"other\",\"createTime\":\"t3\"}]}}");
        CF99Member.signIn(host, folder.getRoot());
        host.start(new Intent(RuntimeEnvironment.getApplication(), CF99CZActivity.class));

        Activity screen = host.tap("tv_detail");

        List<String> texts = AppHost.texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("创值明细"));
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("注册奖励", "+500.0000",
                "赠送(13911112222)", "-2.0000", "收到赠送", "+3.0000")));
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r ->
                r.url.endsWith("selectLadUserCreationRecordList?pageNum=1&pageSize=20") && r.body.contains(CF99Member.UID)));
    }
}

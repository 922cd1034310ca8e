/*
 * Drives the record detail screen through its list. Each test serves a one-record list reply,
 * signs in, opens the records list of a given type, clicks the first row and follows to the screen
 * that row starts. The AA test also serves the payer reply, then checks the payer request the
 * detail screen sends, keyed by the record's orderNo, and the texts it draws. The other tests
 * check which sections stay hidden.
 */
package com.dradatra.hqj.view.acti.bouns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dradatra.R;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** One record's detail, opened from the list; an AA trade I led lists its payers. */
@RunWith(RobolectricTestRunner.class)
public class ActivityBounsRecordTest extends BackendTest {

    private final AppHost host = new AppHost();

    /**
     * Type 2 is the list kind the first two tests use; the interaction-reward test passes 4
     * instead.
     */
    private Activity openFirstRecord(String record) throws Exception {
        return openFirstRecord(2, record);
    }

    private Activity openFirstRecord(int type, String record) throws Exception {
        // The list reply must be served before sign-in and start, because the list requests it as
        // it opens; the record JSON is spliced into a one-element result array.
        SignIn.serve(folder.getRoot(), "test.backend.example/wuwuInterface/AppCus/myBonusList", "{\"code\":49000,\"result\":[" + record + "]}");
        SignIn.signIn(host, folder.getRoot());
        Activity list = host.start(new Intent(RuntimeEnvironment.getApplication(), ListBounsActivity.class).putExtra("type", type));
        ListView rows = list.findViewById(R.id.id_lv_mydealrecord);
        // Clicks position 0 of the ListView, so only the first record is ever opened; follow
        // returns the screen the click started.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        return host.follow();
    }

    @Test
    public void anAATradeILedShowsItsPayers() throws Exception {
        SignIn.serve(folder.getRoot(), "test.backend.example/aa/Aagather/bonusChangeAADeliverShow", "{\"code\":49000,\"result\":["
                + "{\"frealname\":\"李四\",\"amount\":\"15\",\"paytime\":\"2026-12-01\",\"ZH\":\"2\"}]}");

        // exchangeType 32 with orderNo AA77 is the case where the detail screen sends the payer
        // request with orderid=AA77 and both AA flags set to 1.
        Activity screen = openFirstRecord("{\"exchangeType\":32,\"tradedScore\":30,\"trader\":\"张记\",\"orderNo\":\"AA77\",\"createTime\":1700000000}");

        assertTrue(screen instanceof ActivityBounsRecord);
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.url.endsWith(
                "aa/Aagather/bonusChangeAADeliverShow?orderid=AA77&is_aatrade=1&is_aamaster=1&currency=bonus")));
        List<String> texts = AppHost.texts(screen.getWindow().getDecorView());
        // tradedScore 30 is expected with five decimals as 30.00000, and the single payer row,
        // with amount 15 and ZH 2, as 7.50 元.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("物物券消费", "30.00000", "AA77", "张记", "李四", "7.50 元")));
    }

    @Test
    public void anOrdinaryTradeHasNoPayerSection() throws Exception {
        // exchangeType 15 is an ordinary trade: the AA layout stays gone and no payer request is
        // sent at all.
        Activity screen = openFirstRecord("{\"exchangeType\":15,\"tradedScore\":30,\"trader\":\"张记\",\"orderNo\":\"O-1\",\"createTime\":1700000000}");

        assertEquals(View.GONE, screen.findViewById(R.id.ly_aa).getVisibility());
        assertTrue(server.requests().stream().noneMatch(r -> r.url.contains("bonusChangeAADeliverShow")));
    }

    @Test
    public void anInteractionRewardIsPaidByTheSystemAndHasNoOrder() throws Exception {
        // Under list type 4, exchangeType 23 carries no orderNo; score 6 is expected as 6.00000
        // and rich 1.5 as 1.50, with the system named as payer and the order row hidden.
        Activity screen = openFirstRecord(4, "{\"exchangeType\":23,\"score\":6,\"rich\":1.5,\"createTime\":1700000000}");

        List<String> texts = AppHost.texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("互动奖励", "6.00000", "支付方：", "系统", "1.50")));
        assertEquals(View.GONE, screen.findViewById(R.id.layout_orderid).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ly_aa).getVisibility());
    }
}

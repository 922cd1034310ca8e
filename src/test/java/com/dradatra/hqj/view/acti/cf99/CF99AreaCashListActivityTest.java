/*
 * Signs in a CF99 member against canned profile, agency-info and reward-list replies, then opens
 * the personal page. From there it follows the area rewards entry, and from that list the agency
 * info page. The test checks both the text shown and the reward list request.
 */
package com.dradatra.hqj.view.acti.cf99;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.pay.personal.PersonalActivity;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The city-operator rewards, opened from the personal page of an area agency, and its agency info. */
@RunWith(RobolectricTestRunner.class)
public class CF99AreaCashListActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Test
    public void anAreaAgencyOpensItsRewardsAndItsAgencyInfo() throws Exception {
        CF99Member.serve(folder.getRoot(), "ladUser/selectUserById", "{\"code\":200,\"data\":{\"flag\":\"1\",\"groupType\":1}}");
        CF99Member.serve(folder.getRoot(), "ladUser/getAreaAgencyInfo", "{\"code\":200,\"data\":{\"areaName\":\"鼓楼区\","
                + "\"createTime\":\"2026-01-02\",\"accumulativePrice\":88.5}}");
        CF99Member.serve(folder.getRoot(), "ladUser/selectLadUserCashRecordList", "{\"code\":200,\"data\":{\"total\":1,\"rows\":"
                + "[{\"type\":4,\"price\":12.5,\"createTime\":\"2026-12-01\"}]}}");
        CF99Member.signIn(host, folder.getRoot());
        // The personal page is started with the application as its context, not from a current
        // screen.
        host.start(new Intent(RuntimeEnvironment.getApplication(), PersonalActivity.class));

        Activity list = host.tap("rl_cf99_area");
        List<String> texts = AppHost.texts(list.getWindow().getDecorView());
        // The reward's price of 12.5 is expected as ￥12.5000, with four decimals, alongside a
        // fixed label.
        assertTrue(texts.toString(), texts.contains("城市运营人") && texts.contains("￥12.5000"));
        // Paging goes in the query, as the first page of 20, while the JSON body must carry type
        // 4.
        assertTrue(server.requests().stream().anyMatch(r -> r.url.endsWith("selectLadUserCashRecordList?pageNum=1&pageSize=20")
                && r.body.contains("\"type\":4")));

        Activity info = host.tap("tv_area_info");
        assertTrue(info instanceof CF99AreaAgencyInfoActivity);
        assertEquals("鼓楼区", ((TextView) info.findViewById(R.id.tv_area)).getText().toString());
        // The accumulated 88.5 is shown as it is, not padded the way the reward list pads 12.5.
        assertEquals("88.5", ((TextView) info.findViewById(R.id.tv_money)).getText().toString());
    }
}

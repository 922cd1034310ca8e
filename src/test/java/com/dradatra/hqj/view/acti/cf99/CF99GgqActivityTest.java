/*
 * Checks the 广告泉 balance screen: the balance from the account answer, and the reference line built
 * from the advertising answer's createTime and price.
 */
package com.dradatra.hqj.view.acti.cf99;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The 广告泉 balance and its reference price. */
@RunWith(RobolectricTestRunner.class)
public class CF99GgqActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Test
    public void showsTheBalanceAndTheDaysReferencePrice() throws Exception {
        CF99Member.serve(folder.getRoot(), "ladAdvertising/selectLadSysAdvertising", "{\"code\":200,\"data\":{\"createTime\":\"2026-12-01 08:00:00\",\"price\":10}}");
        CF99Member.serve(folder.getRoot(), "ladUser/selectUserAccountById", "{\"code\":200,\"data\":{\"advertisingPrice\":1.23456}}");
        CF99Member.signIn(host, folder.getRoot());

        Activity screen = host.start(new Intent(RuntimeEnvironment.getApplication(), CF99GgqActivity.class));

        // 1.23456 shows as 1.2345: it is cut to four decimals, not rounded.
        assertEquals("1.2345", ((TextView) screen.findViewById(R.id.tv_ggq)).getText().toString());
        // Only the date part of createTime is kept, and the time after the space is dropped.
        assertEquals("2026-12-01参考价值：", ((TextView) screen.findViewById(R.id.tv_time)).getText().toString());
        // The served price 10 appears in brackets as 10.00, with two decimals. The 7.00 in front
        // is not in the served data, so the screen derives it.
        assertEquals("1广告泉兑换7.00元（10.00元）产品", ((TextView) screen.findViewById(R.id.tv_price)).getText().toString());
    }
}

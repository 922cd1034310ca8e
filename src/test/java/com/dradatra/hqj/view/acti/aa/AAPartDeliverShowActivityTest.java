/*
 * Checks the screen for an AA order the user was asked to pay. It loads the order by id, shows the
 * share, the gift and the initiator from currentPayPeo, and lists the other payers from
 * otherPayList. The flag in currentPayPeo chooses between the paid message with the gift and the
 * unpaid message.
 */
package com.dradatra.hqj.view.acti.aa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dradatra.R;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An AA order I was asked to pay. */
@RunWith(RobolectricTestRunner.class)
public class AAPartDeliverShowActivityTest extends BackendTest {

    private final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void prepare() throws Exception {
        SignIn.signIn(host, folder.getRoot());
    }

    /**
     * flag "1" marks the share as paid, and ZH 1.5 is the gift shown in the paid message.
     */
    private static final String ORDER = "{\"code\":49000,\"result\":{\"currentPayPeo\":{\"trealname\":\"李记\","
            + "\"masterrealname\":\"赵六\",\"amount\":\"10\",\"ZH\":\"1.5\",\"flag\":\"1\"},"
            + "\"otherPayList\":[{\"frealname\":\"王五\",\"amount\":\"10\",\"paytime\":\"10:05\"}]}}";

    @Test
    public void showsMyPaidShareWithTheGiftAndTheOtherPayers() throws Exception {
        AA.serve(folder.getRoot(), "aaPartDeliverShow", ORDER);

        Activity screen = host.start(new Intent(app, AAPartDeliverShowActivity.class).putExtra("orderid", "AA88"));

        assertTrue(AA.request(server, "aaPartDeliverShow").url.endsWith("?orderid=AA88&memberid=1001&hash=h-1001"));
        // ZH 1.5 is expected with five decimal places.
        assertEquals("已成功付款,商家赠送RY值 1.50000 个", AA.text(screen, R.id.tv_msg));
        assertEquals("赵六发来的收款单", AA.text(screen, R.id.tv_username));
        // amount 10 is expected as "¥5.00元".
        assertEquals("¥5.00元", AA.text(screen, R.id.tv_od_count));
        assertTrue(AppHost.texts(screen.findViewById(R.id.mylistview)).toString(),
                AppHost.texts(screen.findViewById(R.id.mylistview)).contains("王五"));
    }

    @Test
    public void anUnpaidShareSaysSo() throws Exception {
        // Only the flag changes, so the message switches to the unpaid text with its trailing
        // space.
        AA.serve(folder.getRoot(), "aaPartDeliverShow", ORDER.replace("\"flag\":\"1\"", "\"flag\":\"2\""));

        Activity screen = host.start(new Intent(app, AAPartDeliverShowActivity.class).putExtra("orderid", "AA88"));

        assertEquals("未付款 ", AA.text(screen, R.id.tv_msg));
    }
}

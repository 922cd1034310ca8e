/*
 * Checks the booking-coupon detail screen by clicking a row in its list. The one-record list reply
 * is served, the member signs in and the list starts. The row holding the order number is then
 * found, clicked and followed. The detail screen must show the same amount, trader and order
 * number as the served record.
 */
package com.dradatra.hqj.view.acti.bouns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One booking-coupon record, opened from its row in the list. */
@RunWith(RobolectricTestRunner.class)
public class ShopBounsDetailsActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    /**
     * Searches depth-first from root, children in index order, for the first TextView whose whole
     * text equals text, and returns null when none matches.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aTappedRowShowsItsRecord() throws Exception {
        SignIn.serve(folder.getRoot(), "test.backend.example/wuwuInterface/AppOrg2/bookingScoreList",
                "{\"code\":49000,\"result\":[{\"orderNo\":\"B-1\",\"trader\":\"好又多超市\",\"amount\":\"20\",\"time\":1700000000}]}");
        SignIn.signIn(host, folder.getRoot());
        Activity list = host.start(new Intent(RuntimeEnvironment.getApplication(), ShopBounsListActivity.class));

        View row = find(list.getWindow().getDecorView(), "B-1");
        // The matched TextView itself has no click listener, so the walk climbs parents until it
        // reaches the view that handles the row's click.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity screen = host.follow();

        assertTrue(screen instanceof ShopBounsDetailsActivity);
        // The amount "20" is expected exactly as served, with no decimal formatting.
        assertEquals("20", ((TextView) screen.findViewById(R.id.id_acti_mr_amount)).getText().toString());
        assertEquals("好又多超市", ((TextView) screen.findViewById(R.id.id_acti_mr_trealname)).getText().toString());
        assertEquals("B-1", ((TextView) screen.findViewById(R.id.tv_orderid)).getText().toString());
    }
}

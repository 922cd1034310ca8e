/*
 * Opens a hotel's shop page from canned shop and room replies, reaches the stay calendar through
 * the room list's header, and confirms at once. With no end day chosen, the submit tap is expected
 * to finish the calendar.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.dradatra.R;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stay calendar, opened from a hotel's room list; confirming without an end day closes it unchanged. */
@RunWith(RobolectricTestRunner.class)
public class DateTimeSelectActivityTest extends BackendTest {

    static final String HOST = "shoptest.corp.example/";

    private final AppHost host = new AppHost();

    @Test
    public void theRoomListsHeaderOpensTheCalendarAndConfirmingWithNoEndDayCloses() throws Exception {
        SignIn.serve(folder.getRoot(), HOST + "shop/shopContent.action", "{\"resultCode\":1100,\"resultMsg\":{\"id\":\"h1\","
                + "\"name\":\"如家酒店\",\"memberid\":\"m9\",\"role\":1,\"classify\":2,\"picturelist\":[]}}");
        SignIn.serve(folder.getRoot(), HOST + "shop/shopgoodslist.action", "{\"resultCode\":1100,\"resultMsg\":[{\"key\":\"客房\","
                + "\"value\":[{\"id\":\"r1\",\"name\":\"大床房\",\"oldprice\":200,\"price\":180}]}]}");
        host.toMain();
        MainBusinessActivity.showMainBusiness(host.current(), "h1", "1");
        Activity shop = host.follow();

        // The walk starts at the night count text and climbs through the parents until it finds a
        // view with a click listener, since the handler may sit on a containing view rather than
        // on the text.
        View header = shop.findViewById(R.id.tv_count_night);
        while (!header.hasOnClickListeners()) {
            header = (View) header.getParent();
        }
        header.performClick();
        Activity calendar = host.follow();
        assertTrue(calendar.getClass().getName(), calendar instanceof DateTimeSelectActivity);
        host.tap("btn_submit");

        // isFinishing is true as soon as finish runs, so the check does not need the host to move
        // on.
        assertTrue(calendar.isFinishing());
    }
}

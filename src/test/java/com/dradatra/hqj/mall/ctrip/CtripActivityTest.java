/*
 * Robolectric tests for the travel grid on the home page. A signed-in user gets a grid of 20 tiles
 * whose second tile opens the web screen with its title and address. A user who is not signed in
 * is sent to the login screen instead.
 */
package com.dradatra.hqj.mall.ctrip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.dradatra.R;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.dradatra.hqj.view.acti.bdface.JSWebActivity;
import com.dradatra.hqj.view.acti.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The travel grid from the home page: each tile opens its travel page. */
@RunWith(RobolectricTestRunner.class)
public class CtripActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Test
    public void aTileOpensItsTravelPage() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        host.back();
        // tap returns the activity started by tapping the view with this id name.
        Activity grid = host.tap("icon_ctrip");
        assertTrue(grid.getClass().getName(), grid instanceof CtripActivity);
        RecyclerView tiles = grid.findViewById(R.id.rv_ctrip);
        // The grid is expected to hold exactly 20 tiles.
        assertEquals(20, tiles.getAdapter().getItemCount());

        // Position 1 is the second tile, which must open the page titled "机票". The view holder
        // exists only once the list has been laid out.
        tiles.findViewHolderForAdapterPosition(1).itemView.performClick();
        host.settle();
        // settle runs the pending work, and follow then returns the activity that the click
        // started.
        Activity web = host.follow();

        assertTrue(web.getClass().getName(), web instanceof JSWebActivity);
        assertEquals("机票", web.getIntent().getStringExtra("title"));
        assertEquals("https://t.ctrip.cn/GU6Hhfr", web.getIntent().getStringExtra("url"));
    }

    @Test
    public void withNoUserTheTravelIconAsksForALogin() {
        // The test never signs in, so no user is cached when the icon is tapped.
        host.toMain();

        assertTrue(host.tap("icon_ctrip") instanceof LoginActivity);
    }
}

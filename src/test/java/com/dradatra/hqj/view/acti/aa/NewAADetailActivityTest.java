/*
 * Checks that the AA records screen, started for a signed-in user with no backend replies
 * prepared, builds a tab layout of exactly two tabs with their labels in a fixed order.
 */
package com.dradatra.hqj.view.acti.aa;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;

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

/** The AA records: two tabs. */
@RunWith(RobolectricTestRunner.class)
public class NewAADetailActivityTest extends BackendTest {

    private final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void prepare() throws Exception {
        SignIn.signIn(host, folder.getRoot());
    }

    @Test
    public void showsTheInitiatedAndReceivedTabs() throws Exception {
        Activity screen = host.start(new Intent(app, NewAADetailActivity.class));

        TabLayout tabs = screen.findViewById(R.id.tl_AA);
        assertEquals(2, tabs.getTabCount());
        assertEquals("我发起的", tabs.getTabAt(0).getText().toString());
        assertEquals("我收到的", tabs.getTabAt(1).getText().toString());
    }
}

/*
 * Starts the ad home and inspects the first page of its view pager. The recommend panel must be
 * visible and the ad list hidden. Tapping the panel's ad image must lead to the template ad
 * screen.
 */
package com.dradatra.hqj.view.acti.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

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

/** The ad tab of the ad home: the recommend panel. */
@RunWith(RobolectricTestRunner.class)
public class AdListFragmentTest extends BackendTest {

    /** The ad backend of the test run mode. */
    static final String AD = "adtest.brandcn.example/api/ad/";

    private final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void prepare() throws Exception {
        SignIn.signIn(host, folder.getRoot());
    }

    private String text(Activity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theRecommendPanelOpensATemplateAd() throws Exception {
        Activity screen = host.start(new Intent(app, ADMainActivity.class));
        // Child 0 of the pager is taken as the ad tab, the page shown first.
        View tab = ((ViewGroup) screen.findViewById(R.id.vp_order_list)).getChildAt(0);

        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_recommend).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.rv_ad_list).getVisibility());
        tab.findViewById(R.id.iv_ad_ad).performClick();
        host.settle();

        // Arguments are evaluated left to right, so follow() in the message runs before current()
        // is read; reversing them would check the old screen.
        assertTrue(String.valueOf(host.follow()), host.current() instanceof ADNativeExpressActivity);
    }
}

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
import com.dradatra.host.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BackendServer;

/** The ad tab of the ad home: the recommend panel. */
@RunWith(RobolectricTestRunner.class)
public class AdListFragmentTest {

    /** The ad backend of the test run mode. */
    static final String AD = "adtest.brandcn.example/api/ad/";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private BackendServer server;
    private final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        server = AppHost.backend(folder.getRoot());
        SignIn.signIn(host, folder.getRoot());
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    private String text(Activity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theRecommendPanelOpensATemplateAd() throws Exception {
        Activity screen = host.start(new Intent(app, ADMainActivity.class));
        View tab = ((ViewGroup) screen.findViewById(R.id.vp_order_list)).getChildAt(0);

        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_recommend).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.rv_ad_list).getVisibility());
        tab.findViewById(R.id.iv_ad_ad).performClick();
        host.settle();

        assertTrue(String.valueOf(host.follow()), host.current() instanceof ADNativeExpressActivity);
    }
}

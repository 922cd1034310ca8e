package com.dradatra.hqj.view.acti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.deduction.RechargeActivity;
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

/** Scrolling text: the recharge screen's help shows the bean rules under their title. */
@RunWith(RobolectricTestRunner.class)
public class ScrollTextActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private BackendServer server;
    private final AppHost host = new AppHost();

    @Before
    public void startBackend() throws Exception {
        server = AppHost.backend(folder.getRoot());
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void theRechargeHelpShowsTheBeanRules() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        host.start(new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class));

        ScrollTextActivity text = (ScrollTextActivity) host.tap("iv_help");

        assertEquals("物物豆说明", ((TextView) text.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) text.findViewById(R.id.tv_text)).getText().toString().contains("一、“物物豆”充值规则"));
    }
}

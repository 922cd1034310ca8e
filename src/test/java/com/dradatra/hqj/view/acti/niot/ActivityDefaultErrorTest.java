package com.dradatra.hqj.view.acti.niot;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dradatra.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BackendServer;

/** The error screen a failed trace lookup opens; its image closes it. */
@RunWith(RobolectricTestRunner.class)
public class ActivityDefaultErrorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = AppHost.backend(folder.getRoot());
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void theErrorScreenClosesOnItsImage() {
        AppHost host = new AppHost();
        host.toMain();
        Activity screen = host.start(new Intent(RuntimeEnvironment.getApplication(), ActivityDefaultError.class));

        host.tap("imageView13");

        assertTrue(screen.isFinishing());
    }
}

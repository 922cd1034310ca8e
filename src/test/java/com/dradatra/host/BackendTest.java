package com.dradatra.host;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import standin.BackendServer;

/**
 * A test that serves the backends' replies: a fresh data folder for each test, the stand-in server
 * on it as the app's proxy before the test's own set-up, stopped after the test.
 */
public abstract class BackendTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = AppHost.backend(folder.getRoot());
    }

    @After
    public void stopBackend() {
        server.stop();
    }
}

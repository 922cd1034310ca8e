package com.dradatra.hqj.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dradatra.host.AppHost;
import com.dradatra.host.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.BackendServer;

/** Login: the login reply and the member info are cached and read back as the logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class ToolUserTest {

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
    public void signingInCachesTheUserAndItsSession() throws Exception {
        assertNull(ToolUser.getUserId());

        SignIn.signIn(host, folder.getRoot());

        assertEquals(SignIn.MEMBER_ID, ToolUser.getUserId());
        assertEquals(SignIn.HASH, ToolUser.getHash());
        assertEquals("张三", ToolUser.getRealName());
    }
}

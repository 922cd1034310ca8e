package com.dradatra.hqj.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Login: the login reply and the member info are cached and read back as the logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class ToolUserTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Test
    public void signingInCachesTheUserAndItsSession() throws Exception {
        assertNull(ToolUser.getUserId());

        SignIn.signIn(host, folder.getRoot());

        assertEquals(SignIn.MEMBER_ID, ToolUser.getUserId());
        assertEquals(SignIn.HASH, ToolUser.getHash());
        assertEquals("张三", ToolUser.getRealName());
    }
}

package com.dradatra.hqj.view.acti.niot;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The error screen a failed trace lookup opens; its image closes it. */
@RunWith(RobolectricTestRunner.class)
public class ActivityDefaultErrorTest extends BackendTest {

    @Test
    public void theErrorScreenClosesOnItsImage() {
        AppHost host = new AppHost();
        host.toMain();
        Activity screen = host.start(new Intent(RuntimeEnvironment.getApplication(), ActivityDefaultError.class));

        host.tap("imageView13");

        assertTrue(screen.isFinishing());
    }
}

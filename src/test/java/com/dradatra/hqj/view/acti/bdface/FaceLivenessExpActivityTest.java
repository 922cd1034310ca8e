/*
 * Opens the face enrollment screen through its static show method with the flag false. Without the
 * face service, the screen must show the no-service message, hide the first view of its layout and
 * send no request to any face consumer path.
 */
package com.dradatra.hqj.view.acti.bdface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Enrolling my face: with no face service here the screen says so and uploads nothing. */
@RunWith(RobolectricTestRunner.class)
public class FaceLivenessExpActivityTest extends BackendTest {

    private final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void prepare() throws Exception {
        SignIn.signIn(host, folder.getRoot());
    }

    @Test
    public void withoutTheFaceServiceNothingIsUploaded() throws Exception {
        // Started from the screen the host holds after sign-in; the new screen is reached with
        // follow().
        FaceLivenessExpActivity.show(host.current(), false);
        Activity face = host.follow();

        assertTrue(String.valueOf(face), face instanceof FaceLivenessExpActivity);
        assertTrue(AppHost.texts(face.getWindow().getDecorView()).toString(),
                AppHost.texts(face.getWindow().getDecorView()).contains("人脸识别服务不可用"));
        ViewGroup root = (ViewGroup) ((ViewGroup) face.findViewById(android.R.id.content)).getChildAt(0);
        // The first view of the layout is expected to be gone when no face service can run.
        assertEquals(View.GONE, root.getChildAt(0).getVisibility());
        // Checked over every recorded request, so any upload attempt at all fails the test.
        assertFalse(server.requests().stream().anyMatch(r -> r.url.contains("face/consumer")));
    }
}

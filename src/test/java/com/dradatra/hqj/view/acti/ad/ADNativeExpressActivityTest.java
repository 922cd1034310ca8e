/*
 * Starts the template ad screen where no ad can be loaded, and checks that the last child of its
 * ad container holds no views and that the user gets the no-ad toast.
 */
package com.dradatra.hqj.view.acti.ad;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import org.robolectric.shadows.ShadowToast;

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

/** One template ad. */
@RunWith(RobolectricTestRunner.class)
public class ADNativeExpressActivityTest extends BackendTest {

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
    public void withNoAdToShowTheFrameStaysEmptyAndTheUserIsTold() throws Exception {
        Activity screen = host.start(new Intent(app, ADNativeExpressActivity.class));

        ViewGroup container = screen.findViewById(R.id.ll_ad_container);
        // The ad frame is taken as the container's last child; were the container empty, the index
        // would be -1, getChildAt would return null and the check would fail with a
        // NullPointerException.
        assertEquals(0, ((ViewGroup) container.getChildAt(container.getChildCount() - 1)).getChildCount());
        assertEquals("暂无广告，请稍后再试", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Follows a first launch from the agreement screen into the guide and then out to the main screen.
 * It then launches a fresh host to check that the guide is skipped. cb_agree must be ticked before
 * btn_determine so that the guide opens. Each of the pager's two pages gets one indicator child,
 * and btn_exprience stays invisible until the last page is current. The final launch reaching
 * MainActivity directly shows that the first run's state outlives the first AppHost.
 */
package com.dradatra.hqj.view.acti.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.dradatra.R;
import com.dradatra.hqj.MainActivity;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** First-run guide: two pages with dots, the enter button on the last; the next start skips it. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest extends BackendTest {

    @Test
    public void theGuideShowsOnceAndItsLastPageEntersTheApp() {
        AppHost host = new AppHost();
        host.launch();
        host.tap("cb_agree");
        GuideActivity guide = (GuideActivity) host.tap("btn_determine");
        ViewPager pages = guide.findViewById(R.id.vp_guide);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(2, ((ViewGroup) guide.findViewById(R.id.indicater_layout)).getChildCount());
        assertEquals(View.INVISIBLE, guide.findViewById(R.id.btn_exprience).getVisibility());

        // Selecting page 1, the last of two, makes the enter button visible at once, with no
        // settle needed.
        pages.setCurrentItem(1);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.btn_exprience).getVisibility());
        assertTrue(host.tap("btn_exprience") instanceof MainActivity);

        assertTrue(new AppHost().launch() instanceof MainActivity);
    }
}

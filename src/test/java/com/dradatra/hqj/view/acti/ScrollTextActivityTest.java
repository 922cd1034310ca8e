/*
 * Robolectric test for the scrolling-text screen. A signed-in user opens the recharge screen and
 * taps its help icon. The screen that opens must carry the given title and a text containing the
 * recharge rules heading.
 */
package com.dradatra.hqj.view.acti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.deduction.RechargeActivity;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Scrolling text: the recharge screen's help shows the bean rules under their title. */
@RunWith(RobolectricTestRunner.class)
public class ScrollTextActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Test
    public void theRechargeHelpShowsTheBeanRules() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        // The recharge screen is started directly rather than reached from the home page.
        host.start(new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class));

        // The cast fails if the help icon starts any other activity.
        ScrollTextActivity text = (ScrollTextActivity) host.tap("iv_help");

        assertEquals("物物豆说明", ((TextView) text.findViewById(R.id.tv_title)).getText().toString());
        // Only the opening heading of the rules is checked, so the rest of the text can change
        // freely.
        assertTrue(((TextView) text.findViewById(R.id.tv_text)).getText().toString().contains("一、“物物豆”充值规则"));
    }
}

/*
 * Robolectric tests for the consent dialog shown on launch. The agree button follows the checkbox
 * state. The first clickable link in the dialog text opens the privacy page in the web screen.
 * Cancelling finishes the launch screen and leaves the first-start flag false.
 */
package com.dradatra.hqj.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.view.acti.bdface.JSWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The consent dialog at first start: agreeing needs the box, the policy links open, refusing closes the app. */
@RunWith(RobolectricTestRunner.class)
public class AgreementDialogUtilTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Test
    public void agreeingIsPossibleOnlyWithTheBoxTicked() {
        // launch starts the app fresh for this test, so the consent dialog is open.
        host.launch();
        // The button is looked up once, and its enabled state is read again after each checkbox
        // tap.
        android.view.View agree = AppHost.openDialog().findViewById(R.id.btn_determine);
        assertFalse(agree.isEnabled());

        host.tap("cb_agree");
        assertTrue(agree.isEnabled());
        // A second tap unticks the box and must disable the button again.
        host.tap("cb_agree");
        assertFalse(agree.isEnabled());
    }

    @Test
    public void thePrivacyLinkOpensThePolicyPage() {
        host.launch();
        Dialog dialog = AppHost.openDialog();
        Spanned text = (Spanned) ((TextView) dialog.findViewById(R.id.tv_info)).getText();

        // Calls onClick on the first ClickableSpan in the dialog text, passing the text view as a
        // tap on the link would. That span is expected to be the privacy link.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(dialog.findViewById(R.id.tv_info));
        Activity web = host.follow();

        assertTrue(web.getClass().getName(), web instanceof JSWebActivity);
        // The address must equal the HttpPath constant, so changing the constant does not break
        // the test.
        assertEquals(HttpPath.WELCOME_PRICACY_H5, web.getIntent().getStringExtra("url"));
    }

    @Test
    public void refusingClosesTheApp() {
        Activity welcome = host.launch();

        host.tap("btn_cancel");

        assertTrue(welcome.isFinishing());
        // After refusing, the first-start flag read from the launch screen must be false.
        assertFalse(AgreementDialogUtil.getFirstFlag(welcome));
    }
}

/*
 * Opens the 创值 balance screen for a CF99-bound member with a served account and checks how the
 * balance, the frozen amount and the rules sheet appear. open must serve the account before
 * signing in and starting the screen, because the screen reads the account as it starts.
 */
package com.dradatra.hqj.view.acti.cf99;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The 创值 balance, its frozen part and its rules. */
@RunWith(RobolectricTestRunner.class)
public class CF99CZActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    private Activity open(String account) throws Exception {
        CF99Member.serve(folder.getRoot(), "ladUser/selectUserAccountById", "{\"code\":200,\"data\":" + account + "}");
        CF99Member.signIn(host, folder.getRoot());
        return host.start(new Intent(RuntimeEnvironment.getApplication(), CF99CZActivity.class));
    }

    @Test
    public void showsTheBalanceTheFrozenPartAndTheRules() throws Exception {
        Activity screen = open("{\"creationPrice\":12.34567,\"creationFreezePrice\":500}");

        // 12.34567 shows as 12.3456: it is cut to four decimals, not rounded, since rounding would
        // give 12.3457.
        assertEquals("12.3456", ((TextView) screen.findViewById(R.id.tv_cz)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_freeze).getVisibility());
        // The whole number 500 is shown without decimals, unlike the balance.
        assertEquals("500", ((TextView) screen.findViewById(R.id.tv_freeze)).getText().toString());

        host.tap("iv_help");
        // openDialog is called again on the next line, so the sheet must still be the open dialog.
        assertNotNull("no rules sheet", AppHost.openDialog());
        assertTrue(AppHost.texts(AppHost.openDialog().getWindow().getDecorView()).toString().contains("创值获得、解冻相关规则"));
    }

    @Test
    public void withNothingFrozenTheFreezeRowIsHidden() throws Exception {
        Activity screen = open("{\"creationPrice\":3,\"creationFreezePrice\":0}");

        // The row is INVISIBLE rather than GONE, so it keeps its space in the layout.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.ll_freeze).getVisibility());
    }
}

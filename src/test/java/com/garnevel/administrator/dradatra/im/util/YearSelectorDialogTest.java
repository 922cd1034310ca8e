/*
 * Goes from the main screen through the me page to the IM home and opens the sent-packets tab. It
 * then opens the year dialog, checks its list and picks 2019. The served list reply is empty, so
 * only the year label and the reload request matter.
 */
package com.garnevel.administrator.dradatra.im.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.garnevel.administrator.dradatra.im.ImRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Picking another year on a red-packet record tab reloads that year. */
@RunWith(RobolectricTestRunner.class)
public class YearSelectorDialogTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Test
    public void theYearsRunFromThisOneBackTo2018AndAPickReloadsIt() throws Exception {
        ImRun.signIn(host, folder.getRoot());
        // An empty reply with zero totals, so the tab loads without any records.
        SignIn.serve(folder.getRoot(), ImRun.SHOP + "RedPacketUser/fromidList.action", "{\"resultCode\":100,\"resultMsg\":{"
                + "\"formidMoneyList\":0,\"formidCountList\":0,\"formidList\":[]}}");
        ImRun.tapOnMain(host, "iv_page_me");
        ImRun.tapOnMain(host, "rl_btn_im");
        Activity home = host.tap("tab_rp_send");

        host.tap("tv_year");
        Dialog dialog = AppHost.openDialog();
        ListView years = dialog.findViewById(ImRun.id("list"));
        // There is one row per year from the current year down to 2018 inclusive. A current year
        // three after 2018 gives 4 rows.
        assertEquals(YearSelectorDialog.getCurYear() - 2018 + 1, years.getAdapter().getCount());
        // The first row is the current year as a number, so the list runs newest first.
        assertEquals(YearSelectorDialog.getCurYear(), years.getAdapter().getItem(0));
        // Rows are labelled with the year followed by 年, so the tap looks for 2019年.
        ImRun.tapRow(host, years, "2019年");

        assertTrue(AppHost.texts(home.getWindow().getDecorView()).contains("2019年"));
        // The reload asks for the picked year again, starting from page 0.
        assertTrue(server.requests().toString(), server.requests().toString().contains("fromid="
                + SignIn.MEMBER_ID + "&year=2019&startPage=0"));
    }
}

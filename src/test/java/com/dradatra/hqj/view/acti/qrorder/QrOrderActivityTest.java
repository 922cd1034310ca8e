/*
 * Runs the table-ordering screen for shop s1 at table A3, steps the party size down and up, and
 * checks where submitting leads. The outcome is read in two places: the next started activity's
 * component and extras, and the static fields Global.tables and Global.people.
 */
package com.dradatra.hqj.view.acti.qrorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Ordering at a table: the party size, then the shop's menu. */
@RunWith(RobolectricTestRunner.class)
public class QrOrderActivityTest extends BackendTest {

    @Test
    public void thePartySizeGoesWithTheTableToTheMenu() {
        AppHost host = new AppHost();
        // The main screen is entered first, with no sign-in, before the ordering screen is started
        // on top of it.
        host.toMain();
        host.start(new Intent(RuntimeEnvironment.getApplication(), QrOrderActivity.class).putExtra("id", "s1").putExtra("table", "A3"));

        // At the starting count a minus tap is refused with a toast, so the count stays put, and
        // two plus taps take it to the 3 checked below; the count therefore starts at 1.
        host.tap("iv_goods_minus");
        assertEquals("人数不能少于1人", ShadowToast.getTextOfLatestToast());
        host.tap("iv_goods_add");
        host.tap("iv_goods_add");
        List<String> texts = AppHost.texts(host.current().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("A3") && texts.contains("3"));
        // Clicked on the view directly, and the started intent is then read from the application
        // shadow instead of through host.
        host.current().findViewById(R.id.tv_submit).performClick();

        Intent menu = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(menu.getComponent().getClassName(), menu.getComponent().getClassName().endsWith("MainBusinessActivity"));
        assertTrue(menu.getExtras().toString(), menu.getExtras().toString().contains("s1"));
        // The table and party size are also kept in static Global fields, so they outlive this
        // activity, and any later test in the same JVM sees these values unless it resets them.
        assertEquals("A3", Global.tables);
        assertEquals(3, Global.people);
    }
}

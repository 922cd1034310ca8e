/*
 * Checks the list of shops where the user holds vouchers. One served shop must show with its use
 * button, and clicking the row's tv_show_list view must start the records screen with that shop in
 * a Serializable "item" extra. The started Intent is read from the application's shadow and is not
 * followed, so the test checks what is sent rather than the next screen.
 */
package com.dradatra.hqj.view.acti.takedelivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import java.util.List;

/** The shops where the user holds 提货券. */
@RunWith(RobolectricTestRunner.class)
public class TakeDeliveryMgrActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Before
    public void prepare() throws Exception {
        SignIn.signIn(host, folder.getRoot());
    }

    @Test
    public void theVoucherShopsListAndARowOpensItsRecords() throws Exception {
        SignIn.serve(folder.getRoot(), "shoptest.brand.example/thjapi/userCouponshopList.action", "{\"code\":0,\"data\":{\"isLastPage\":true,"
                + "\"list\":[{\"shopname\":\"绿源农场\",\"shopid\":\"s5\",\"price\":120,\"phone\":\"01088888888\"}]}}");

        host.start(new Intent(RuntimeEnvironment.getApplication(), TakeDeliveryMgrActivity.class));

        List<String> texts = AppHost.texts(host.current().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("绿源农场") && texts.contains("去使用"));
        // findViewById returns the first tv_show_list in the view tree, which here belongs to the
        // only row.
        host.current().findViewById(R.id.tv_show_list).performClick();
        Intent records = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TakeDeliveryOrderListActivity.class.getName(), records.getComponent().getClassName());
        // The shopid s5 from the served row must arrive unchanged in the extra's item.
        assertEquals("s5", ((TakeDeliveryInfoItem) records.getSerializableExtra("item")).getShopid());
    }
}

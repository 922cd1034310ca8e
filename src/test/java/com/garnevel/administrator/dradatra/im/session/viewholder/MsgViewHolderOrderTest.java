/*
 * Receives a custom message of type 2 whose data describes an order, then opens the chat. The card
 * shows the name, the order id, the amount and the state as given. Tapping it starts an intent
 * that carries the order id and resolves to the order detail screen.
 */
package com.garnevel.administrator.dradatra.im.session.viewholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.garnevel.administrator.dradatra.im.ImRun;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.standin.NimStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** An order card received in chat shows the order, and a tap opens the order page. */
@RunWith(RobolectricTestRunner.class)
public class MsgViewHolderOrderTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Test
    public void anOrderCardShowsTheOrderAndOpensItsPage() throws Exception {
        ImRun.signIn(host, folder.getRoot());
        // Type 2 selects the order card. The price is served as the string 12.50.
        NimStore.receiveCustom("shop-ocard2", SessionTypeEnum.P2P, "shop-ocard2", "{\"type\":2,\"data\":{\"id\":\"o7\","
                + "\"name\":\"香蕉\",\"price\":\"12.50\",\"state\":\"待发货\",\"imgUrl\":\"\"}}");
        Activity chat = ImRun.openChat(host, "shop-ocard2");

        List<String> texts = AppHost.texts(chat.getWindow().getDecorView());
        // The amount appears unchanged after the currency sign, and the state text appears as
        // given.
        assertTrue(texts.toString(), texts.contains("香蕉") && texts.contains("订单编号：o7") && texts.contains("订单金额:￥12.50") && texts.contains("待发货"));
        // Tapping the order's name on the card is what opens the order page.
        Intent page = ImRun.tapText(host, chat.getWindow().getDecorView(), "香蕉");
        assertEquals("o7", page.getStringExtra("id"));
        assertEquals("com.dradatra.hqj.view.acti.business.order.OrderDetailActivity",
                page.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName());
    }
}

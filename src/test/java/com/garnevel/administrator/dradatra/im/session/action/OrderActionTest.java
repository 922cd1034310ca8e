/*
 * Stores the partner with extension JSON holding shop id 58 and serves an order list with one
 * order. It then sends that order from the order screen and returns the result to the chat. The
 * sent card keeps the order's id and its state name. The chat shows the order id and the paid
 * amount exactly as the served strings give them.
 */
package com.garnevel.administrator.dradatra.im.session.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.garnevel.administrator.dradatra.im.ImRun;
import com.garnevel.administrator.dradatra.im.session.extension.OrderAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.standin.NimStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The chat's "订单" action sends the picked order as an order card. */
@RunWith(RobolectricTestRunner.class)
public class OrderActionTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Test
    public void thePickedOrderIsSentAsACard() throws Exception {
        ImRun.signIn(host, folder.getRoot());
        NimStore.putUser("shop-ocard", "好店", null, null, "{\"shopid\":\"58\"}");
        // actualpayment is served as the string 9.90 and must appear unchanged after the currency
        // sign.
        SignIn.serve(folder.getRoot(), ImRun.SHOP + "im/qryOrderList.action", "{\"resultCode\":100,\"resultMsg\":{\"list\":"
                + "[{\"id\":\"o2\",\"goodsname\":\"梨\",\"actualpayment\":\"9.90\",\"mainpicture\":\"\",\"statename\":\"已完成\"}],\"total\":1}}");
        Activity chat = ImRun.openChat(host, "shop-ocard");
        ImRun.tapAction(host, "订单");

        // With one order listed, btn_send is tapped without tapping a row first.
        host.tap("btn_send");
        ImRun.returnResult(host, chat);

        List<IMMessage> messages = NimStore.messages("shop-ocard", SessionTypeEnum.P2P);
        OrderAttachment card = (OrderAttachment) messages.get(messages.size() - 1).getAttachment();
        assertEquals("o2", card.getId());
        // The card's state is the served statename text itself.
        assertEquals("已完成", card.getState());
        List<String> texts = AppHost.texts(chat.getWindow().getDecorView());
        // The order-number label ends in a full-width colon and the amount label in an ASCII
        // colon, and both strings must match exactly.
        assertTrue(texts.toString(), texts.contains("订单编号：o2") && texts.contains("订单金额:￥9.90"));
    }
}

/*
 * Stores the partner as a user whose extension JSON holds shop id 56 and serves a goods list with
 * one item. It then opens the goods screen from the chat, sends that item and returns the result
 * to the chat. The sent card is read back from NimStore, and its prices and the chat's text are
 * checked against the served numbers.
 */
package com.garnevel.administrator.dradatra.im.session.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.garnevel.administrator.dradatra.im.ImRun;
import com.garnevel.administrator.dradatra.im.session.extension.GoodsAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.standin.NimStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The chat's "商品" action sends the picked goods as a goods card. */
@RunWith(RobolectricTestRunner.class)
public class GoodsActionTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Test
    public void thePickedGoodsIsSentAsACardWithTheDiscountedPrice() throws Exception {
        ImRun.signIn(host, folder.getRoot());
        // The last argument is the partner's extension JSON, which here holds a shop id.
        NimStore.putUser("shop-card", "好店", null, null, "{\"shopid\":\"56\"}");
        // A single item, with a price of 100 and a discountprice of 20.
        SignIn.serve(folder.getRoot(), ImRun.SHOP + "im/qryGoodsList.action", "{\"resultCode\":100,\"resultMsg\":{\"list\":"
                + "[{\"id\":\"g2\",\"goodsname\":\"梨\",\"price\":100,\"discountprice\":20,\"mainpicture\":\"\"}],\"total\":1}}");
        Activity chat = ImRun.openChat(host, "shop-card");
        ImRun.tapAction(host, "商品");

        // With one item listed, btn_send is tapped without tapping a row first.
        host.tap("btn_send");
        // The card reaches the chat only after the goods screen's result is handed back.
        ImRun.returnResult(host, chat);

        List<IMMessage> messages = NimStore.messages("shop-card", SessionTypeEnum.P2P);
        GoodsAttachment card = (GoodsAttachment) messages.get(messages.size() - 1).getAttachment();
        assertEquals("g2", card.getGoodid());
        // The card price is price minus discount, 100 - 20 = 80. The old price keeps the list
        // price of 100.
        assertEquals(80, card.getPrice(), 0.001);
        assertEquals(100, card.getOldPrice(), 0.001);
        List<String> texts = AppHost.texts(chat.getWindow().getDecorView());
        // The chat shows the discount with two decimals: 20 becomes 20.00.
        assertTrue(texts.toString(), texts.contains("梨") && texts.contains("物物豆最高可抵扣20.00"));
    }
}

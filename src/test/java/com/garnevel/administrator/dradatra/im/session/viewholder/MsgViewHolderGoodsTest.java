/*
 * Receives a custom message of type 1 whose data describes goods, then opens the chat. It checks
 * the rendered card and the intent that a tap on the card starts. The deduction shown is worked
 * out from the two prices. The tap's intent carries the goods id and resolves to the goods detail
 * screen.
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

/** A goods card received in chat shows the goods, and a tap opens the goods page. */
@RunWith(RobolectricTestRunner.class)
public class MsgViewHolderGoodsTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Test
    public void aGoodsCardShowsTheGoodsAndOpensItsPage() throws Exception {
        ImRun.signIn(host, folder.getRoot());
        // Type 1 selects the goods card. The data gives a price of 12.5 and an oldPrice of 15.
        NimStore.receiveCustom("shop-gcard", SessionTypeEnum.P2P, "shop-gcard", "{\"type\":1,\"data\":{\"shopid\":\"55\","
                + "\"goodid\":\"g9\",\"name\":\"香蕉\",\"price\":12.5,\"oldPrice\":15,\"imgUrl\":\"\"}}");
        Activity chat = ImRun.openChat(host, "shop-gcard");

        List<String> texts = AppHost.texts(chat.getWindow().getDecorView());
        // The deduction is oldPrice minus price, 15 - 12.5, shown as 2.50. The old price is shown
        // as 15.0.
        assertTrue(texts.toString(), texts.contains("香蕉") && texts.contains("物物豆最高可抵扣2.50") && texts.contains("￥15.0"));
        // Tapping the goods name on the card is what opens the goods page.
        Intent page = ImRun.tapText(host, chat.getWindow().getDecorView(), "香蕉");
        assertEquals("g9", page.getStringExtra("id"));
        assertEquals("com.dradatra.hqj.view.acti.business.goodsdetail.GoodsDetailActivity",
                page.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName());
    }
}

/*
 * Tests the map goods search, started directly with search term 苹果 after prepare moves the host to
 * main. search starts the screen and returns every text it shows. The queryGoodsAllList reply
 * decides the content: items under goodsall are listed, and when goodsall is empty the items under
 * nogoods are shown instead.
 */
package com.dradatra.hqj.view.acti.shop.map;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A goods search on the map: the goods found, or recommendations when none are. */
@RunWith(RobolectricTestRunner.class)
public class GoodsSeachMapActivityTest extends BackendTest {

    /**
     * The one goods endpoint both tests serve.
     */
    private static final String LIST = "shoptest.corp.example/goods/queryGoodsAllList.action";

    private final AppHost host = new AppHost();

    @Before
    public void prepare() throws Exception {
        host.toMain();
    }

    /**
     * Starting and reading happen together, so the texts are those on screen right after the
     * start.
     */
    private List<String> search() {
        host.start(new Intent(RuntimeEnvironment.getApplication(), GoodsSeachMapActivity.class).putExtra("search", "苹果"));
        return AppHost.texts(host.current().getWindow().getDecorView());
    }

    @Test
    public void theGoodsFoundAreListed() throws Exception {
        SignIn.serve(folder.getRoot(), LIST, "{\"code\":0,\"result\":{\"goodsall\":[{\"id\":\"g1\",\"name\":\"红富士苹果\","
                + "\"oldprice\":9.9,\"salenum\":12,\"address\":\"新发地\",\"distance\":2}]}}");

        List<String> texts = search();

        // Only the endpoint is checked in the request, not its parameters.
        assertTrue(server.requests().toString(), server.requests().toString().contains("queryGoodsAllList.action?"));
        // salenum 12 renders as 已售12.
        assertTrue(texts.toString(), texts.contains("红富士苹果") && texts.contains("已售12"));
    }

    @Test
    public void noGoodsFoundShowsTheRecommendations() throws Exception {
        // goodsall is empty while nogoods holds one item, the case where the screen shows
        // recommendations.
        SignIn.serve(folder.getRoot(), LIST, "{\"code\":0,\"result\":{\"goodsall\":[],\"nogoods\":[{\"id\":\"g2\",\"name\":\"香蕉\","
                + "\"oldprice\":5,\"salenum\":3,\"address\":\"新发地\",\"distance\":1}]}}");

        List<String> texts = search();

        // The nogoods item's name appears on screen.
        assertTrue(texts.toString(), texts.contains("香蕉"));
    }
}

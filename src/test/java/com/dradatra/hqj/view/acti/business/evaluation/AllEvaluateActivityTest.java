/*
 * Follows the route from a goods page to all its reviews. The goods and comment replies are
 * served, the main page opens, the goods page is started for g1 and followed, and then the review
 * area is tapped. The review screen's tab counts come from the comment reply's totals, and its
 * list comes from evaluateList.
 */
package com.dradatra.hqj.view.acti.business.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.goodsdetail.GoodsDetailActivity;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** All reviews of a goods item, opened from its page: the tab counts and the reviews. */
@RunWith(RobolectricTestRunner.class)
public class AllEvaluateActivityTest extends BackendTest {

    /**
     * The shop backend prefix shared by both served replies.
     */
    static final String HOST = "shoptest.corp.example/";

    private final AppHost host = new AppHost();

    @Test
    public void theGoodsPageOpensAllReviewsWithTheirCounts() throws Exception {
        // On this backend, code 100 marks a successful reply.
        SignIn.serve(folder.getRoot(), HOST + "goods/goodsContent.action", "{\"code\":100,\"result\":{\"goodsid\":\"g1\","
                + "\"shopid\":\"s1\",\"NAME\":\"红烧肉\",\"oldprice\":20,\"classify\":1,\"role\":1}}");
        SignIn.serve(folder.getRoot(), HOST + "comment/goodsComment.action", "{\"code\":100,\"result\":{\"total\":3,"
                + "\"photo\":1,\"bad\":0,\"evaluateList\":[{\"id\":\"e1\",\"username\":\"小李\",\"content\":\"不错\",\"mark\":4.5}]}}");
        host.toMain();
        // show starts the goods page from the current main screen, and follow returns it once it
        // is running.
        GoodsDetailActivity.show(host.current(), "g1");
        host.follow();

        Activity screen = host.tap("evaluate_layout");

        assertTrue(screen.getClass().getName(), screen instanceof AllEvaluateActivity);
        // total 3 is expected as (3) and photo 1 as (1).
        assertEquals("(3)", ((TextView) screen.findViewById(R.id.all_count)).getText().toString());
        assertEquals("(1)", ((TextView) screen.findViewById(R.id.photo_count)).getText().toString());
        assertTrue(AppHost.texts(screen.getWindow().getDecorView()).contains("不错"));
    }
}

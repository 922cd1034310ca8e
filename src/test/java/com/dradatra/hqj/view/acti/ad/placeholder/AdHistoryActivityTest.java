/*
 * Reaches the history screen from the ad home's history icon with one history entry prepared. It
 * checks the paged request and that the entry's title is listed. It then clicks the entry and
 * checks that the ad article screen opens carrying that item.
 */
package com.dradatra.hqj.view.acti.ad.placeholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.dradatra.hqj.view.acti.ad.ADMainActivity;
import com.dradatra.hqj.view.acti.ad.AdInfoActivity;
import com.dradatra.hqj.view.acti.ad.bean.AdListItem;

import android.app.Activity;
import android.app.Application;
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

/** Ad browsing history. */
@RunWith(RobolectricTestRunner.class)
public class AdHistoryActivityTest extends BackendTest {

    /** The ad backend of the test run mode. */
    static final String AD = "adtest.brandcn.example/api/ad/";

    private final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void prepare() throws Exception {
        SignIn.signIn(host, folder.getRoot());
    }

    private String text(Activity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheAdsISawAndOpensOne() throws Exception {
        SignIn.serve(folder.getRoot(), AD + "getAdHistory", "{\"code\":200,\"data\":{\"total\":1,\"list\":[{\"id\":\"ad5\","
                + "\"adtitle\":\"冬季特卖\",\"adtype\":1,\"updateBy\":\"李记\",\"onlinetime\":\"2026-12-01\"}]}}");
        host.start(new Intent(app, ADMainActivity.class));

        Activity screen = host.tap("iv_history");

        assertTrue(String.valueOf(screen), screen instanceof AdHistoryActivity);
        // The first page of ten entries is requested for user 1001.
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.url.contains("getAdHistory?userid=1001&pageNum=1&pageSize=10")));
        RecyclerView list = screen.findViewById(R.id.rv_ad_list);
        assertTrue(AppHost.texts(list).toString(), AppHost.texts(list).contains("冬季特卖"));
        // findViewHolderForAdapterPosition returns null for a row not laid out, so this click
        // relies on the list having bound row 0.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item).performClick();
        host.settle();
        Activity next = host.follow();
        assertTrue(String.valueOf(next), next instanceof AdInfoActivity);
        // The item arrives as a Serializable extra and must keep the id ad5 from the history
        // reply.
        assertEquals("ad5", ((AdListItem) next.getIntent().getSerializableExtra("adListItem")).getId());
    }
}

package com.dradatra.hqj.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity.MainBusinessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Union activities from the "me" page, an activity's coupons, and using a claimed one. */
@RunWith(RobolectricTestRunner.class)
public class UnionActivityListActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    private Activity openActivities(String reply) throws Exception {
        SignIn.serve(folder.getRoot(), "test.platform.example/coupon/activity/getActivityByUserId", reply);
        SignIn.signIn(host, folder.getRoot());
        host.back();
        host.tap("iv_page_me");
        return host.tap("ll_btn_union");
    }

    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void anActivityOpensItsCouponsAndAClaimedOneOpensTheShop() throws Exception {
        SignIn.serve(folder.getRoot(), "test.platform.example/coupon/activity/getActivityCouponByUserId", UnionCouponDialogTest.coupons(1)
                .replace("\"curstate\":0", "\"curstate\":1"));
        Activity activities = openActivities("{\"code\":49000,\"result\":{\"total\":1,\"activity\":[{\"id\":\"a7\","
                + "\"activityName\":\"春季联盟\",\"duration\":\"3月\",\"end\":\"2026-04-01\"}]}}");
        assertTrue(activities.getClass().getName(), activities instanceof UnionActivityListActivity);
        List<String> texts = AppHost.texts(activities.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("联盟活动") && texts.contains("春季联盟"));

        recycler(activities.getWindow().getDecorView()).findViewHolderForAdapterPosition(0).itemView.performClick();
        host.settle();
        Activity coupons = host.follow();
        assertTrue(coupons.getClass().getName(), coupons instanceof UnionCouponListActivity);
        assertTrue(AppHost.texts(coupons.getWindow().getDecorView()).contains("春季联盟"));
        assertTrue(server.requests().toString().contains("getActivityCouponByUserId?userId=" + SignIn.MEMBER_ID + "&activityId=a7"));

        Activity shop = host.tap("tv_coupon_action");
        assertTrue(shop.getClass().getName(), shop instanceof MainBusinessActivity);
        assertEquals("m9", shop.getIntent().getStringExtra("id"));
    }

    @Test
    public void aFailedLoadShowsTheServersMessage() throws Exception {
        openActivities("{\"code\":10020,\"msg\":\"活动已下线\"}");

        assertEquals("活动已下线", ShadowToast.getTextOfLatestToast());
    }
}

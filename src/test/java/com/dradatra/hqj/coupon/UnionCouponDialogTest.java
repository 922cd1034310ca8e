/*
 * Robolectric tests for the coupons offered after a payment. finishAPayment registers a canned
 * reply for the push-coupon lookup, signs in, and opens the payment result screen for shop m9. It
 * then taps "完成" and hands the main screen a new intent. Each test then checks what the main
 * screen shows: the dialog, a claimed coupon, the "more" list, or no dialog at all. Assertions
 * read the requests that the inherited `server` recorded, and the canned replies are files under
 * the inherited `folder`.
 */
package com.dradatra.hqj.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.dradatra.hqj.MainActivity;
import com.dradatra.hqj.view.acti.order.OrderPayResurtActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The union coupons pushed after a payment: the dialog on the "me" tab, claiming, and "more". */
@RunWith(RobolectricTestRunner.class)
public class UnionCouponDialogTest extends BackendTest {

    /**
     * Drives the activities of one test. JUnit makes a new test instance per test, so no screen
     * state carries over between tests.
     */
    private final AppHost host = new AppHost();

    /**
     * Builds a coupon reply with `count` coupons that all belong to merchant m9 and activity a7.
     * Ids run from 41 to 40+count and names end in 1 to count. For example, coupons(2) yields ids
     * 41 and 42 with total 2, and coupons(0) yields an empty array with total 0.
     */
    static String coupons(int count) {
        StringBuilder list = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            // A comma goes only before the second and later entries, so the array stays valid JSON
            // for any count.
            list.append(i > 1 ? "," : "").append("{\"id\":").append(40 + i).append(",\"couponName\":\"联盟券").append(i)
                    .append("\",\"price\":\"5\",\"curstate\":0,\"minPrice\":50,\"rate\":20,\"limit\":\"联盟商家\",\"merchantId\":\"m9\"}");
        }
        // `total` echoes `count`. The activity id a7 and name set here are what the "more" test
        // later expects in the list request and on the list screen.
        return "{\"code\":49000,\"result\":{\"total\":" + count + ",\"activityId\":\"a7\",\"activityName\":\"春季联盟\",\"coupon\":["
                + list + "]}}";
    }

    /** Signs in, then taps "完成" on the payment result of a payment at shop m9. */
    private void finishAPayment(String push) throws Exception {
        // The reply is registered before signing in and before the payment, so it is already there
        // whenever the lookup is sent.
        SignIn.serve(folder.getRoot(), "test.platform.example/coupon/activity/getCouponByPush", push);
        SignIn.signIn(host, folder.getRoot());
        // The main screen left after signing in is kept so that the new intent can be delivered to
        // that same instance at the end.
        Activity main = host.back();
        // The `shopid` extra m9 is the value the first test expects as `merchantId` in the lookup
        // URL.
        Activity result = host.start(new Intent(RuntimeEnvironment.getApplication(), OrderPayResurtActivity.class)
                .putExtra("orderid", "o1").putExtra("shopid", "m9").putExtra("shopname", "小店").putExtra("price", "60"));
        // byText returns null when no view has exactly this text, so a renamed button fails here
        // with a NullPointerException.
        byText(result.getWindow().getDecorView(), "完成").performClick();
        // The tests only make assertions after this call, so the coupon lookup and the dialog are
        // expected to be in place once the main screen has handled the new intent.
        host.newIntent(main);
    }

    /**
     * Depth-first, pre-order search that returns the first TextView whose whole text equals
     * `text`, or null. contentEquals compares any CharSequence, so styled text matches too.
     * Visibility is not checked.
     */
    private static View byText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void afterAPaymentTheShopsUnionCouponsShowOnTheMeTab() throws Exception {
        finishAPayment(coupons(2));

        assertTrue(host.current() instanceof MainActivity);
        // The main screen must land on its "me" page, read from the ViewPager's current item.
        assertEquals(MainActivity.PAGE_ME, ((ViewPager) host.current().findViewById(R.id.viewpage)).getCurrentItem());
        // The request list is the failure message, so a mismatch shows every URL that was actually
        // sent.
        assertTrue(server.requests().toString(), server.requests().toString().contains("getCouponByPush?userId=" + SignIn.MEMBER_ID + "&merchantId=m9"));
        Dialog dialog = AppHost.openDialog();
        assertNotNull("no dialog open", dialog);
        List<String> texts = AppHost.texts(dialog.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("联盟券1") && texts.contains("联盟券2"));
        // With two coupons the "more" link is not shown. Compare the four-coupon test below, where
        // it is tapped.
        assertFalse(dialog.findViewById(R.id.tv_coupon_more).isShown());
    }

    @Test
    public void claimingInTheDialogMarksTheCouponForUse() throws Exception {
        // The claim reply is registered before the payment, as with the lookup reply.
        SignIn.serve(folder.getRoot(), "test.platform.example/coupon/app/addReceive", "{\"code\":49000}");
        finishAPayment(coupons(1));

        // coupons(1) gives a single action button in the dialog, so tapping by id is unambiguous.
        host.tap("tv_coupon_action");

        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // receiveId 41 is the id of the only coupon from coupons(1), that is 40 + 1.
        assertTrue(server.requests().toString().contains("addReceive?userId=" + SignIn.MEMBER_ID + "&receiveId=41"));
        // The dialog is fetched again after the claim, and its action text must now read "立即使用".
        assertTrue(AppHost.texts(AppHost.openDialog().getWindow().getDecorView()).contains("立即使用"));
    }

    @Test
    public void moreThanThreeCouponsShowThreeAndMoreOpensTheActivitysList() throws Exception {
        // The activity list is served the same four coupons, so its adapter is expected to hold
        // all 4 while the dialog shows fewer.
        SignIn.serve(folder.getRoot(), "test.platform.example/coupon/activity/getActivityCouponByUserId", coupons(4));
        finishAPayment(coupons(4));
        Dialog dialog = AppHost.openDialog();
        // The fourth coupon, named with the suffix 4, must not appear in the dialog.
        assertFalse(AppHost.texts(dialog.getWindow().getDecorView()).contains("联盟券4"));

        Activity list = host.tap("tv_coupon_more");

        assertTrue(list.getClass().getName(), list instanceof UnionCouponListActivity);
        List<String> texts = AppHost.texts(list.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("春季联盟") && texts.contains("联盟券1"));
        assertEquals(4, ((UnionCouponListActivity) list).getAdapter().getData().size());
        // activityId a7 comes from the push reply built by coupons(4).
        assertTrue(server.requests().toString().contains("getActivityCouponByUserId?userId=" + SignIn.MEMBER_ID + "&activityId=a7"));
    }

    @Test
    public void noPushedCouponsShowNoDialog() throws Exception {
        // A reply with total 0 and no coupon array at all.
        finishAPayment("{\"code\":49000,\"result\":{\"total\":0}}");

        assertTrue(host.current() instanceof MainActivity);
        // instanceof is false for null and for any other kind of dialog, so this only rules out a
        // coupon dialog.
        assertFalse(AppHost.openDialog() instanceof UnionCouponDialog);
    }
}

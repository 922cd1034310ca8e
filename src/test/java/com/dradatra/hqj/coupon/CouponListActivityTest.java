package com.dradatra.hqj.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** My coupons: the four tabs from the "me" page, claiming, the detail screen and the rule dialog. */
@RunWith(RobolectricTestRunner.class)
public class CouponListActivityTest extends BackendTest {

    static final String COUPON = "{\"id\":31,\"couponName\":\"满百减十\",\"price\":\"10\",\"typeName\":\"店铺券\","
            + "\"preferenceType\":\"元\",\"curstate\":%d,\"duration\":\"2026.01.01-2026.12.31\",\"minPrice\":100,"
            + "\"couponNum\":\"x1\",\"limit\":\"本店\",\"merchantId\":\"m9\",\"receiveText\":\"已领50张\"}";

    private final AppHost host = new AppHost();

    private Activity openCoupons(String platformList) throws Exception {
        SignIn.serve(folder.getRoot(), "test.platform.example/coupon/app/getCouponByOngoing", platformList);
        SignIn.signIn(host, folder.getRoot());
        host.back();
        host.tap("iv_page_me");
        return host.tap("rl_btn_coupon");
    }

    private static String list(int curstate) {
        return "{\"code\":49000,\"result\":{\"total\":1,\"coupon\":[" + String.format(COUPON, curstate) + "]}}";
    }

    @Test
    public void theMePageOpensMyCouponsWithThePlatformCoupons() throws Exception {
        Activity screen = openCoupons(list(0));

        assertTrue(screen.getClass().getName(), screen instanceof CouponListActivity);
        List<String> texts = AppHost.texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("满百减十") && texts.contains("立即领取") && texts.contains("满100元可用"));
        assertTrue(server.requests().toString(), server.requests().toString().contains("getCouponByOngoing?userId=" + SignIn.MEMBER_ID));
    }

    @Test
    public void claimingACouponSendsItsIdAndRemovesTheRow() throws Exception {
        SignIn.serve(folder.getRoot(), "test.platform.example/coupon/app/addReceive", "{\"code\":49000,\"msg\":\"ok\"}");
        Activity screen = openCoupons(list(0));

        host.tap("tv_coupon_action");

        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().toString(), server.requests().toString().contains("addReceive?userId=" + SignIn.MEMBER_ID + "&receiveId=31"));
        assertFalse(AppHost.texts(screen.getWindow().getDecorView()).contains("满百减十"));
    }

    @Test
    public void aRefusedClaimShowsTheServersMessageAndKeepsTheRow() throws Exception {
        SignIn.serve(folder.getRoot(), "test.platform.example/coupon/app/addReceive", "{\"code\":10020,\"msg\":\"已领完\"}");
        Activity screen = openCoupons(list(0));

        host.tap("tv_coupon_action");

        assertEquals("已领完", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.texts(screen.getWindow().getDecorView()).contains("满百减十"));
    }

    @Test
    public void tappingACouponOpensItsDetail() throws Exception {
        openCoupons(list(0));

        Activity detail = host.tap("ll_info");

        assertTrue(detail.getClass().getName(), detail instanceof CouponDetailsActivity);
        List<String> texts = AppHost.texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("满百减十") && texts.contains("已领50张") && texts.contains("满100元可用"));
    }

    @Test
    public void noCouponsShowTheEmptyView() throws Exception {
        Activity screen = openCoupons("{\"code\":49000,\"result\":{\"total\":0}}");

        assertTrue(AppHost.texts(screen.getWindow().getDecorView()).toString(),
                AppHost.texts(screen.getWindow().getDecorView()).contains("暂无数据"));
    }

    @Test
    public void oneCouponShortOfTheTotalAsksForTheNextPage() throws Exception {
        openCoupons(list(0).replace("\"total\":1", "\"total\":2"));

        assertTrue(server.requests().toString(), server.requests().toString().contains("getCouponByOngoing?userId=" + SignIn.MEMBER_ID + "&page=2"));
    }

    @Test
    public void theInfoIconShowsTheCouponRules() throws Exception {
        openCoupons(list(0));

        host.tap("iv_info");

        Dialog dialog = AppHost.openDialog();
        assertNotNull("no dialog open", dialog);
        assertNotNull(dialog.findViewById(com.dradatra.R.id.iv_close));
    }
}

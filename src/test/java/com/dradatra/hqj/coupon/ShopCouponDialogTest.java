package com.dradatra.hqj.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.dradatra.hqj.view.acti.pay.PayNormolActivity2;
import com.dradatra.hqj.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A shop's coupons on the payment screen of a scanned seller: listed, and claimed in place. */
@RunWith(RobolectricTestRunner.class)
public class ShopCouponDialogTest extends BackendTest {

    private final AppHost host = new AppHost();

    /** Scans seller s8's code from the home page and opens its coupons on the payment screen. */
    private Dialog openShopCoupons() throws Exception {
        SignIn.serve(folder.getRoot(), "test.backend.example/wuwuInterface/Api/getMemberInfo",
                "{\"code\":49000,\"result\":{\"memberid\":\"s8\",\"realname\":\"小店\",\"zh\":\"9\",\"role\":\"3\"}}");
        SignIn.serve(folder.getRoot(), "test.platform.example/coupon/app/getCouponByMerchant", "{\"code\":49000,\"result\":{\"total\":1,\"coupon\":["
                + String.format(CouponListActivityTest.COUPON, 0) + "]}}");
        SignIn.signIn(host, folder.getRoot());
        Activity main = host.back();
        host.tap("id_btn_pay");
        shadowOf(main).receiveResult(new Intent(main, CaptureActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("scan_result", "http://pay.example/s?u=1").putExtra("code_type", "0"));
        host.settle();
        assertTrue(host.follow() instanceof PayNormolActivity2);
        host.tap("coupon_tv");
        return AppHost.openDialog();
    }

    @Test
    public void theShopsCouponsAreListed() throws Exception {
        Dialog dialog = openShopCoupons();

        assertTrue(String.valueOf(dialog), dialog instanceof ShopCouponDialog);
        List<String> texts = AppHost.texts(dialog.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("满百减十") && texts.contains("立即领取"));
        assertTrue(server.requests().toString().contains("getCouponByMerchant?userId=" + SignIn.MEMBER_ID + "&merchantId=s8&page=1"));
    }

    @Test
    public void aClaimedCouponShowsAsClaimed() throws Exception {
        SignIn.serve(folder.getRoot(), "test.platform.example/coupon/app/addReceive", "{\"code\":49000}");
        Dialog dialog = openShopCoupons();

        host.tap("tv_coupon_action");

        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().toString().contains("addReceive?userId=" + SignIn.MEMBER_ID + "&receiveId=31"));
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains("已领取"));
    }
}

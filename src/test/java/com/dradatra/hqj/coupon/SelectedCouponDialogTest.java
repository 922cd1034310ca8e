package com.dradatra.hqj.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.dradatra.hqj.view.acti.pay.PayNormolActivity2;
import com.dradatra.hqj.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Picking a coupon for a payment to a scanned seller: the coupons for the amount, the pick, and its saving. */
@RunWith(RobolectricTestRunner.class)
public class SelectedCouponDialogTest extends BackendTest {

    private final AppHost host = new AppHost();

    /** Scans seller s8's code from the home page and waits on the payment screen with its deduction panel. */
    private Activity payTheSeller() throws Exception {
        SignIn.serve(folder.getRoot(), "test.backend.example/wuwuInterface/Api/getMemberInfo",
                "{\"code\":49000,\"result\":{\"memberid\":\"s8\",\"realname\":\"小店\",\"zh\":\"9\",\"role\":\"3\"}}");
        SignIn.serve(folder.getRoot(), "test.platform.example/wuwuInterface/Api/getMerchantInfoById", "{\"code\":49000,\"result\":{\"discount\":\"10\"}}");
        SignIn.serve(folder.getRoot(), "shoptest.brand.example/thjapi/queryBalance.action", "{\"code\":0,\"data\":{\"wuwuMap\":{\"balance\":0}}}");
        SignIn.signIn(host, folder.getRoot());
        Activity main = host.back();
        host.tap("id_btn_pay");
        shadowOf(main).receiveResult(new Intent(main, CaptureActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("scan_result", "http://pay.example/s?u=1").putExtra("code_type", "0"));
        host.settle();
        Activity pay = host.follow();
        assertTrue(pay instanceof PayNormolActivity2);
        return pay;
    }

    @Test
    public void thePickedCouponsSavingIsShown() throws Exception {
        SignIn.serve(folder.getRoot(), "test.platform.example/coupon/app/getUserCouponByPrice", "{\"code\":49000,\"result\":{\"total\":1,\"receive\":["
                + String.format(CouponListActivityTest.COUPON, 1) + "]}}");
        Activity pay = payTheSeller();
        ((EditText) pay.findViewById(R.id.id_edit_number)).setText("200");
        host.settle();

        host.tap("rl_coupon");
        Dialog dialog = AppHost.openDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof SelectedCouponDialog);
        String body = server.requests().stream().filter(r -> r.url.endsWith("getUserCouponByPrice")).findFirst().get().body;
        assertTrue(body, body.contains("merchantId=s8") && body.contains("price=200.0"));
        host.tap("ll_coupon");
        host.tap("tv_confim");

        assertEquals("优惠¥10元", ((TextView) pay.findViewById(R.id.tv_coupon_money)).getText().toString());
    }

    @Test
    public void noCouponsForTheAmountSaySo() throws Exception {
        SignIn.serve(folder.getRoot(), "test.platform.example/coupon/app/getUserCouponByPrice", "{\"code\":49000,\"result\":{\"total\":0}}");
        Activity pay = payTheSeller();
        ((EditText) pay.findViewById(R.id.id_edit_number)).setText("200");
        host.settle();

        host.tap("rl_coupon");

        assertTrue(ShadowToast.showedToast("无可用优惠券"));
    }

    @Test
    public void withNoAmountNoCouponsAreOffered() throws Exception {
        payTheSeller();

        host.tap("rl_coupon");

        assertEquals("请先确认支付金额", ShadowToast.getTextOfLatestToast());
    }
}

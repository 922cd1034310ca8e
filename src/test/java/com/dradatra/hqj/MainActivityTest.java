package com.dradatra.hqj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.dradatra.R;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.dradatra.hqj.view.acti.aa.AcceptFundraisingActivity;
import com.dradatra.hqj.view.acti.bdface.JSWebActivity;
import com.dradatra.hqj.view.acti.business.goodsdetail.GoodsDetailActivity;
import com.dradatra.hqj.view.acti.business.shopcart.ShopCartActivity;
import com.dradatra.hqj.view.acti.pay.PayNormolActivity2;
import com.dradatra.hqj.view.acti.qrorder.QrOrderActivity;
import com.dradatra.hqj.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import standin.BackendServer;

/** The main screen: its tabs, the cart icon, deep links, the GPS prompt, back, and the routing of scan results. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    /** Signs in, taps the home page's scan button and hands MainActivity what the scanner read. */
    private Activity scan(String result, String codeType) throws Exception {
        return scan(SignIn.USER, result, codeType);
    }

    private Activity scan(String user, String result, String codeType) throws Exception {
        SignIn.signIn(host, folder.getRoot(), user);
        Activity main = host.back();
        assertTrue(host.tap("id_btn_pay") instanceof CaptureActivity);
        shadowOf(main).receiveResult(new Intent(main, CaptureActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("scan_result", result).putExtra("code_type", codeType));
        host.settle();
        return host.follow();
    }

    @Test
    public void theTabsSwitchThePages() {
        Activity main = host.toMain();

        host.tap("iv_page_me");
        ViewPager pages = main.findViewById(R.id.viewpage);
        assertEquals(4, pages.getCurrentItem());
        host.tap("shop_car");
        assertEquals(2, pages.getCurrentItem());
    }

    @Test
    public void theServersHolidayIconsDressTheTabs() throws Exception {
        SignIn.serve(folder.getRoot(), "shoptest.corp.example/system/icon.action", "{\"code\":200,\"result\":{\"barBg\":\"bg.png\","
                + "\"icons\":[\"i.png\",\"i.png\",\"i.png\",\"i.png\",\"i.png\"],\"selectedIcons\":[\"s.png\",\"s.png\",\"s.png\",\"s.png\",\"s.png\"]}}");
        byte[] png = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
        for (String name : new String[]{"bg.png", "i.png", "s.png"}) {
            java.io.File file = new java.io.File(folder.getRoot(), "images.example/" + name);
            file.getParentFile().mkdirs();
            java.nio.file.Files.write(file.toPath(), png);
        }

        Activity main = host.toMain();

        assertTrue(server.requests().toString(), server.requests().toString().contains("http://images.example/s.png"));
        android.widget.ImageView home = main.findViewById(R.id.iv_page_home);
        assertEquals(1, ((android.graphics.drawable.BitmapDrawable) home.getDrawable()).getBitmap().getWidth());
        assertTrue(main.findViewById(R.id.tab_bg).getBackground() instanceof android.graphics.drawable.BitmapDrawable);
    }

    @Test
    public void theCartIconOpensTheCart() {
        host.toMain();

        assertTrue(host.tap("iv_shopcart") instanceof ShopCartActivity);
    }

    @Test
    public void aGoodsLinkOpensTheGoods() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("wuwumap://app.hqj/goodsDetail?id=g5"));
        link.setComponent(link.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));

        host.start(link);
        Activity screen = host.follow();

        assertTrue(screen.getClass().getName(), screen instanceof GoodsDetailActivity);
        assertEquals("g5", screen.getIntent().getStringExtra("id"));
    }

    @Test
    public void withLocationOffTheGpsPromptLeadsToTheSettings() {
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        host.toMain();

        AlertDialog gps = null;
        for (Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()
                    && AppHost.texts(dialog.getWindow().getDecorView()).contains("GPS不可用")) {
                gps = (AlertDialog) dialog;
            }
        }
        assertNotNull("no GPS prompt", gps);
        gps.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.settle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void theFirstBackAsksForASecond() {
        Activity main = host.toMain();

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
    }

    @Test
    public void aSellersCodeIsLookedUpAndOpensThePayment() throws Exception {
        SignIn.serve(folder.getRoot(), "test.backend.example/wuwuInterface/Api/getMemberInfo",
                "{\"code\":49000,\"result\":{\"memberid\":\"s8\",\"realname\":\"小店\",\"zh\":\"9\",\"role\":\"3\"}}");

        Activity pay = scan("http://pay.example/s?u=1", "0");

        assertTrue(pay.getClass().getName(), pay instanceof PayNormolActivity2);
        assertEquals("s8/seller/小店", pay.getIntent().getStringExtra("bmsg"));
        BackendServer.Request lookup = server.requests().stream().filter(r -> r.url.contains("Api/getMemberInfo")).findFirst().get();
        assertTrue(lookup.body, lookup.body.contains("membertype=seller") && lookup.body.contains("url=http%253A%252F%252Fpay.example"));
    }

    @Test
    public void anUnknownLinkOpensAsAWebPage() throws Exception {
        SignIn.serve(folder.getRoot(), "test.backend.example/wuwuInterface/Api/getMemberInfo", "{\"code\":49001,\"result\":{}}");

        Activity web = scan("https://news.example/a", "0");

        assertTrue(web.getClass().getName(), web instanceof JSWebActivity);
        assertEquals("https://news.example/a", web.getIntent().getStringExtra("url"));
    }

    @Test
    public void aFailedLookupSaysSo() throws Exception {
        scan("http://pay.example/s?u=1", "0");

        assertEquals("获取数据失败，请稍候重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTableCodeOpensTheTablesOrder() throws Exception {
        Activity order = scan("http://h5.example/wwdituH5/placeMeal?shopid=s1&table=t3", "0");

        assertTrue(order.getClass().getName(), order instanceof QrOrderActivity);
        assertEquals("s1", order.getIntent().getStringExtra("id"));
        assertEquals("t3", order.getIntent().getStringExtra("table"));
    }

    @Test
    public void aTableCodeReadsTheTableParameterNotOneThatStartsLikeIt() throws Exception {
        Activity order = scan("http://h5.example/wwdituH5/placeMeal?shopid=s1&tableNo=9&table=t3", "0");

        assertTrue(order.getClass().getName(), order instanceof QrOrderActivity);
        assertEquals("t3", order.getIntent().getStringExtra("table"));
    }

    @Test
    public void aTableCodeWithoutATableIsRefused() throws Exception {
        Activity screen = scan("http://h5.example/wwdituH5/placeMeal?shopid=s1", "0");

        assertEquals("解析桌码失败", ShadowToast.getTextOfLatestToast());
        assertTrue(screen instanceof CaptureActivity);
    }

    @Test
    public void aMeetingCheckInOpensThePageWithTheMembersDetails() throws Exception {
        Activity web = scan("http://subtest.brand.example/hqjconference/successfully.html?m=2", "0");

        assertTrue(web.getClass().getName(), web instanceof JSWebActivity);
        String url = web.getIntent().getStringExtra("url");
        assertTrue(url, url.startsWith("http://subtest.brand.example/hqjconference/successfully.html?m=2&username=张三&userid="
                + SignIn.MEMBER_ID + "&mobile=13800000000&time="));
    }

    @Test
    public void aMeetingCheckInWithAnIncompleteProfileAsksToCompleteIt() throws Exception {
        scan(SignIn.USER.replace("\"identitynum\":\"110101199001011234\",", ""), "http://subtest.brand.example/hqjconference/successfully.html?m=2", "0");

        assertTrue(host.tap("btn_continue") instanceof com.dradatra.hqj.view.acti.setting.ModifyMyInfoActivity);
    }

    @Test
    public void aPaymentCodeInBase64OpensThePayment() throws Exception {
        String code = java.util.Base64.getEncoder().encodeToString("b9/seller/小店".getBytes(StandardCharsets.UTF_8));

        Activity pay = scan(code, "0");

        assertTrue(pay.getClass().getName(), pay instanceof PayNormolActivity2);
        assertEquals(code, pay.getIntent().getStringExtra("scan_result"));
    }

    @Test
    public void aFundraisingCodeOpensTheFundraising() throws Exception {
        SignIn.serve(folder.getRoot(), "aa.example/q", "{\"code\":49000,\"result\":{\"orderid\":\"o7\",\"masterid\":\"2002\"}}");

        Activity accept = scan("http://aa.example/q", "1");

        assertTrue(accept.getClass().getName(), accept instanceof AcceptFundraisingActivity);
        assertEquals("o7", accept.getIntent().getStringExtra("orderid"));
    }

    @Test
    public void onesOwnFundraisingCodeIsRefused() throws Exception {
        SignIn.serve(folder.getRoot(), "aa.example/q", "{\"code\":49000,\"result\":{\"orderid\":\"o7\",\"masterid\":\"" + SignIn.MEMBER_ID + "\"}}");

        scan("http://aa.example/q", "1");

        assertEquals("无法对自己发起筹款", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Walks the hotel booking form reached from a room's page. book() serves the room detail, balance,
 * merchant and save replies, signs in, opens the room page for one night, taps reserve, and fills
 * the count, name and phone on HotelOrderSubmitActivity. The tests then submit and check the
 * notice dialog, the remark in the saved order and the pay screen, the phone check, the
 * arrival-time picker, and booking when the balance reply has no deduction data. sent()
 * URL-decodes the joined requests so the form's Chinese text can be matched as written.
 */
package com.dradatra.hqj.view.acti.business.goodsdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.order.OrderPayActivity;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.stream.Collectors;

/** Booking a hotel room from its page: the form's checks, the arrival time, the notice and the order sent. */
@RunWith(RobolectricTestRunner.class)
public class HotelOrderSubmitActivityTest extends BackendTest {

    static final String HOST = "shoptest.corp.example/";

    private final AppHost host = new AppHost();

    private String sent() throws Exception {
        // Request parameters are URL-encoded; decoding them as UTF-8 lets the assertions compare
        // names and arrival text literally.
        return URLDecoder.decode(server.requests().stream().map(Object::toString).collect(Collectors.joining("\n")), "UTF-8");
    }

    /** The room page's reservation button, for one night, with name and phone filled in. */
    private Activity book(String phone) throws Exception {
        // This reply uses classify 2 where the food goods tests use 1. With it, the reserve button
        // is expected to open the hotel form.
        SignIn.serve(folder.getRoot(), HOST + "goods/goodsContent.action", "{\"code\":100,\"result\":{\"goodsid\":\"r1\","
                + "\"shopid\":\"h1\",\"NAME\":\"大床房\",\"shopname\":\"如家酒店\",\"oldprice\":200,\"price\":180,"
                + "\"classify\":2,\"role\":1,\"memberid\":\"m9\",\"phone\":\"01012345678\"}}");
        SignIn.serve(folder.getRoot(), "shoptest.brand.example/thjapi/queryBalance.action",
                "{\"code\":0,\"data\":{\"wuwuMap\":{\"balance\":0}}}");
        SignIn.serve(folder.getRoot(), "test.platform.example/wuwuInterface/Api/getMerchantInfoById",
                "{\"code\":0,\"result\":{\"discount\":\"10\"}}");
        // A successful save reply with order o9 and state 1; without it, the pay step has no order
        // to open.
        SignIn.serve(folder.getRoot(), HOST + "order/save.action", "{\"code\":100,\"result\":{\"orderid\":\"o9\",\"state\":1}}");
        SignIn.signIn(host, folder.getRoot());
        GoodsDetailActivity.showHotel(host.current(), "r1", "2026-12-20", "2026-12-21", 1, 0);
        host.follow();
        Activity form = host.tap("iv_buy");
        // The cast and the field lookups below depend on this being the hotel form and not another
        // screen.
        assertTrue(form.getClass().getName(), form instanceof HotelOrderSubmitActivity);
        ((EditText) form.findViewById(R.id.roomCount)).setText("1");
        ((EditText) form.findViewById(R.id.name)).setText("张三");
        ((EditText) form.findViewById(R.id.phone)).setText(phone);
        return form;
    }

    @Test
    public void bookingShowsTheNoticeThenSendsTheOrderAndOpensThePayScreen() throws Exception {
        book("13800000000");

        // Submitting first shows a notice dialog. Only its pay button sends order/save and leads
        // on to the pay screen.
        host.tap("tv_submit");
        assertNotNull(AppHost.openDialog());
        Activity next = host.tap("pay");

        assertTrue(sent(), sent().contains("order/save.action"));
        // The remark joins the name, the phone and the arrival time. With the picker untouched,
        // the arrival time is the 18:00 choice.
        assertTrue(sent(), sent().contains("用户名称:张三,手机号码:13800000000,到店时间:18:00 之前（过时仍保留）"));
        assertTrue(next.getClass().getName(), next instanceof OrderPayActivity);
    }

    @Test
    public void aPhoneNumberThatIsNotElevenDigitsFromOneStopsTheBooking() throws Exception {
        // The phone starts with 2 instead of 1. The check must toast, send no save and keep the
        // form current.
        Activity form = book("23800000000");

        host.tap("tv_submit");

        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(sent(), sent().contains("order/save.action"));
        assertTrue(host.current() == form);
    }

    @Test
    public void theArrivalTimePickerSetsTheChosenTime() throws Exception {
        Activity form = book("13800000000");

        host.tap("arrivalTime");
        Dialog picker = AppHost.openDialog();
        ListView list = picker.findViewById(R.id.listview);
        // Position 1 is the second time in the list, and the field must then read 20:00.
        list.performItemClick(null, 1, 1);

        assertEquals("20:00 之前（过时仍保留）", ((TextView) form.findViewById(R.id.arrivalTime)).getText().toString());
    }

    @Test
    public void aBalanceReplyWithoutDeductionInfoStillBooks() throws Exception {
        Activity form = book("13800000000");
        // Re-serves the balance reply without wuwuMap and clears Global.deductionInfo, so the
        // relaunched form has no deduction data from the first launch.
        SignIn.serve(folder.getRoot(), "shoptest.brand.example/thjapi/queryBalance.action", "{\"code\":0,\"data\":{}}");
        com.dradatra.hqj.Global.deductionInfo = null;
        // Starts a new form from the same intent and expects no dialog while it opens. The fields
        // are then set on that new current screen, not on the first form.
        host.start(form.getIntent());
        assertNull(AppHost.openDialog());
        ((EditText) host.current().findViewById(R.id.roomCount)).setText("1");
        ((EditText) host.current().findViewById(R.id.name)).setText("张三");
        ((EditText) host.current().findViewById(R.id.phone)).setText("13800000000");

        host.tap("tv_submit");
        Activity next = host.tap("pay");

        assertTrue(next.getClass().getName(), next instanceof OrderPayActivity);
    }
}

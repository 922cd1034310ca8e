/*
 * Drives the "me" tab at index 4 of the main screen through sign-in, served responses and taps. It
 * asserts what each row shows and which screen, dialog, toast or intent each entry leads to.
 * signedIn signs in with a JSON user record and steps back to the main screen; tests change one
 * field of that record by string replacement. me and text read the fragment and its views by
 * resource id name. Responses a test needs are served before it signs in.
 */
package com.dradatra.hqj.view.fragment.page.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.view.acti.bdface.JSWebActivity;
import com.dradatra.hqj.view.acti.cf99.CF99CashActivity;
import com.dradatra.hqj.view.acti.ad.ADMainActivity;
import com.dradatra.hqj.view.acti.deduction.ConsumerListActivity;
import com.dradatra.hqj.view.acti.login.LoginActivity;
import com.dradatra.hqj.view.acti.partner.PartnerQRCodeActivity;
import com.dradatra.hqj.view.acti.setting.SettingActivity;
import com.dradatra.hqj.view.acti.setting.ModifyMyInfoActivity;
import com.dradatra.hqj.view.fragment.page.MainPages;
import com.garnevel.administrator.dradatra.im.main.activity.ImMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

/** The "me" tab: profile and counts, its entries, the CF99 card, IM, hotline, H5 links, logout. */
@RunWith(RobolectricTestRunner.class)
public class PageUsersFragmentTest extends BackendTest {

    /** Signs in as {@code user} and comes back to the main screen. */
    private AppHost signedIn(String user) throws Exception {
        AppHost host = new AppHost();
        // SignIn.signIn leaves a screen above the main one, so back() is needed before the tab can
        // be used.
        SignIn.signIn(host, folder.getRoot(), user);
        host.back();
        return host;
    }

    private static PageUsersFragment me() {
        // Index 4 is the "me" page among the main pages; the cast exposes its badge fields.
        return (PageUsersFragment) MainPages.fragment(4);
    }

    private static String text(String idName) {
        // Looks the view up by id name in page 4 and returns its current text.
        return ((TextView) MainPages.view(4, idName)).getText().toString();
    }

    @Test
    public void theProfileBalancesAndCountsOfTheSignedInUserShow() throws Exception {
        // Order count for state 1 is 3 and shows on the unpaid badge as "3"; state 2 has 120,
        // which shows on the other badge as "99+", so badge counts above 99 are capped.
        SignIn.serve(folder.getRoot(), "shoptest.corp.example/order/findorderstatecode.action",
                "{\"code\":0,\"result\":[{\"state\":1,\"counts\":3},{\"state\":2,\"counts\":120}]}");
        // balance 8.5 shows with two decimals as "8.50"; consumptioncount "4" is shown unchanged.
        SignIn.serve(folder.getRoot(), "shoptest.brand.example/balance/queryUserBalance.action",
                "{\"code\":0,\"data\":{\"balance\":8.5,\"consumptioncount\":\"4\",\"alldiscounts\":\"2.5\"}}");
        // Its result, 7, is the number expected in tv_msg_badge.
        SignIn.serve(folder.getRoot(), "test.platform.example/Jpush/message/getTotalByRead", "{\"code\":49000,\"result\":7}");
        AppHost host = signedIn(SignIn.USER);

        MainPages.open(host, 4);

        assertEquals("张三", text("tv_name"));
        assertEquals("8.50", text("tv_availableCredit"));
        assertEquals("4", text("tv_use_time"));
        assertEquals("3", me().unpayBadgeView.getText().toString());
        assertEquals("99+", me().unuseBadgeView.getText().toString());
        assertEquals("7", text("tv_msg_badge"));
    }

    @Test
    public void aMemberWithoutAnIdNumberIsAskedToCompleteTheProfileAfterSignIn() throws Exception {
        AppHost host = new AppHost();
        // Blanking identitynum in the user record makes the sign-in flow offer a profile step
        // whose continue button leads to ModifyMyInfoActivity.
        SignIn.signIn(host, folder.getRoot(), SignIn.USER.replace("\"identitynum\":\"110101199001011234\"", "\"identitynum\":\"\""));

        assertTrue(host.tap("btn_continue") instanceof ModifyMyInfoActivity);
    }

    @Test
    public void theSettingsEntryOpensTheSettings() throws Exception {
        AppHost host = signedIn(SignIn.USER);

        assertTrue(MainPages.tap(host, 4, "ibtn_setting") instanceof SettingActivity);
    }

    @Test
    public void anEntryAsksASignedOutUserToSignIn() {
        AppHost host = new AppHost();
        // Nobody is signed in here.
        host.toMain();

        // Signed out, the coupon entry goes to LoginActivity instead of its own page.
        assertTrue(MainPages.tap(host, 4, "rl_btn_coupon") instanceof LoginActivity);
    }

    @Test
    public void refundsAreNotOpenYet() throws Exception {
        AppHost host = signedIn(SignIn.USER);

        MainPages.tap(host, 4, "btn_refunds");

        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast("暂未开放"));
    }

    @Test
    public void theUseCountOpensTheConsumptionRecords() throws Exception {
        // One record whose beendeducted is "3" must show as "-3.00个": a minus sign, two decimals
        // and the unit.
        SignIn.serve(folder.getRoot(), "shoptest.brand.example/order/linesOrderList.action", "{\"code\":0,\"data\":{\"total\":1,"
                + "\"list\":[{\"id\":\"C1\",\"shopname\":\"老王饭店\",\"beendeducted\":\"3\"}]}}");
        AppHost host = signedIn(SignIn.USER);

        Activity records = MainPages.tap(host, 4, "ll_use_time");

        assertTrue(records.getClass().getName(), records instanceof ConsumerListActivity);
        List<String> texts = AppHost.texts(records.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("老王饭店") && texts.contains("-3.00个"));
    }

    @Test
    public void onlyAPartnerSeesThePartnerEntry() throws Exception {
        // Switching itype from 1 to 3 in the user record is what makes the partner row show.
        AppHost host = signedIn(SignIn.USER.replace("\"itype\":1", "\"itype\":3"));
        MainPages.open(host, 4);
        assertEquals(View.VISIBLE, MainPages.view(4, "ll_partner").getVisibility());

        assertTrue(MainPages.tap(host, 4, "ll_partner") instanceof PartnerQRCodeActivity);
    }

    @Test
    public void aMemberWhoIsNoPartnerDoesNotSeeThePartnerEntry() throws Exception {
        AppHost host = signedIn(SignIn.USER);

        MainPages.open(host, 4);

        // The row is INVISIBLE rather than GONE, so it keeps its space in the layout.
        assertEquals(View.INVISIBLE, MainPages.view(4, "ll_partner").getVisibility());
    }

    @Test
    public void theMainChannelShowsTheEarnPointsEntry() throws Exception {
        AppHost host = signedIn(SignIn.USER);
        MainPages.open(host, 4);
        // Visible for the unchanged SignIn.USER, with no field switched.
        assertEquals(View.VISIBLE, MainPages.view(4, "user_get_integral").getVisibility());

        assertTrue(MainPages.tap(host, 4, "user_get_integral") instanceof ADMainActivity);
    }

    @Test
    public void theCf99CardShowsMaskedAmountsThatTheToggleReveals() throws Exception {
        // The binding lookup returns a CF99 userId; only then is the account lookup with the
        // amounts made.
        SignIn.serve(folder.getRoot(), "shoptest.brand.example/userBindcf/qryUserBindcfByWwUserId.action", "{\"code\":0,\"data\":{\"userId\":\"cf1\"}}");
        SignIn.serve(folder.getRoot(), "gltest.brandcn.example/api/adlove/ladUser/selectUserAccountById",
                "{\"code\":0,\"data\":{\"cashCash\":12.349,\"creationPrice\":10.5,\"creationFreezePrice\":2.25,\"advertisingPrice\":1}}");
        AppHost host = signedIn(SignIn.USER);
        MainPages.open(host, 4);
        assertEquals(View.VISIBLE, MainPages.view(4, "ll_cf99").getVisibility());
        // Amounts start masked as "***" until the toggle is tapped.
        assertEquals("***", text("tv_cfmoney"));

        MainPages.tap(host, 4, "toggle_visibility_button");

        // cashCash 12.349 shows as "12.34", so the amount is cut to two decimals rather than
        // rounded (rounding would give 12.35).
        assertEquals("12.34", text("tv_cfmoney"));
        // tv_cz is creationPrice plus creationFreezePrice: 10.5 + 2.25 = 12.75.
        assertEquals("12.75", text("tv_cz"));
        // advertisingPrice 1 shows with two decimals as "1.00".
        assertEquals("1.00", text("tv_ggq"));
        assertTrue(MainPages.tap(host, 4, "ll_cfmoney") instanceof CF99CashActivity);
    }

    @Test
    public void theImEntryOpensTheImOnceSignedIntoIt() throws Exception {
        // resultCode 100 with an account and token lets the IM login succeed, after which the
        // entry opens the IM home.
        SignIn.serve(folder.getRoot(), "shoptest.corp.example/RedPacketUser/createToken.action",
                "{\"resultCode\":100,\"resultMsg\":{\"account\":\"im1001\",\"token\":\"tk\"}}");
        AppHost host = signedIn(SignIn.USER);

        assertTrue(MainPages.tap(host, 4, "rl_btn_im") instanceof ImMainActivity);
    }

    @Test
    public void theImEntryAsksForTheRealNameFirst() throws Exception {
        // A blank realname makes the IM entry stop with a toast instead of logging in.
        AppHost host = signedIn(SignIn.USER.replace("\"realname\":\"张三\"", "\"realname\":\"\""));

        MainPages.tap(host, 4, "rl_btn_im");

        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast("请先完善用户姓名！"));
    }

    @Test
    public void theHotlineDialogDialsTheServiceNumber() throws Exception {
        AppHost host = signedIn(SignIn.USER);
        MainPages.tap(host, 4, "ibtn_service");
        // openDialog returns the dialog the service button just showed.
        Dialog dialog = AppHost.openDialog();
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).toString(),
                AppHost.texts(dialog.getWindow().getDecorView()).contains("客服热线：400-0123-456"));

        // The button with id "sms" is the one that dials.
        dialog.findViewById(MainPages.id("sms")).performClick();

        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The shown number "400-0123-456" is dialled with its dashes removed; ACTION_DIAL only
        // opens the dialer with the number filled in.
        assertEquals("tel:4000123456", dial.getDataString());
    }

    @Test
    public void feedbackOpensTheFeedbackPage() {
        AppHost host = new AppHost();
        // Not signed in: the feedback page opens without an account.
        host.toMain();

        Activity page = MainPages.tap(host, 4, "rl_btn_feedback");

        assertTrue(page.getClass().getName(), page instanceof JSWebActivity);
        // Only the prefix is checked, since the page URL may carry parameters after
        // HttpPath.USER_FEEDBACK.
        assertTrue(page.getIntent().getStringExtra("url"), page.getIntent().getStringExtra("url").startsWith(HttpPath.USER_FEEDBACK));
    }

    @Test
    public void theSignInPageGetsTheMembersCode() throws Exception {
        AppHost host = signedIn(SignIn.USER);

        Activity page = MainPages.tap(host, 4, "ll_sign");

        assertTrue(page.getClass().getName(), page instanceof JSWebActivity);
        String url = page.getIntent().getStringExtra("url");
        assertTrue(url, url.startsWith(HttpPath.SIGN_H5 + "?code="));
        // The part after "?code=" is Base64, read with the MIME decoder, which skips line breaks
        // an encoder may insert; the decoded bytes are UTF-8 text.
        String code = new String(Base64.getMimeDecoder().decode(url.substring(url.indexOf("?code=") + 6)), StandardCharsets.UTF_8);
        // That text is still percent-encoded, so Uri.decode must yield member id, name and phone
        // joined by slashes.
        assertEquals("1001/张三/13800000000", Uri.decode(code));
    }

    @Test
    public void theTestBuildsUrlTesterOpensTheTypedUrl() throws Exception {
        AppHost host = signedIn(SignIn.USER);
        // The URL tester row is expected to be visible in this build.
        assertEquals(View.VISIBLE, MainPages.view(4, "ll_url_test").getVisibility());
        MainPages.tap(host, 4, "ll_url_test");
        AlertDialog dialog = (AlertDialog) AppHost.openDialog();

        // The dialog's text box is found by walking its views, since the test has no id for it.
        findEdit(dialog.getWindow().getDecorView()).setText("http://try.example/page");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // settle runs the positive button's work; follow picks up the web screen it started.
        host.settle();
        Activity page = host.follow();

        assertTrue(page.getClass().getName(), page instanceof JSWebActivity);
        assertEquals("http://try.example/page", page.getIntent().getStringExtra("url"));
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null when the tree has
     * none.
     */
    private static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = findEdit(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void loggingOutResetsTheProfile() throws Exception {
        AppHost host = signedIn(SignIn.USER);
        MainPages.tap(host, 4, "ibtn_setting");
        // rl_quite is the settings row that logs out; its confirmation is accepted through the
        // dialog's negative button.
        host.tap("rl_quite");

        ((android.support.v7.app.AlertDialog) AppHost.openDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // settle lets the logout finish before the tab's texts are read.
        host.settle();

        // After logout the name goes back to the signed-out prompt and the credit to "0.00".
        assertEquals("点击头像登录", text("tv_name"));
        assertEquals("0.00", text("tv_availableCredit"));
    }
}

/*
 * Runs the login screen through password login, SMS login, its links, and the checks made before
 * anything is sent. openLogin reaches the main screen first, has LoginActivity.show start the
 * login screen from it, and follows that start. Each test then fills fields through type and ticks
 * the agreement box of the panel in use: cb_login for password login, cb_register for SMS. It then
 * taps a button. Results are read from the request log joined by sent, the latest toast or open
 * dialog, and ToolUser.getUserId. When nothing is served, the request fails and is reported as a
 * network failure.
 */
package com.dradatra.hqj.view.acti.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.view.acti.bdface.JSWebActivity;
import com.dradatra.hqj.view.acti.setting.pwd.ResetLoginPwdActivity;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Collectors;

/** Login screen: password login, SMS login, agreement links, registration, the checks before a send. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    /**
     * The login screen is started from a live main screen, and follow returns the activity that
     * show started.
     */
    private LoginActivity openLogin() {
        host.toMain();
        LoginActivity.show(host.current());
        return (LoginActivity) host.follow();
    }

    /**
     * Sets the text directly, with no key events, before the button tap that reads it.
     */
    private void type(int id, String text) {
        ((EditText) host.current().findViewById(id)).setText(text);
    }

    /**
     * Joins every logged request, one per line, so a contains check can match a parameter of any
     * request and the result doubles as a readable failure message.
     */
    private String sent() {
        return server.requests().stream().map(Object::toString).collect(Collectors.joining("\n"));
    }

    @Test
    public void passwordLoginSendsNameAndPasswordAndCloses() throws Exception {
        // Code 49000 with a result carrying memberid 1001 signs the user in; the id is then read
        // back through ToolUser.
        SignIn.serve(folder.getRoot(), "test.backend.example/wuwuInterface/Api/loginCheck",
                "{\"code\":49000,\"result\":{\"memberid\":\"1001\",\"hashCode\":\"h\"}}");
        LoginActivity login = openLogin();
        type(R.id.ed_lg_user, "zhang");
        type(R.id.ed_lg_pwd, "secret1");
        ((CheckBox) login.findViewById(R.id.cb_login)).setChecked(true);

        host.tap("btn_login");

        // The name and password are sent as the plain parameters username and password.
        assertTrue(sent(), sent().contains("password=secret1"));
        assertTrue(sent().contains("username=zhang"));
        assertTrue(login.isFinishing());
        assertEquals("1001", ToolUser.getUserId());
    }

    @Test
    public void smsLoginGetsACodeCountsDownAndLogsIn() throws Exception {
        SignIn.serve(folder.getRoot(), "test.backend.example/wuwuInterface/Api/getAppLoginCode", "{\"code\":49000}");
        SignIn.serve(folder.getRoot(), "test.backend.example/wuwuInterface/Api/smsAppLogin",
                "{\"code\":49000,\"result\":{\"memberid\":\"1002\",\"hashCode\":\"h\"}}");
        LoginActivity login = openLogin();
        // tv_register switches the same screen to the SMS panel, whose title becomes 短信验证码登录/注册.
        host.tap("tv_register");
        assertEquals("短信验证码登录/注册", ((TextView) login.findViewById(R.id.login_tv)).getText().toString());
        type(R.id.ed_lg_mobile, "13800000000");

        host.tap("tv_get_sms");
        // Asking for a code sends the mobile and starts a countdown shown in the button's own
        // text.
        assertTrue(sent(), sent().contains("getAppLoginCode?mobile=13800000000"));
        assertTrue(((TextView) login.findViewById(R.id.tv_get_sms)).getText().toString().contains("秒后重新获取"));

        type(R.id.ed_sms_code, "123456");
        ((CheckBox) login.findViewById(R.id.cb_register)).setChecked(true);
        host.tap("btn_login_mobile");
        // The typed code is sent as code=, and the member id 1002 from the reply is stored.
        assertTrue(sent(), sent().contains("code=123456"));
        assertTrue(login.isFinishing());
        assertEquals("1002", ToolUser.getUserId());
    }

    @Test
    public void theAgreementLinkOpensTheAgreementPage() {
        LoginActivity login = openLogin();
        Spanned info = (Spanned) ((TextView) login.findViewById(R.id.tv_login_info)).getText();
        ClickableSpan[] links = info.getSpans(0, info.length(), ClickableSpan.class);

        // The notice's first clickable span is the service agreement; clicking it starts
        // JSWebActivity with extras mentioning 服务协议.
        links[0].onClick(login.findViewById(R.id.tv_login_info));

        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JSWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getExtras().toString(), web.getExtras().toString().contains("服务协议"));
    }

    @Test
    public void registerAndForgotPasswordOpenTheirScreens() {
        openLogin();
        assertTrue(host.tap("login_register") instanceof RegisterActivity);
        // The register tap left RegisterActivity in front, so the login screen is started again
        // directly before the forgot-password link is tapped.
        host.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        assertTrue(host.tap("tv_forget_pwd") instanceof ResetLoginPwdActivity);
    }

    @Test
    public void withoutTheAgreementTickedNothingIsSent() {
        LoginActivity login = openLogin();
        type(R.id.ed_lg_user, "zhang");
        type(R.id.ed_lg_pwd, "secret1");

        // With cb_login left unticked, the tap stops at the agreement check: a toast is shown and
        // no loginCheck request is sent.
        host.tap("btn_login");

        assertEquals("请先阅读并同意服务协议与隐私协议！", ShadowToast.getTextOfLatestToast());
        assertTrue(sent(), !sent().contains("loginCheck"));
        assertTrue(!login.isFinishing());
    }

    @Test
    public void anEmptyPasswordIsRefusedBeforeSending() {
        LoginActivity login = openLogin();
        type(R.id.ed_lg_user, "zhang");
        ((CheckBox) login.findViewById(R.id.cb_login)).setChecked(true);

        // With the box ticked but the password empty, the empty-field check refuses before any
        // request is made.
        host.tap("btn_login");

        assertEquals("账号和密码不能为空!", ShadowToast.getTextOfLatestToast());
        assertTrue(sent(), !sent().contains("loginCheck"));
    }

    @Test
    public void aRefusedLoginShowsTheServersMessageAndStays() throws Exception {
        // A refusal's msg appears in a dialog, not a toast, and no user id is stored.
        SignIn.serve(folder.getRoot(), "test.backend.example/wuwuInterface/Api/loginCheck",
                "{\"code\":49001,\"msg\":\"密码错误\"}");
        LoginActivity login = openLogin();
        type(R.id.ed_lg_user, "zhang");
        type(R.id.ed_lg_pwd, "wrong1");
        ((CheckBox) login.findViewById(R.id.cb_login)).setChecked(true);

        host.tap("btn_login");

        Dialog dialog = AppHost.openDialog();
        assertNotNull("no dialog", dialog);
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains("密码错误"));
        assertTrue(!login.isFinishing());
        assertNull(ToolUser.getUserId());
    }

    @Test
    public void aShortMobileGetsNoCode() {
        openLogin();
        host.tap("tv_register");
        // A mobile of seven digits is refused locally, so no code request is sent.
        type(R.id.ed_lg_mobile, "1380000");

        host.tap("tv_get_sms");

        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(sent(), !sent().contains("getAppLoginCode"));
    }

    @Test
    public void aNetworkFailureSaysSoAndClosesTheProgress() {
        LoginActivity login = openLogin();
        type(R.id.ed_lg_user, "zhang");
        type(R.id.ed_lg_pwd, "secret1");
        ((CheckBox) login.findViewById(R.id.cb_login)).setChecked(true);

        host.tap("btn_login");

        assertEquals("网络连接失败，请稍候重试", ShadowToast.getTextOfLatestToast());
        assertNull(AppHost.openDialog());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void smsLoginWithoutACodeIsRefusedAndReturnGoesBackToThePasswordPanel() {
        LoginActivity login = openLogin();
        host.tap("tv_register");
        type(R.id.ed_lg_mobile, "13800000000");
        ((CheckBox) login.findViewById(R.id.cb_register)).setChecked(true);

        // A mobile without a code is refused locally and smsAppLogin is never sent; login_return
        // then restores the password panel titled 登录.
        host.tap("btn_login_mobile");
        assertEquals("手机号和验证码不能为空!", ShadowToast.getTextOfLatestToast());
        assertTrue(sent(), !sent().contains("smsAppLogin"));

        host.tap("login_return");
        assertEquals("登录", ((TextView) login.findViewById(R.id.login_tv)).getText().toString());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void aSuccessReplyWithoutTheUserSaysLoginFailedAndStays() throws Exception {
        // Code 49000 but no result: no user can be read, so a dialog says 登录失败，请稍候重试 and the
        // screen stays open.
        SignIn.serve(folder.getRoot(), "test.backend.example/wuwuInterface/Api/loginCheck", "{\"code\":49000}");
        LoginActivity login = openLogin();
        type(R.id.ed_lg_user, "zhang");
        type(R.id.ed_lg_pwd, "secret1");
        ((CheckBox) login.findViewById(R.id.cb_login)).setChecked(true);

        host.tap("btn_login");

        Dialog dialog = AppHost.openDialog();
        assertNotNull("no dialog", dialog);
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains("登录失败，请稍候重试"));
        assertTrue(!login.isFinishing());
    }
}

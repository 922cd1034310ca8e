/*
 * Tests the forgotten login password screen, reached from the login screen without signing in:
 * host.toMain, then the login screen, then its forget link. The getSMS reply supplies the member
 * id that the reset request later carries, so the SMS request must come before the submit. The
 * second test walks the checks made before sending, one at a time on a single screen. Each step
 * fixes the last failure and hits the next.
 */
package com.dradatra.hqj.view.acti.setting.pwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.login.LoginActivity;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Collectors;

/** Forgotten login password: SMS code to the mobile, then the reset for the member it names; the checks before a send. */
@RunWith(RobolectricTestRunner.class)
public class ResetLoginPwdActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    /**
     * Unlike the other setting tests there is no sign-in; this screen works from a mobile typed
     * into it.
     */
    private ResetLoginPwdActivity open() {
        host.toMain();
        host.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        return (ResetLoginPwdActivity) host.tap("tv_forget_pwd");
    }

    private void type(int id, String text) {
        ((EditText) host.current().findViewById(id)).setText(text);
    }

    private String sent() {
        return server.requests().stream().map(Object::toString).collect(Collectors.joining("\n"));
    }

    @Test
    public void theCodeAndNewPasswordResetTheMembersPassword() throws Exception {
        // The id 77 in this reply is what reappears as memberid in the reset request.
        SignIn.serve(folder.getRoot(), "test.backend.example/wuwuInterface/Api/getSMS", "{\"code\":49000,\"result\":{\"id\":\"77\"}}");
        SignIn.serve(folder.getRoot(), "test.backend.example/wuwuInterface/Api/passwordResetAction", "{\"code\":49000}");
        ResetLoginPwdActivity screen = open();
        type(R.id.ed_phone, "13800000000");

        host.tap("btn_send_ms");
        // The SMS request goes to the typed mobile with membertype=customer.
        assertTrue(sent(), sent().contains("getSMS?mobile=13800000000&membertype=customer"));

        type(R.id.ed_validate_text, "123456");
        type(R.id.ed_pwd, "abc123");
        type(R.id.ed_reset_pwd, "abc123");
        host.tap("btn_submit");

        // pwdtype=1 matches the login change test, while the trade change sends 2. The expected
        // text joins the query and the SMSCode and newpwd part with a space, so it depends on how
        // a recorded request prints.
        assertTrue(sent(), sent().contains("passwordResetAction?memberid=77&pwdtype=1&membertype=customer SMSCode=123456&newpwd=abc123"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void shortCodesMismatchesAndDigitOnlyPasswordsAreNotSent() {
        open();
        type(R.id.ed_phone, "13800000000");
        // A five-digit code is refused by toast.
        type(R.id.ed_validate_text, "12345");
        host.tap("btn_submit");
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());

        type(R.id.ed_validate_text, "123456");
        type(R.id.ed_pwd, "abc123");
        // Passwords that differ in their last character give the mismatch toast.
        type(R.id.ed_reset_pwd, "abc124");
        host.tap("btn_submit");
        assertEquals("两次输入的密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());

        // Matching passwords made only of digits fail the letters-and-digits rule.
        type(R.id.ed_pwd, "123456");
        type(R.id.ed_reset_pwd, "123456");
        host.tap("btn_submit");
        assertEquals("密码中必须包含字母和数字！", ShadowToast.getTextOfLatestToast());
        // None of the three attempts reached passwordResetAction.
        assertFalse(sent(), sent().contains("passwordResetAction"));
    }
}

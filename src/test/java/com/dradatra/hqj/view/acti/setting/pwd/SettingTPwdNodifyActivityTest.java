/*
 * Tests the trade password change screen reached from the settings row after sign-in. Fields are
 * typed by id, buttons are tapped by id name, and the backend log is checked with sent. It uses
 * the same passwordSaveAction endpoint as the login change, with pwdtype=2 telling the requests
 * apart. The SMS test registers a reply at a path that embeds the mobile and real name, and
 * expects the 45002 toast from it, so the request has to be built from exactly those values.
 */
package com.dradatra.hqj.view.acti.setting.pwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.setting.SettingActivity;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Collectors;

/** Trade password change: the form sent, the six-digit rule, the SMS request and its replies. */
@RunWith(RobolectricTestRunner.class)
public class SettingTPwdNodifyActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    /**
     * Returns the screen the settings row opens, after signing in.
     */
    private SettingTPwdNodifyActivity open() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        host.start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        return (SettingTPwdNodifyActivity) host.tap("rl_trade_password");
    }

    private void type(int id, String text) {
        ((EditText) host.current().findViewById(id)).setText(text);
    }

    private String sent() {
        return server.requests().stream().map(Object::toString).collect(Collectors.joining("\n"));
    }

    @Test
    public void aSixDigitChangeIsSentAndConfirmed() throws Exception {
        SignIn.serve(folder.getRoot(), "test.backend.example/wuwuInterface/Api/passwordSaveAction", "{\"code\":49000}");
        open();
        type(R.id.ed_old_pwd, "111111");
        type(R.id.ed_new_pwd, "222222");
        type(R.id.ed_new_pwdsub, "222222");

        host.tap("tv_conmmit");

        // Only the password part of the request is matched: pwdtype=2, 111111 changed to 222222,
        // with the confirmation equal.
        assertTrue(sent(), sent().contains("pwdtype=2&oldpwd=111111&newpwd=222222"));
        Dialog dialog = AppHost.openDialog();
        assertNotNull("no dialog", dialog);
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains("修改成功！"));
    }

    @Test
    public void aNewPasswordOfFiveDigitsIsMarkedAndNotSent() throws Exception {
        SettingTPwdNodifyActivity screen = open();
        type(R.id.ed_old_pwd, "111111");
        // The confirmation is left empty. The five-digit new password is reported on its own
        // field, and nothing is sent.
        type(R.id.ed_new_pwd, "22222");

        host.tap("tv_conmmit");

        assertEquals("新密码必须为6位数字", ((EditText) screen.findViewById(R.id.ed_new_pwd)).getError().toString());
        assertFalse(sent(), sent().contains("passwordSaveAction"));
    }

    @Test
    public void theSmsRequestGoesToTheAccountsPhoneAndAnUnknownUserIsSaid() throws Exception {
        // The path embeds 13800000000 and 张三, so only a request built from the account's phone and
        // real name gets the 45002 reply.
        SignIn.serve(folder.getRoot(), "test.backend.example/Api/getSMS/mobile/13800000000/membertype/customer/realname/张三",
                "{\"code\":45002}");
        SettingTPwdNodifyActivity screen = open();
        // Unlike the forget screen, this field shows the phone unmasked.
        assertEquals("13800000000", ((TextView) screen.findViewById(R.id.edit_number_phone)).getText().toString());

        host.tap("tv_send_ms");

        assertEquals("用户不存在！", ShadowToast.getTextOfLatestToast());
        // After the 45002 reply the send link is enabled again, so another request can be made.
        assertTrue(screen.findViewById(R.id.tv_send_ms).isEnabled());
    }
}

/*
 * Tests the login password change screen reached from the settings row. open signs in and taps
 * rl_login_password; save fills the old, new and confirm fields and calls the screen's clickSave
 * directly. Each save is followed by host.settle, so the toast or dialog from that attempt is
 * there to check. One test drives four failing rule checks on the same screen, and none of them
 * may send passwordSaveAction.
 */
package com.dradatra.hqj.view.acti.setting.pwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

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

/** Login password change: the form sent, the success dialog, the password rules, a refusal. */
@RunWith(RobolectricTestRunner.class)
public class SettingLPwdNodifyctivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    private SettingLPwdNodifyctivity open() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        host.start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        return (SettingLPwdNodifyctivity) host.tap("rl_login_password");
    }

    private void save(SettingLPwdNodifyctivity screen, String old, String pwd, String again) {
        ((EditText) screen.findViewById(R.id.id_edit_password1)).setText(old);
        ((EditText) screen.findViewById(R.id.id_edit_password2)).setText(pwd);
        ((EditText) screen.findViewById(R.id.id_edit_password3)).setText(again);
        // clickSave is called directly with a null view instead of tapping a button.
        screen.clickSave(null);
        host.settle();
    }

    private String sent() {
        return server.requests().stream().map(Object::toString).collect(Collectors.joining("\n"));
    }

    @Test
    public void aValidChangeIsSentAndConfirmed() throws Exception {
        SignIn.serve(folder.getRoot(), "test.backend.example/wuwuInterface/Api/passwordSaveAction", "{\"code\":49000}");
        SettingLPwdNodifyctivity screen = open();

        save(screen, "old123", "new456", "new456");

        // The request carries pwdtype=1 with the old and new passwords and the signed-in member's
        // id and hash. On success a dialog appears rather than a toast.
        assertTrue(sent(), sent().contains("memberid=1001&membertype=customer&pwdtype=1&oldpwd=old123&newpwd=new456&hash=h-1001"));
        Dialog dialog = AppHost.openDialog();
        assertNotNull("no dialog", dialog);
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains("修改成功！"));
    }

    @Test
    public void passwordRulesStopTheChangeBeforeSending() throws Exception {
        SettingLPwdNodifyctivity screen = open();

        // Each save below breaks one rule and meets the others. Five characters fall outside the 6
        // to 15 length range.
        save(screen, "old123", "new45", "new45");
        assertEquals("密码长度必须在6~15位之间", ShadowToast.getTextOfLatestToast());
        // A new password equal to the old one is refused, even though it meets the length and
        // content rules.
        save(screen, "old123", "old123", "old123");
        assertEquals("原始密码与新密码不能一致！", ShadowToast.getTextOfLatestToast());
        // Seven letters with no digit fail the letters-and-digits rule; the toast text is compared
        // exactly.
        save(screen, "old123", "abcdefg", "abcdefg");
        assertEquals("密码中必须包含子母和数字！", ShadowToast.getTextOfLatestToast());
        // A confirmation that differs in its last digit gives the mismatch toast.
        save(screen, "old123", "new456", "new457");
        assertEquals("两次新密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(sent(), sent().contains("passwordSaveAction"));
    }

    @Test
    public void aRefusalShowsTheServersMessage() throws Exception {
        // A reply with code 49001 and a msg stands for the server refusing the change.
        SignIn.serve(folder.getRoot(), "test.backend.example/wuwuInterface/Api/passwordSaveAction",
                "{\"code\":49001,\"msg\":\"原密码错误\"}");
        SettingLPwdNodifyctivity screen = open();

        save(screen, "old123", "new456", "new456");

        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        // The refusal shows the reply's msg and leaves the screen open.
        assertFalse(screen.isFinishing());
    }
}

/*
 * Tests the real-name and ID-card edit screen reached from the personal info page. open() signs in
 * with the identitynum entry removed from the user JSON, so the screen starts with no stored ID
 * number. The first test submits a name with an ID ending in a lower-case x and checks the exact
 * request and the success dialog; the second shows that seventeen characters keep submit disabled,
 * give a toast and send nothing, and that a server refusal's msg is toasted.
 */
package com.dradatra.hqj.view.acti.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.dradatra.R;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Collectors;

/** Real name and ID card: the submit, the 18-character rule, a refusal. */
@RunWith(RobolectricTestRunner.class)
public class ModifyMyInfoActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    private ModifyMyInfoActivity open() throws Exception {
        // The replace only takes effect if the user JSON holds exactly that identitynum entry with
        // its trailing comma; otherwise the default user signs in unchanged.
        SignIn.signIn(host, folder.getRoot(), SignIn.USER.replace("\"identitynum\":\"110101199001011234\",", ""));
        host.start(new Intent(RuntimeEnvironment.getApplication(), SettingMyInfoActivity.class));
        return (ModifyMyInfoActivity) host.tap("btn_modify");
    }

    private String sent() {
        return server.requests().stream().map(Object::toString).collect(Collectors.joining("\n"));
    }

    @Test
    public void nameAndIdCardAreSubmittedAndConfirmed() throws Exception {
        SignIn.serve(folder.getRoot(), "test.backend.example/wuwuInterface/AppCus/perfectUser", "{\"code\":49000}");
        ModifyMyInfoActivity screen = open();
        // The name field is prefilled with the user's name 张三.
        assertEquals("张三", ((EditText) screen.findViewById(R.id.et_name)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_id_number)).setText("11010119900101123x");

        host.tap("btn_submit");

        // The lower-case x goes out upper-cased, and the name is URL-encoded as UTF-8, three
        // percent-escaped bytes for each of its two characters.
        assertTrue(sent(), sent().contains("perfectUser?hash=h-1001&memberid=1001&name=%E5%BC%A0%E4%B8%89&idcard=11010119900101123X"));
        Dialog dialog = AppHost.openDialog();
        assertNotNull("no dialog", dialog);
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains("修改成功"));
    }

    @Test
    public void aShortIdIsRefusedAndAServerRefusalIsShown() throws Exception {
        SignIn.serve(folder.getRoot(), "test.backend.example/wuwuInterface/AppCus/perfectUser",
                "{\"code\":49001,\"msg\":\"身份证号与姓名不符\"}");
        ModifyMyInfoActivity screen = open();
        EditText id = screen.findViewById(R.id.et_id_number);

        id.setText("11010119900101123");
        // Seventeen characters, one short of eighteen, leave the button disabled; tapping it
        // anyway gives the ID toast and sends no request.
        assertFalse(screen.findViewById(R.id.btn_submit).isEnabled());
        host.tap("btn_submit");
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        assertFalse(sent(), sent().contains("perfectUser"));

        // With eighteen characters the request goes out, and the msg of the 49001 reply becomes
        // the toast.
        id.setText("110101199001011234");
        host.tap("btn_submit");
        assertEquals("身份证号与姓名不符", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Binds the signed-in account to a CF99 user from the personal page: the phone typed in the bind
 * dialog is looked up, an SMS code is requested, and the code is sent with the found user's id to
 * bind. open serves an empty binding answer so that the personal page offers the bind row, then
 * serves the lookup and SMS answers and types the phone into the dialog. The lookup's loading
 * dialog ends up on top, so the tests click the bind dialog's views directly through tap instead
 * of the host.
 */
package com.dradatra.hqj.view.acti.cf99;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.pay.personal.PersonalActivity;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowToast;

/** Binding a CF99 account from the personal page: lookup by phone, SMS code, bind. */
@RunWith(RobolectricTestRunner.class)
public class CF99DialogTest extends BackendTest {

    private final AppHost host = new AppHost();

    private Dialog open() throws Exception {
        // By default one user, cf-5, is found.
        return open("[{\"userId\":\"cf-5\",\"nickName\":\"老王\"}]");
    }

    private Dialog open(String users) throws Exception {
        // Code 200 with no data means no CF99 user is bound yet. That is why this file signs in
        // through SignIn and not CF99Member, whose sign-in serves a bound user.
        SignIn.serve(folder.getRoot(), "shoptest.brand.example/userBindcf/qryUserBindcfByWwUserId.action", "{\"code\":200}");
        CF99Member.serve(folder.getRoot(), "ladUser/selectUserListByMobile", "{\"code\":200,\"data\":" + users + "}");
        SignIn.serve(folder.getRoot(), "shoptest.brand.example/userBindcf/sendSMS.action", "{\"code\":200}");
        SignIn.signIn(host, folder.getRoot());
        host.start(new Intent(RuntimeEnvironment.getApplication(), PersonalActivity.class));
        host.tap("ll_bind_cf99");
        Dialog dialog = AppHost.openDialog();
        assertNotNull("no bind dialog", dialog);
        ((TextView) dialog.findViewById(R.id.txt_phone)).setText("13933334444");
        host.settle();
        return dialog;
    }

    /** The lookup's loading dialog came on top of the bind dialog, so its views are clicked directly. */
    private void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        host.settle();
    }

    @Test
    public void bindsTheCF99UserFoundByPhoneWithTheSmsCode() throws Exception {
        Dialog dialog = open();
        tap(dialog, R.id.tv_get_sms);
        ((EditText) dialog.findViewById(R.id.ed_sms_code)).setText("5678");
        // The bind answer is served after the code is typed and before the confirm tap that sends
        // the bind.
        SignIn.serve(folder.getRoot(), "shoptest.brand.example/userBindcf/upUserBindcf.action", "{\"code\":200}");

        tap(dialog, R.id.btn_determine_cancel);

        // The lookup goes with the form body mobile=<phone>.
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.url.contains("selectUserListByMobile")
                && r.body.equals("mobile=13933334444")));
        // The bind request must carry the phone, the found user id cf-5 and the typed code.
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.url.contains("upUserBindcf")
                && r.body.contains("13933334444") && r.body.contains("cf-5") && r.body.contains("5678")));
        // A successful bind closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withoutACodeNothingIsBound() throws Exception {
        // No SMS is requested and no code typed, so confirm stops on the empty code.
        tap(open(), R.id.btn_determine_cancel);

        assertEquals("请输入验证码！", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().stream().anyMatch(r -> r.url.contains("upUserBindcf")));
    }

    @Test
    public void aPhoneWithNoCF99UserSaysSo() throws Exception {
        // An empty user list gives the not-found toast right after the phone is typed, with no
        // tap.
        open("[]");

        assertEquals("未查询到数据，请检查手机号！", ShadowToast.getTextOfLatestToast());
    }
}

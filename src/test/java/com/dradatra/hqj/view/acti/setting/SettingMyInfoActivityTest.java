/*
 * Drives the account info screen under Robolectric against canned backend replies. Each test signs
 * in through SignIn, opens a screen through the host field, then reads views or the latest dialog
 * and toast. The screen is reached by tapping the settings row or by starting it directly. The
 * tests vary what the screen receives to reach three cases: the complete account, an account with
 * its identity number removed from the user JSON, and a failed fetch caused by deleting the
 * myInfor reply file.
 */
package com.dradatra.hqj.view.acti.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Account info: masked values from the server, the modify button for incomplete info, the retry on failure. */
@RunWith(RobolectricTestRunner.class)
public class SettingMyInfoActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    /**
     * Reads the text of a view on whichever activity the host shows now, so it only works after
     * the screen has started. The cast fails if the id is not a TextView.
     */
    private String text(int id) {
        return ((TextView) host.current().findViewById(id)).getText().toString();
    }

    @Test
    public void accountInfoShowsTheMemberMasked() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        host.start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));

        // host.tap returns the activity the tap leads to, which must be the info screen here.
        assertTrue(host.tap("rl_zhxx") instanceof SettingMyInfoActivity);

        // Masking is checked on the server's values. 张三 keeps only its last character as *三, and
        // 13800000000 keeps three leading and four trailing digits. The ID keeps four at each end
        // with five stars between whatever its length, so 110101199001011234 shows as
        // 1101*****1234.
        assertEquals("*三", text(R.id.tv_name));
        assertEquals("138****0000", text(R.id.tv_mobile));
        assertEquals("1101*****1234", text(R.id.tv_idnum));
        assertEquals("已采集", text(R.id.tv_face));
        // With every field complete, the modify button stays hidden.
        assertEquals(View.GONE, host.current().findViewById(R.id.btn_modify).getVisibility());
    }

    @Test
    public void incompleteInfoOffersTheModifyScreen() throws Exception {
        // Removes the identity number from the user JSON handed to sign-in. The trailing comma
        // goes with it so the JSON stays valid.
        SignIn.signIn(host, folder.getRoot(), SignIn.USER.replace("\"identitynum\":\"110101199001011234\",", ""));
        host.start(new Intent(RuntimeEnvironment.getApplication(), SettingMyInfoActivity.class));

        // A missing identity number shows the 未完善 placeholder instead of a masked value, and it
        // makes the modify button visible and tappable.
        assertEquals("未完善", text(R.id.tv_idnum));
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.btn_modify).getVisibility());
        assertTrue(host.tap("btn_modify") instanceof ModifyMyInfoActivity);
    }

    @Test
    public void aFailedFetchOffersARetry() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        // Deletes the canned myInfor reply under the temporary folder before the screen starts, so
        // its fetch has nothing to get.
        new File(folder.getRoot(), "test.backend.example/wuwuInterface/AppCus/myInfor").delete();

        host.start(new Intent(RuntimeEnvironment.getApplication(), SettingMyInfoActivity.class));

        // openDialog is static, so the dialog is found without the host instance. The
        // assertNotNull keeps the getWindow call below from failing with a null pointer.
        Dialog dialog = AppHost.openDialog();
        assertNotNull("no dialog", dialog);
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains("获取数据失败，是否重新获取！"));
    }

    @Test
    public void theFaceRowRefusesWhenTheServerAllowsNoChange() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        host.start(new Intent(RuntimeEnvironment.getApplication(), SettingMyInfoActivity.class));

        // With the standard signed-in account, the face row refuses: a toast appears and nothing
        // opens, so the info screen is still current.
        host.tap("rl_nodify_face");

        assertEquals("不能再次修改人脸信息！", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof SettingMyInfoActivity);
    }
}

/*
 * Drives the app's start from the launcher screen: the agreement taps, the update check, the
 * no-network dialog, and reaching the main screen with its pager. The update tests serve a
 * queryupdate reply, launch, tap cb_agree and then btn_determine, and look at the dialog that
 * opens. serveUpdate writes that reply with a chosen isforce and creates the upload folder the APK
 * is placed in. Results are read from the dialog's texts, the activity's finishing flag and the
 * next Intent the application was asked to start.
 */
package com.dradatra.hqj.view.acti.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;

import com.dradatra.R;
import com.dradatra.hqj.MainActivity;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/** The start: launcher, agreement, update check, guide, main screen. */
@RunWith(RobolectricTestRunner.class)
public class WelcomActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Test
    public void firstStartWithNoServerDataReachesTheFivePages() {
        // With no replies served, toMain must still get through the start to MainActivity.
        Activity screen = host.toMain();

        assertTrue(screen.getClass().getName(), screen instanceof MainActivity);
        ViewPager pages = screen.findViewById(R.id.viewpage);
        // The adapter's count is checked, not the shown item, so all five pages must exist even
        // when they are not visible.
        assertEquals(5, pages.getAdapter().getCount());
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdateDialog() throws Exception {
        // Writes the reply body straight to its host-and-path location under the test folder; the
        // parent folders must exist first.
        File reply = new File(folder.getRoot(), "apptest.corp.example/app/queryupdate.action");
        reply.getParentFile().mkdirs();
        Files.write(reply.toPath(), "{\"version\":\"9.0\",\"isforce\":0,\"about\":\"a;b\",\"file\":\"x.apk\"}"
                .getBytes(StandardCharsets.UTF_8));

        host.launch();
        host.tap("cb_agree");
        // Agreeing and then confirming is the step after which the update dialog is expected.
        host.tap("btn_determine");

        Dialog dialog = AppHost.openDialog();
        assertNotNull("no dialog open", dialog);
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).toString(),
                AppHost.texts(dialog.getWindow().getDecorView()).contains("版本升级！"));
        // The app stays on WelcomActivity while the dialog is open.
        assertTrue(host.current() instanceof WelcomActivity);
    }

    @Test
    public void aNewerVersionWithFewerPartsShowsTheUpdateDialog() throws Exception {
        // Same flow with the one-part version "2"; it must still bring up the same upgrade dialog.
        SignIn.serve(folder.getRoot(), "apptest.corp.example/app/queryupdate.action",
                "{\"version\":\"2\",\"isforce\":0,\"about\":\"a;b\",\"file\":\"x.apk\"}");

        host.launch();
        host.tap("cb_agree");
        host.tap("btn_determine");

        Dialog dialog = AppHost.openDialog();
        assertNotNull("no dialog open", dialog);
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).toString(),
                AppHost.texts(dialog.getWindow().getDecorView()).contains("版本升级！"));
    }

    @Test
    public void acceptingTheUpdateDownloadsTheApkAndOpensTheInstaller() throws Exception {
        serveUpdate(0);
        File apk = new File(folder.getRoot(), "apptest.corp.example/upload/Apk/x.apk");
        // A small file is placed where the reply's file name x.apk points, inside the folder
        // serveUpdate created.
        Files.write(apk.toPath(), new byte[]{'P', 'K', 3, 4});
        // External storage is reported as mounted for the download step.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // FileProvider keeps its roots in a static cache; a new process starts with it empty.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Activity welcome = host.launch();
        host.tap("cb_agree");
        host.tap("btn_determine");

        ((android.support.v7.app.AlertDialog) AppHost.openDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // settle lets the download and the install request run before the started Intent is read.
        host.settle();

        // Accepting must end in a VIEW Intent for an APK behind the app's FileProvider authority,
        // with the welcome screen finishing.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.dradatra.hqj.fileProvider", install.getData().getAuthority());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void decliningAForcedUpdateClosesTheApp() throws Exception {
        serveUpdate(1);
        Activity welcome = host.launch();
        host.tap("cb_agree");
        host.tap("btn_determine");

        ((android.support.v7.app.AlertDialog) AppHost.openDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.settle();

        assertTrue(welcome.isFinishing());
        // Nothing is started, so declining a forced update never reaches the main screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * For example, isforce 1 gives {"version":"9.0","isforce":1,...}, and the version is always
     * 9.0. It also creates upload/Apk, without which the accept test's Files.write would fail for
     * lack of a parent folder.
     */
    private void serveUpdate(int isforce) throws Exception {
        File reply = new File(folder.getRoot(), "apptest.corp.example/app/queryupdate.action");
        reply.getParentFile().mkdirs();
        Files.write(reply.toPath(), ("{\"version\":\"9.0\",\"isforce\":" + isforce + ",\"about\":\"a;b\",\"file\":\"x.apk\"}")
                .getBytes(StandardCharsets.UTF_8));
        new File(folder.getRoot(), "apptest.corp.example/upload/Apk").mkdirs();
    }

    @Test
    public void withTheNetworkOffTheNoNetworkDialogShows() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports a disconnected Wi-Fi network as the active one.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));

        // launch alone, before any agreement tap, is enough for this dialog to open.
        host.launch();

        Dialog dialog = AppHost.openDialog();
        assertNotNull("no dialog open", dialog);
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains("网络不可用"));
    }
}

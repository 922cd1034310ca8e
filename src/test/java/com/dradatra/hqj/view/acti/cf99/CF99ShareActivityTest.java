/*
 * Opens the invite screen, checks that it fetches a QR code for the member and then the image at
 * the returned path, and saves the image from the share board's second item.
 */
package com.dradatra.hqj.view.acti.cf99;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowToast;

/** My CF99 invite QR code: fetched, shown, and saved from the share board. */
@RunWith(RobolectricTestRunner.class)
public class CF99ShareActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Test
    public void showsTheInviteCodeAndSavesItToTheAlbum() throws Exception {
        CF99Member.serve(folder.getRoot(), "ladUser/getWXCode", "{\"code\":200,\"data\":\"qr/cf-77.png\"}");
        CF99Member.signIn(host, folder.getRoot());

        host.start(new Intent(RuntimeEnvironment.getApplication(), CF99ShareActivity.class));

        // The scene value is the URL-encoded uId=cf-77&iT=1, so = and & appear as %3D and %26
        // inside the form body.
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.url.endsWith("ladUser/getWXCode")
                && r.body.equals("id=" + CF99Member.UID + "&scene=uId%3D" + CF99Member.UID + "%26iT%3D1&type=1")));
        // The image is fetched with the path the getWXCode answer returned, qr/cf-77.png.
        assertTrue(server.requests().stream().anyMatch(r -> r.url.equals("http://images.example/qr/cf-77.png")));

        host.tap("ll_share");
        AlertDialog board = (AlertDialog) AppHost.openDialog();
        // Item 1 is checked by its label before it is clicked, so a reordered board fails here
        // instead of triggering the wrong action.
        assertEquals("保存到相册", board.getListView().getAdapter().getItem(1).toString());
        // The view argument is null; only position 1 and id 1 reach the click listener.
        board.getListView().performItemClick(null, 1, 1);
        host.settle();

        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Tests the review screen reached from an order list, covering submit, refusal, gallery pick and a
 * refused storage permission. open serves an order list with one order waiting for review plus the
 * submit reply, signs in, and opens the list with all states. It then clicks the evaluate button
 * on the type 0 page and follows to the review screen, while evaluate also types a review and taps
 * finish. The submit reply decides whether the screen finishes or stays.
 */
package com.dradatra.hqj.view.acti.business.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.order.OrderListActivity;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Collectors;

/** Writing a review of an order from the order list: the submit, its success and its failure. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationActivityTest extends BackendTest {

    static final String HOST = "shoptest.corp.example/";

    private final AppHost host = new AppHost();

    /**
     * Joins the text of every recorded request, one per line, so contains checks search all of
     * them and a failure message shows them all.
     */
    private String sent() {
        return server.requests().stream().map(Object::toString).collect(Collectors.joining("\n"));
    }

    /** Taps "evaluate" on an order waiting for its review. */
    private Activity evaluate(String submitReply) throws Exception {
        Activity screen = open(submitReply);
        ((EditText) screen.findViewById(R.id.evaluationET)).setText("很好吃");
        host.tap("tv_finish");
        return screen;
    }

    private Activity open(String submitReply) throws Exception {
        SignIn.serve(folder.getRoot(), HOST + "order/findorderlist.action", "{\"code\":100,\"result\":[{\"id\":\"o1\","
                + "\"shopname\":\"老王饭店\",\"state\":\"待评价\",\"startypekey1\":\"口味\",\"startypekey2\":\"环境\","
                + "\"startypekey3\":\"服务\",\"startypekey4\":\"性价比\"}]}");
        // The submit reply is served before the screen opens, so the tests that never submit pass
        // a success reply that goes unused.
        SignIn.serve(folder.getRoot(), HOST + "comment/saveComment.action", submitReply);
        SignIn.signIn(host, folder.getRoot());
        OrderListActivity.show(host.current(), OrderListActivity.STATE_ALL);
        // The list is a FragmentActivity whose fragments hold the tabs, and the order pages are
        // their child fragments.
        FragmentActivity list = (FragmentActivity) host.follow();
        for (Fragment tabs : list.getSupportFragmentManager().getFragments()) {
            for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
                // Pages are told apart by their type argument, and only the type 0 page is
                // clicked, so the evaluate button is clicked once.
                if (page.getArguments().getInt("type") == 0) {
                    page.getView().findViewById(R.id.iv_evaluation).performClick();
                }
            }
        }
        // Asserting the class here makes every test fail early if the tap did not reach the review
        // screen.
        Activity screen = host.follow();
        assertTrue(screen.getClass().getName(), screen instanceof EvaluationActivity);
        return screen;
    }

    @Test
    public void submittingSendsTheReviewAndReturnsTheOrder() throws Exception {
        Activity screen = evaluate("{\"code\":100}");

        assertTrue(sent(), sent().contains("comment/saveComment.action"));
        // The submit request must name o1, the order the review was opened from.
        assertTrue(sent(), sent().contains("orderid=o1"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains("提交评价成功！"));
        // The success dialog's positive button is what finishes the screen, and settle lets that
        // finish take effect.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result hands the order id o1 back to the list.
        assertEquals("o1", shadowOf(screen).getResultIntent().getStringExtra("orderId"));
    }

    @Test
    public void aRefusedReviewShowsTheServerMessageAndStays() throws Exception {
        // code 101 is a refusal: the server's msg is shown as a toast and the screen stays open.
        Activity screen = evaluate("{\"code\":101,\"msg\":\"订单已评价\"}");

        assertEquals("订单已评价", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aPhotoFromTheGalleryIsPickedThroughTheSystemPicker() throws Exception {
        // Granted before opening, so choosing the gallery goes straight to the system picker
        // instead of asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        open("{\"code\":100}");

        host.tap("addPhoto");
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 in the photo dialog's list is the gallery choice, and a click with a null
        // view is enough to trigger it.
        picker.getListView().performItemClick(null, 1, 1);

        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The started intent must be a pick over external images.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
    }

    @Test
    public void aRefusedStoragePermissionPointsToTheSettings() throws Exception {
        Activity screen = open("{\"code\":100}");

        // The denial is delivered straight to the screen with request code 1, the code the test
        // expects the screen to use for storage.
        screen.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        host.settle();

        // The dialog that is then open must offer to go to the settings.
        assertTrue(AppHost.texts(AppHost.openDialog().getWindow().getDecorView()).toString(),
                AppHost.texts(AppHost.openDialog().getWindow().getDecorView()).contains("去设置"));
    }
}

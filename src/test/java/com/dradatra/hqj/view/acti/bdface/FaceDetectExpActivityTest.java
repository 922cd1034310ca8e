/*
 * Starts the face check-in screen with a meeting parameter in an environment without the face
 * service, then uses its scan fallback. scan() taps the screen's first view, expects the scanner
 * to open, and hands a scan result back to the face screen as the scanner's reply. The three tests
 * differ in the scanned text, the code type and the backend's answer. They check which screen
 * follows: the check-in page with the user's details appended, a plain web page, or the
 * fundraising accept screen.
 */
package com.dradatra.hqj.view.acti.bdface;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.dradatra.hqj.view.acti.aa.AcceptFundraisingActivity;
import com.dradatra.hqj.zxing.activity.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Meeting check-in by face (no face service here), and its QR-scan fallback. */
@RunWith(RobolectricTestRunner.class)
public class FaceDetectExpActivityTest extends BackendTest {

    private final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void prepare() throws Exception {
        SignIn.signIn(host, folder.getRoot());
    }

    @Test
    public void withoutTheFaceServiceTheScannedCheckInCodeOpensTheCheckInPage() throws Exception {
        // The param extra carries the meeting id and type that the check-in address is expected to
        // repeat.
        Activity face = host.start(new Intent(app, FaceDetectExpActivity.class).putExtra("param", "conferenceid=m3&type=1"));
        assertTrue(AppHost.texts(face.getWindow().getDecorView()).toString(),
                AppHost.texts(face.getWindow().getDecorView()).contains("人脸识别服务不可用"));

        // Code type "0" with the meeting's own check-in address.
        Activity web = scan(face, "http://subtest.brand.example/hqjconference/successfully.html?conferenceid=m3&type=1", "0");

        assertTrue(String.valueOf(web), web instanceof JSWebActivity);
        String url = shadowOf(JSWebActivityTest.webView(web)).getLastLoadedUrl();
        // The scanned address must come back with the signed-in user's name, id and mobile
        // appended, then a time parameter whose changing value is left unchecked.
        assertTrue(url, url.startsWith("http://subtest.brand.example/hqjconference/successfully.html?conferenceid=m3&type=1"
                + "&username=张三&userid=1001&mobile=13800000000&time="));
        // After handing over to the check-in page, the face screen finishes itself.
        assertTrue(face.isFinishing());
    }

    @Test
    public void aScannedAddressThatIsNoSellerOpensAsAWebPage() throws Exception {
        // The member lookup answers with a refusal code, so the scanned address is not taken as a
        // seller and must open unchanged.
        SignIn.serve(folder.getRoot(), "test.backend.example/wuwuInterface/Api/getMemberInfo", "{\"code\":49010,\"msg\":\"无\"}");
        Activity face = host.start(new Intent(app, FaceDetectExpActivity.class).putExtra("param", "conferenceid=m3&type=1"));

        Activity web = scan(face, "http://news.example/a", "0");

        assertTrue(String.valueOf(web), web instanceof JSWebActivity);
        assertTrue(shadowOf(JSWebActivityTest.webView(web)).getLastLoadedUrl().equals("http://news.example/a"));
    }

    @Test
    public void aScannedFundraisingCodeOpensItsAcceptScreen() throws Exception {
        // The QR lookup answers with an order and its starter, which is enough for the accept
        // screen to open.
        SignIn.serve(folder.getRoot(), "test.backend.example/aa/Aagather/qr", "{\"code\":49000,\"result\":{\"orderid\":\"AA9\",\"masterid\":\"2002\"}}");
        Activity face = host.start(new Intent(app, FaceDetectExpActivity.class).putExtra("param", "conferenceid=m3&type=1"));

        // Code type "1" with a fundraising QR address.
        Activity next = scan(face, "http://test.backend.example/aa/Aagather/qr?o=9", "1");

        assertTrue(String.valueOf(next), next instanceof AcceptFundraisingActivity);
    }

    /** Taps the scan icon (the face screen's first view), then hands back what the scanner read. */
    private Activity scan(Activity face, String result, String type) {
        // The first child of the content root's first view is taken as the scan icon, so this
        // depends on the layout's child order.
        ViewGroup root = (ViewGroup) ((ViewGroup) face.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(0).performClick();
        host.settle();
        // follow() in the message runs before current() is read, moving the host onto the scanner
        // first.
        assertTrue(String.valueOf(host.follow()), host.current() instanceof CaptureActivity);
        // Delivers RESULT_OK with scan_result and code_type extras, exactly as the scanner would
        // return them.
        shadowOf(face).receiveResult(new Intent(face, CaptureActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("scan_result", result).putExtra("code_type", type));
        host.settle();
        // Returns the screen the face screen started in reaction to the scan.
        return host.follow();
    }
}

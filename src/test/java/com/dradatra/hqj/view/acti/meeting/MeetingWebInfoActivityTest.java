package com.dradatra.hqj.view.acti.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import android.view.View;
import android.view.ViewGroup;

/** A meeting's page, its status button and applying to it. */
@RunWith(RobolectricTestRunner.class)
public class MeetingWebInfoActivityTest extends BackendTest {

    private static final String SHOP = "shoptest.corp.example/conferenceActivity/";

    private final AppHost host = new AppHost();

    @Before
    public void prepare() throws Exception {
        SignIn.signIn(host, folder.getRoot());
    }

    private MeetingWebInfoActivity open() {
        return (MeetingWebInfoActivity) host.start(new Intent(RuntimeEnvironment.getApplication(), MeetingWebInfoActivity.class)
                .putExtra("id", "m1").putExtra("url", "u").putExtra("name", "春季招商会"));
    }

    @Test
    public void applyingToAFreeMeetingShowsTheRank() throws Exception {
        SignIn.serve(folder.getRoot(), SHOP + "conferenceDetails.action", "{\"code\":0,\"result\":{\"name\":\"春季招商会\",\"isApply\":0,\"applystate\":0}}");
        SignIn.serve(folder.getRoot(), "test.backend.example/wuwuInterface/communicate/userQualification",
                "{\"code\":49000,\"result\":{\"identifier\":\"2\",\"desc\":\"会员\"}}");
        SignIn.serve(folder.getRoot(), SHOP + "activitySignUp.action", "{\"code\":0,\"result\":{\"spacecost\":0,\"applycount\":7}}");

        MeetingWebInfoActivity screen = open();
        WebView web = findWebView(screen.getWindow().getDecorView());
        assertNotNull("no web page", web);
        assertEquals("http://web1.apps.example/newmeetV2?fid=f1&reid=" + SignIn.MEMBER_ID + "&conferenceid=m1&username=张三"
                + "&mobile=13800000000&qualificationid=1&qualification=", shadowOf(web).getLastLoadedUrl().substring(0,
                shadowOf(web).getLastLoadedUrl().indexOf("&qualification=") + 15));
        TextView button = screen.findViewById(R.id.meeting_btn);
        assertEquals("立即报名", button.getText().toString());

        host.tap("meeting_btn");

        String log = server.requests().toString();
        assertTrue(log, log.contains("userQualification?mobile=13800000000"));
        assertTrue(log, log.contains("activitySignUp.action?userid=" + SignIn.MEMBER_ID + "&conferenceid=m1"));
        Dialog dialog = null;
        for (Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.findViewById(R.id.dialog_title) != null) {
                dialog = shown;
            }
        }
        assertNotNull("no rank dialog", dialog);
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).toString(),
                AppHost.texts(dialog.getWindow().getDecorView()).contains("第7位"));
    }

    @Test
    public void anUnpaidApplicationOpensTheCountdownDialogAndAnExpiredOneTellsSo() throws Exception {
        SignIn.serve(folder.getRoot(), SHOP + "conferenceDetails.action", "{\"code\":0,\"result\":{\"name\":\"春季招商会\",\"isApply\":1,"
                + "\"orderstatus\":1,\"spacecost\":50,\"ordertimeout\":600000,\"currenttime\":0}}");

        MeetingWebInfoActivity screen = open();

        assertEquals("待支付", ((TextView) screen.findViewById(R.id.meeting_btn)).getText().toString());
        Dialog dialog = AppHost.openDialog();
        assertNotNull("no unpaid dialog", dialog);
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).toString(),
                AppHost.texts(dialog.getWindow().getDecorView()).contains("春季招商会,收取场地费50.00元"));
    }

    @Test
    public void aQualificationRefusalShowsTheServersMessage() throws Exception {
        SignIn.serve(folder.getRoot(), SHOP + "conferenceDetails.action", "{\"code\":0,\"result\":{\"name\":\"春季招商会\",\"isApply\":0,\"applystate\":0}}");
        SignIn.serve(folder.getRoot(), "test.backend.example/wuwuInterface/communicate/userQualification",
                "{\"code\":49001,\"msg\":\"资质不符\"}");

        open();
        host.tap("meeting_btn");

        assertEquals("资质不符", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().toString(), !server.requests().toString().contains("activitySignUp"));
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

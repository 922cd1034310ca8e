/*
 * Checks the two meeting list tabs, my meetings from myActivity.action and all meetings from
 * allActivity.action, including the empty case and the next page's offset. Both tab fragments load
 * when MeetingListActivity starts, so each test serves both paths. The list texts come from the
 * window's view tree and the sent queries from the request log. Paging is offset-based: the start
 * parameter counts the meetings already shown, not the pages.
 */
package com.dradatra.hqj.view.acti.meeting;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The meeting lists: my meetings and all meetings. */
@RunWith(RobolectricTestRunner.class)
public class MeetingListActivityTest extends BackendTest {

    private static final String SHOP = "shoptest.corp.example/conferenceActivity/";

    private final AppHost host = new AppHost();

    @Before
    public void prepare() throws Exception {
        SignIn.signIn(host, folder.getRoot());
    }

    @Test
    public void bothTabsListTheirMeetings() throws Exception {
        SignIn.serve(folder.getRoot(), SHOP + "myActivity.action", "{\"code\":0,\"result\":{\"count\":1,\"list\":"
                + "[{\"id\":\"o1\",\"conferenceid\":\"m1\",\"name\":\"春季招商会\",\"orderstatus\":0,\"price\":0}]}}");
        // An all-meetings entry with applystate 0 is shown as 报名中, and its applycount as 当前人数：12人.
        SignIn.serve(folder.getRoot(), SHOP + "allActivity.action", "{\"code\":0,\"result\":{\"count\":1,\"list\":"
                + "[{\"id\":\"m2\",\"name\":\"秋季订货会\",\"applystate\":0,\"applycount\":12}]}}");

        host.start(new Intent(RuntimeEnvironment.getApplication(), MeetingListActivity.class));

        List<String> texts = AppHost.texts(host.current().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("春季招商会"));
        assertTrue(texts.toString(), texts.contains("秋季订货会") && texts.contains("报名中") && texts.contains("当前人数：12人"));
        String log = server.requests().toString();
        // The first page of my meetings asks for 20 from start=0.
        assertTrue(log, log.contains("myActivity.action?pageSize=20&userid=" + SignIn.MEMBER_ID + "&start=0"));
    }

    @Test
    public void noMeetingsShowTheNoDataView() throws Exception {
        SignIn.serve(folder.getRoot(), SHOP + "myActivity.action", "{\"code\":0,\"result\":{\"count\":0}}");
        SignIn.serve(folder.getRoot(), SHOP + "allActivity.action", "{\"code\":0,\"result\":{\"count\":0}}");

        host.start(new Intent(RuntimeEnvironment.getApplication(), MeetingListActivity.class));

        List<String> texts = AppHost.texts(host.current().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("暂无数据"));
    }

    @Test
    public void theNextPageStartsAfterTheMeetingsAlreadyShown() throws Exception {
        // count 3 exceeds the 2 items returned on each tab, which leaves one meeting for a next
        // page.
        SignIn.serve(folder.getRoot(), SHOP + "myActivity.action", "{\"code\":0,\"result\":{\"count\":3,\"list\":"
                + "[{\"id\":\"o1\",\"conferenceid\":\"m1\",\"name\":\"春季招商会\",\"orderstatus\":0,\"price\":0},"
                + "{\"id\":\"o2\",\"conferenceid\":\"m3\",\"name\":\"夏季招商会\",\"orderstatus\":0,\"price\":0}]}}");
        SignIn.serve(folder.getRoot(), SHOP + "allActivity.action", "{\"code\":0,\"result\":{\"count\":3,\"list\":"
                + "[{\"id\":\"m2\",\"name\":\"秋季订货会\",\"applystate\":0,\"applycount\":12},"
                + "{\"id\":\"m4\",\"name\":\"冬季订货会\",\"applystate\":0,\"applycount\":3}]}}");

        host.start(new Intent(RuntimeEnvironment.getApplication(), MeetingListActivity.class));
        // Each attached fragment is cast to the adapter's load-more listener and asked for its
        // next page directly; a fragment not implementing that listener would make this cast fail.
        for (Fragment page : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            ((BaseQuickAdapter.RequestLoadMoreListener) page).onLoadMoreRequested();
        }
        host.settle();

        String log = server.requests().toString();
        // After 2 meetings have been shown, start is 2 on both tabs; the two paths order their
        // parameters differently, and these contains checks depend on that order.
        assertTrue(log, log.contains("myActivity.action?pageSize=20&userid=" + SignIn.MEMBER_ID + "&start=2"));
        assertTrue(log, log.contains("allActivity.action?pageSize=20&start=2&userid=" + SignIn.MEMBER_ID));
    }
}

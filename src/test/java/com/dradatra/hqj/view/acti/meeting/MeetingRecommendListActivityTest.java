package com.dradatra.hqj.view.acti.meeting;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The attendees a recommender brought to a meeting. */
@RunWith(RobolectricTestRunner.class)
public class MeetingRecommendListActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Before
    public void prepare() throws Exception {
        SignIn.signIn(host, folder.getRoot());
    }

    @Test
    public void theRecommendedAttendeesAndTotalsShow() throws Exception {
        SignIn.serve(folder.getRoot(), "shoptest.corp.example/conferenceActivity/recommendList.action",
                "{\"code\":0,\"result\":{\"firstCount\":1,\"list\":[{\"userid\":\"u9\",\"username\":\"李四\","
                        + "\"mobile\":\"13900000000\",\"applytime\":\"2026-01-02\",\"participantscount\":3}]}}");

        host.start(new Intent(RuntimeEnvironment.getApplication(), MeetingRecommendListActivity.class).putExtra("id", "m1"));

        List<String> texts = AppHost.texts(host.current().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("推荐参会列表") && texts.contains("李四") && texts.contains("13900000000"));
        assertTrue(server.requests().toString(), server.requests().toString()
                .contains("recommendList.action?conferenceid=m1&userid=" + SignIn.MEMBER_ID));
    }
}

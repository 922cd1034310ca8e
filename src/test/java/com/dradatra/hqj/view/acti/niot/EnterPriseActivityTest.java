package com.dradatra.hqj.view.acti.niot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

/** A traced enterprise's details and dialling it. */
@RunWith(RobolectricTestRunner.class)
public class EnterPriseActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Before
    public void prepare() throws Exception {
        SignIn.signIn(host, folder.getRoot());
    }

    @Test
    public void theEnterpriseShowsAndItsPhoneIsDialled() throws Exception {
        SignIn.serve(folder.getRoot(), "subtest.brand.example/xdshop/shopDtail.action", "{\"code\":0,\"data\":{\"shopname\":\"绿源农场\","
                + "\"address\":\"北京朝阳\",\"click_count\":\"5\",\"information\":\"有机蔬菜\",\"legalname\":\"王五\",\"lphone\":\"01012345678\"}}");

        host.start(new Intent(RuntimeEnvironment.getApplication(), EnterPriseActivity.class).putExtra(EnterPriseActivity.ID, "e1"));

        List<String> texts = AppHost.texts(host.current().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("该企业被查过5次") && texts.contains("绿源农场") && texts.contains("王五"));
        assertTrue(server.requests().toString(), server.requests().toString().contains("shopDtail.action?id=e1"));
        host.current().findViewById(com.dradatra.R.id.rl_enterprise_mobile).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01012345678", dial.getDataString());
    }
}

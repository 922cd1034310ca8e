/*
 * Checks that the recommendation switch starts on and that turning it off outlives the screen. The
 * switch is flipped on one instance, that instance is finished, and a fresh instance started by
 * intent must read the stored state rather than the default.
 */
package com.dradatra.hqj.view.acti.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Switch;

import com.dradatra.R;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Content recommendation switch: on by default, and a change is kept. */
@RunWith(RobolectricTestRunner.class)
public class SettingRecommendActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Test
    public void turningRecommendationsOffIsKept() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        host.start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        // The screen is reached from the settings row, so it runs after sign-in like a user's
        // path.
        SettingRecommendActivity screen = (SettingRecommendActivity) host.tap("rl_recommend");
        Switch recommend = screen.findViewById(R.id.switch_recommend);
        assertTrue(recommend.isChecked());

        // performClick goes through the switch's click handling, as a user's tap would, rather
        // than setting the state directly.
        recommend.performClick();
        // Finishing first means the assertion cannot read the old view. The new instance has to
        // restore the value itself.
        screen.finish();
        SettingRecommendActivity again = (SettingRecommendActivity) host.start(
                new Intent(RuntimeEnvironment.getApplication(), SettingRecommendActivity.class));

        assertFalse(((Switch) again.findViewById(R.id.switch_recommend)).isChecked());
    }
}

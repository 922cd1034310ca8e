/*
 * Tests the voice search screen opened from the main page's microphone button. With the record
 * permission granted, a press on the voice button ends in the error view; without it, the screen
 * asks for the permission, and a denial leads to a dialog offering the settings. In the last test
 * results are fed straight into the screen's recognizer listener by reflection, and chunks are
 * joined until the last one starts the map search.
 */
package com.dradatra.hqj.view.acti.sesrch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dradatra.R;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Voice search: pressing the button starts recognition (the speech service here reports it is not available); a refused microphone. */
@RunWith(RobolectricTestRunner.class)
public class SeachVoiceActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Test
    public void withTheSpeechServiceAbsentTheErrorViewShows() {
        // Granted before the screen opens; the refused-microphone test leaves this out and sees
        // the permission request instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        host.toMain();
        SeachVoiceActivity voice = (SeachVoiceActivity) host.tap("iv_main_mic");
        View button = voice.findViewById(R.id.btn_voice);

        // A raw ACTION_DOWN at (0,0) is dispatched because the button reacts to a press, not to a
        // click; no ACTION_UP follows.
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        host.settle();

        assertEquals(View.VISIBLE, voice.findViewById(R.id.ly_error).getVisibility());
        assertEquals(View.GONE, voice.findViewById(R.id.ly_seach).getVisibility());
    }

    @Test
    public void aRefusedMicrophoneOffersTheAppSettings() {
        host.toMain();
        SeachVoiceActivity voice = (SeachVoiceActivity) host.tap("iv_main_mic");
        // Opening the screen without the permission makes it ask for RECORD_AUDIO, read back as
        // the first requested permission.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(voice).getLastRequestedPermission().requestedPermissions[0]);

        // Request code 1 and a denied result are passed in directly, as the system would do after
        // the prompt.
        voice.onRequestPermissionsResult(1, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED});

        Dialog dialog = AppHost.openDialog();
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains("是否去设置开启手机录音权限"));
    }

    @Test
    public void theMapSearchGetsTheWholeTextOnceTheLastChunkArrives() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        host.toMain();
        SeachVoiceActivity voice = (SeachVoiceActivity) host.tap("iv_main_mic");
        // The speech service here has no results, so they are handed to the screen's own listener.
        Field field = SeachVoiceActivity.class.getDeclaredField("mRecognizerListener");
        // The field is looked up by name at run time, so renaming it in the activity breaks this
        // test when it runs, not when it compiles.
        field.setAccessible(true);
        RecognizerListener listener = (RecognizerListener) field.get(voice);

        listener.onResult(new RecognizerResult("{\"ws\":[{\"cw\":[{\"w\":\"火锅\"}]}]}"), false);
        // A chunk with the last flag false only adds to the text: no activity starts yet.
        assertNull(shadowOf(voice).getNextStartedActivity());
        listener.onResult(new RecognizerResult("{\"ws\":[{\"cw\":[{\"w\":\"店\"}]}]}"), true);

        // The w values of the two chunks are joined in order, 火锅 then 店, and the whole text goes
        // out as the search extra.
        assertEquals("火锅店", shadowOf(voice).getNextStartedActivity().getStringExtra("search"));
    }
}

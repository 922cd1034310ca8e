package com.dradatra.hqj.view.acti.aa;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.TextView;

import com.dradatra.host.SignIn;

import java.io.File;
import java.io.IOException;

import standin.BackendServer;

/** The AA backend of the test run mode, and small readers for the AA screens. */
final class AA {

    /** HttpPath.JF_AA in the test run mode (port 80, which OkHttp drops). */
    static final String JF_AA = "test.backend.example/aa/Aagather/";

    private AA() {
    }

    static void serve(File data, String action, String json) throws IOException {
        SignIn.serve(data, JF_AA + action, json);
    }

    /** Presses and releases the back key on {@code screen}. */
    static void pressBack(Activity screen) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The first request whose URL contains {@code part}, or null. */
    static BackendServer.Request request(BackendServer server, String part) {
        for (BackendServer.Request request : server.requests()) {
            if (request.url.contains(part)) {
                return request;
            }
        }
        return null;
    }
}

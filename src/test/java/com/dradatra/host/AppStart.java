package com.dradatra.host;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import standin.BackendServer;

/**
 * The start: runs the app from its launcher under Robolectric with the stand-in backend, taps the
 * given views in order, and prints the screen it ends on (README, "Start").
 * Settings: -Dstart.data=FOLDER (the backend's data), -Dstart.taps=id1,id2 (view id names).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = AppHost.backend(new File(System.getProperty("start.data", "target/start-data")));
        try {
            AppHost host = new AppHost();
            host.launch();
            for (String tap : System.getProperty("start.taps", "").split(",")) {
                if (!tap.trim().isEmpty()) {
                    System.out.println("tap " + tap.trim());
                    host.tap(tap.trim());
                }
            }
            Activity screen = host.current();
            System.out.println("screen: " + screen.getClass().getName());
            System.out.println("texts: " + AppHost.texts(screen.getWindow().getDecorView()));
            Dialog dialog = AppHost.openDialog();
            System.out.println("dialog: " + (dialog == null ? "none" : AppHost.texts(dialog.getWindow().getDecorView())));
            File shot = new File("target/start.png");
            host.screenshot(shot);
            System.out.println("screenshot: " + shot.getAbsolutePath());
            System.out.println("backend requests: " + server.requests());
        } finally {
            server.stop();
        }
    }
}

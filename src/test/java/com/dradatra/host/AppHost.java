package com.dradatra.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.BackendServer;

/**
 * The host's part of a run, as Android would do it under Robolectric: the application from the
 * manifest is already made by Robolectric; this starts the launcher activity, then each activity
 * that the current one starts, until one waits for the user; taps are clicks on views by id name.
 */
public class AppHost {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    private Activity current;

    /**
     * Process-wide singletons that hold the last run's context, files or screens. Robolectric
     * keeps one JVM for all tests, so a new host clears them as a new process would.
     */
    private static final String[][] PROCESS_STATE = {
            {"com.dradatra.hqj.MainActivity", "instance"},
            {"com.dradatra.hqj.Global", "user"},
            {"com.dradatra.hqj.Global", "deductionInfo"},
            {"com.dradatra.hqj.Global", "tables"},
            {"com.dradatra.hqj.Global", "cf99Uid"},
            {"com.dradatra.hqj.view.acti.cf99.CF99Dialog", "cf99Dialog"},
            {"com.dradatra.hqj.util.GetUserData", "singleton"},
            {"com.dradatra.hqj.view.acti.business.shopcart.GreenDaoManager", "mInstance"},
            {"com.dradatra.hqj.view.acti.business.shopcart.ShopCartFragment", "instance"},
            {"com.dradatra.hqj.view.acti.business.order.OrderAllFragment", "instances"},
            {"com.dradatra.hqj.view.acti.order.OrderActivity", "instance"},
            {"com.dradatra.hqj.view.acti.setting.pwd.SettingTPwdNodifyActivity", "intance"},
            {"com.dradatra.hqj.view.acti.business.jpush.LocalBroadcastManager", "mInstance"},
            {"com.dradatra.hqj.view.acti.business.jpush.TagAliasOperatorHelper", "mInstance"},
            {"com.dradatra.hqj.view.acti.unionPay.UnionPayUtils", "mInstance"},
            {"com.dradatra.hqj.util.PermissionMsgDialog", "dialog"},
            {"com.garnevel.administrator.dradatra.im.ImCache", "context"},
            {"com.garnevel.administrator.dradatra.im.ImCache", "account"},
            {"com.garnevel.administrator.dradatra.im.redpacket.OpenRpDialog", "dialog"},
    };

    public AppHost() {
        freshProcess();
        installProviders();
    }

    private static void freshProcess() {
        for (String[] state : PROCESS_STATE) {
            try {
                java.lang.reflect.Field field = Class.forName(state[0]).getDeclaredField(state[1]);
                field.setAccessible(true);
                field.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(state[0] + "." + state[1], e);
            }
        }
        try {
            // ButterKnife's click debounce: a run that stopped between a click and the next idle
            // leaves clicks switched off.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
            // FileProvider's cache of path strategies points at the last run's files.
            java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Android makes the manifest's content providers before anything runs; Robolectric leaves it to the host. */
    private void installProviders() {
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : info.providers == null ? new ProviderInfo[0] : info.providers) {
                if (app.getContentResolver().acquireContentProviderClient(provider.authority) == null) {
                    Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the manifest's launcher activity and follows what it starts. */
    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        // As a launcher sends it: the component alone, no package.
        start(Intent.makeMainActivity(new ComponentName(app.getPackageName(), found.get(0).activityInfo.name)));
        return follow();
    }

    /**
     * A first start up to the main screen, as a person does it: the launcher, the agreement's
     * check box and agree button, the guide's enter button.
     */
    public Activity toMain() {
        launch();
        tap("cb_agree");
        tap("btn_determine");
        return tap("btn_exprience");
    }

    /** Starts the activity that {@code intent} names, as its caller would, and follows it. */
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            started.add(controller);
            current = controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        settle();
        return current;
    }

    /** Clicks the view with id {@code idName} in the open dialog, or else in the current activity. */
    public Activity tap(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View view = null;
        Dialog dialog = openDialog();
        if (dialog != null) {
            view = dialog.findViewById(id);
        }
        if (view == null) {
            view = current.findViewById(id);
        }
        if (view == null) {
            throw new IllegalStateException("no view " + idName + " on " + current.getClass().getName());
        }
        view.performClick();
        settle();
        return follow();
    }

    /** Starts each activity that the current one started, until none starts another. */
    public Activity follow() {
        // Robolectric hands back the newest start first; Android starts them in the order made.
        List<Intent> pending = new ArrayList<>();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            pending.add(0, next);
        }
        for (Intent next : pending) {
            if (next.getComponent() == null) {
                next.setComponent(next.resolveActivity(app.getPackageManager()));
            }
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                continue;
            }
            start(next);
        }
        return pending.isEmpty() ? current : follow();
    }

    /** Lets the main thread run what is due, and answers from the network come in. */
    public void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public Activity current() {
        return current;
    }

    /**
     * Returns past finished screens to the newest one still open, which is paused and resumed as
     * Android does when the screens above it close.
     */
    public Activity back() {
        for (int i = started.size() - 1; i >= 0; i--) {
            if (!started.get(i).get().isFinishing()) {
                current = started.get(i).pause().stop().restart().start().resume().get();
                break;
            }
        }
        settle();
        return follow();
    }

    /**
     * Hands the next intent the app started to {@code screen}, still open, through onNewIntent, as
     * Android does for a singleTask screen such as MainActivity, and follows from there.
     */
    public Activity newIntent(Activity screen) {
        Intent next = shadowOf(app).getNextStartedActivity();
        for (ActivityController<? extends Activity> controller : started) {
            if (controller.get() == screen && next != null) {
                controller.newIntent(next);
                current = screen;
            }
        }
        settle();
        return follow();
    }

    /** The dialog on top, if one is showing. */
    public static Dialog openDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The texts a person sees in {@code view}, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Saves a picture of the current screen as PNG. */
    public void screenshot(File file) throws IOException {
        View root = current.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        Dialog dialog = openDialog();
        if (dialog != null) {
            dialog.getWindow().getDecorView().draw(new Canvas(bitmap));
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Starts the stand-in backend on {@code data} and points the app's http calls at it. */
    public static BackendServer backend(File data) throws IOException {
        data.mkdirs();
        return BackendServer.start(data).useAsProxy();
    }
}

package com.garnevel.administrator.dradatra.im;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dradatra.hqj.MainActivity;
import com.dradatra.host.AppHost;
import com.dradatra.host.SignIn;
import com.garnevel.administrator.dradatra.im.session.SessionHelper;
import com.netease.nimlib.standin.NimStore;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

/**
 * What the IM tests share: a sign-in whose "me" page logs in to IM with the account the app's
 * server hands out, the IM module's hosts (test run mode), and taps the host has no method for.
 */
public final class ImRun {

    /** The IM account the app's server hands out for SignIn.USER. */
    public static final String ACCOUNT = "im1001";
    /** The IM module's shop server (im HttpPath.WUWUDITU_PATH, run mode 0). */
    public static final String SHOP = "shoptest.store-one.example/";
    /** The IM module's points server (im HttpPath.HOST_JF, port 80 dropped). */
    public static final String JF = "test.platform-one.example/";

    private ImRun() {
    }

    /** Signs in as SignIn.USER; the "me" page then logs in to IM with the token the server hands out. */
    public static void signIn(AppHost host, File data) throws IOException {
        SignIn.serve(data, "shoptest.corp.example/RedPacketUser/createToken.action",
                "{\"resultCode\":100,\"resultMsg\":{\"account\":\"" + ACCOUNT + "\",\"token\":\"tk\"}}");
        SignIn.signIn(host, data);
        NimStore.putUser(ACCOUNT, "张三", null, "13800000000", "{\"userid\":\"" + SignIn.MEMBER_ID + "\"}");
    }

    /** Taps a view of the main screen, which lies under the screens opened on top of it. */
    public static Activity tapOnMain(AppHost host, String idName) {
        View view = MainActivity.instance.findViewById(id(idName));
        view.performClick();
        host.settle();
        return host.follow();
    }

    /** Opens a one-to-one chat by the intent SessionHelper sends. */
    public static Activity openChat(AppHost host, String account) {
        SessionHelper.startP2PSession(host.current(), account);
        return host.follow();
    }

    /** Opens the chat's "+" panel and taps the action with this title. */
    public static Activity tapAction(AppHost host, String title) {
        Activity chat = host.current();
        View item = find(chat.getWindow().getDecorView(), title);
        ((View) item.getParent()).performClick();
        host.settle();
        return host.follow();
    }

    /** Hands the result that the screen on top set back to the screen that started it for one. */
    public static void returnResult(AppHost host, Activity caller) {
        Activity picker = host.current();
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        host.settle();
    }

    /**
     * Taps the view showing this text where a person would: its nearest ancestor (or itself) that
     * takes clicks. Returns the intent of the screen it starts, which is not followed.
     */
    public static Intent tapText(AppHost host, View root, String text) {
        View view = find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        host.settle();
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Taps the row of a list that shows this text, and follows what it starts. */
    public static Activity tapRow(AppHost host, AdapterView<?> list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                host.settle();
                return host.follow();
            }
        }
        throw new IllegalStateException("no row shows " + text);
    }

    /** The first view showing exactly this text. */
    public static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static int id(String idName) {
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    /** The screen a started intent names, for asserting where the app went. */
    public static String next(Intent intent) {
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }
}

package com.dradatra.hqj.view.acti.cf99;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradatra.host.AppHost;
import com.dradatra.host.SignIn;

import java.io.File;
import java.io.IOException;

/** A member whose account is bound to a CF99 user: the "me" page reads the binding after the login. */
final class CF99Member {

    static final String UID = "cf-77";
    /** The CF99 backend of the test run mode. */
    static final String CF = "gltest.brandcn.example/api/adlove/";

    private CF99Member() {
    }

    static void signIn(AppHost host, File data) throws IOException {
        SignIn.serve(data, "shoptest.brand.example/userBindcf/qryUserBindcfByWwUserId.action",
                "{\"code\":200,\"data\":{\"userId\":\"" + UID + "\",\"nickName\":\"小张\"}}");
        SignIn.signIn(host, data);
    }

    static void serve(File data, String path, String json) throws IOException {
        SignIn.serve(data, CF + path, json);
    }

    /** The first view under {@code root} of {@code type} whose text is {@code text} (any text when null). */
    static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

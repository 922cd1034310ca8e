/*
 * Static helpers that start the dialler or a viewer for a link, check whether a package is
 * installed, and cap the decimals typed into an EditText. The intent helpers add
 * FLAG_ACTIVITY_NEW_TASK so they also work from a context that is not an activity.
 */
package com.dradatra.hqj.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Small helpers: dialling, installed apps, links, decimal input.
 */
public class Utils {

    public static boolean isInstalled(Context context, String pkg) {
        try {
            // Only whether the lookup succeeds matters here. A missing package throws
            // NameNotFoundException, which maps to false.
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the dialler with the number filled in. */
    public static void call(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens the link in the browser. */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Keeps at most length digits after the decimal point. */
    public static void setEditDecimalLength(final EditText editText, final int length) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                int dot = text.indexOf('.');
                // With length 2, "3.14159" has its dot at index 1 and 5 digits after it, so
                // everything from index 4 is deleted, leaving "3.14". The delete fires this
                // watcher again, and that second pass finds nothing left to trim.
                if (dot >= 0 && text.length() - dot - 1 > length) {
                    s.delete(dot + length + 1, s.length());
                }
            }
        });
    }
}

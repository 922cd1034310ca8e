/*
 * Holds shared constants and helpers for the traceability tests: the lookup path, a builder for
 * lookup replies and a search for the first RecyclerView in a view tree.
 */
package com.dradatra.hqj.view.fragment.page.noit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/** Shared pieces of the traceability tests. */
final class NoitHost {

    static final String QUERY = "q.cniotroot.cn/query/";

    private NoitHost() {
    }

    /** A lookup reply for {@code code} with one field. */
    static String found(String code, String field, String value) {
        // Values are pasted into the JSON text without escaping, so they must not contain quotes
        // or backslashes.
        return "{\"error_code\":0,\"result\":[{\"code\":\"" + code + "\",\"description\":\"国家标识平台\","
                + "\"sections\":[{\"section\":\"基本\",\"fields\":[{\"name\":\"" + field + "\",\"value\":\"" + value + "\"}]}]}]}";
    }

    /** The first RecyclerView under {@code view}. */
    static RecyclerView list(View view) {
        // Searches depth-first in child order. A RecyclerView is returned as it is, a ViewGroup's
        // children are searched before its later siblings, and null means none was found.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

/*
 * Two string helpers that return "" for null input.
 */
package com.dradatra.hqj.tool;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * String helpers.
 */
public class ToolString {

    /** Cuts a number string at its decimal point ("350.0" gives "350"). */
    public static String StringSub(String s) {
        if (s == null) {
            return "";
        }
        int dot = s.indexOf('.');
        // Without a dot the string is returned as is: "12" stays "12", and ".5" gives "".
        return dot < 0 ? s : s.substring(0, dot);
    }

    public static String urlEncode(String s) {
        if (s == null) {
            return "";
        }
        try {
            // Form encoding: a space becomes "+".
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}

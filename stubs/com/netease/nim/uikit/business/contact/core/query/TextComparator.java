// Stand-in for NetEase NIM UIKit com.netease.nim.uikit.business.contact.core.query.TextComparator (UIKit
// is not served). Chinese characters are compared and grouped by their pinyin where the platform's
// ICU can give it, else as they are.
package com.netease.nim.uikit.business.contact.core.query;

import java.util.Locale;

public class TextComparator {
    private static Object transliterator;
    private static boolean triedTransliterator;

    private static String latin(String text) {
        if (!triedTransliterator) {
            triedTransliterator = true;
            try {
                transliterator = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII");
            } catch (Throwable e) {
                transliterator = null;
            }
        }
        if (transliterator != null) {
            try {
                return ((android.icu.text.Transliterator) transliterator).transliterate(text);
            } catch (Throwable e) {
                return text;
            }
        }
        return text;
    }

    public static int compareIgnoreCase(String lhs, String rhs) {
        if (lhs == null || rhs == null) {
            return lhs == null ? (rhs == null ? 0 : -1) : 1;
        }
        return latin(lhs).toLowerCase(Locale.ROOT).compareTo(latin(rhs).toLowerCase(Locale.ROOT));
    }

    /** The upper-case first letter (A-Z) of the text's pinyin or Latin form, or null when there is none. */
    public static String getLeadingUp(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        String first = latin(text.substring(0, Character.charCount(text.codePointAt(0)))).trim();
        if (first.isEmpty()) {
            return null;
        }
        char c = Character.toUpperCase(first.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : null;
    }
}

// Stand-in for NetEase NIM UIKit com.netease.nim.uikit.business.contact.core.query.TextSearcher (UIKit
// is not served). A T9 search matches as plain text here.
package com.netease.nim.uikit.business.contact.core.query;

import java.util.Locale;

public class TextSearcher {

    /** Whether text holds query, ignoring case; false when either is null. */
    public static boolean contains(boolean t9, String text, String query) {
        if (text == null || query == null) {
            return false;
        }
        return text.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT));
    }
}

// Stand-in for NetEase NIM UIKit com.netease.nim.uikit.business.contact.core.query.TextQuery (UIKit is not served).
package com.netease.nim.uikit.business.contact.core.query;

public class TextQuery {
    public final String text;
    public final boolean t9;

    public TextQuery(String text) {
        this.text = text;
        this.t9 = false;
    }
}

/*
 * Plain value holder pairing a numeric type with a URL and a text, all set through the
 * constructor.
 */
package com.dradatra.hqj.view.acti.box.been;

public class DragInfo {

    public int type;
    public String url;
    public String text;

    public DragInfo(int type, String url, String text) {
        this.type = type;
        this.url = url;
        this.text = text;
    }

}

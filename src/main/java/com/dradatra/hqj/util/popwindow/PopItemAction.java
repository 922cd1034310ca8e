/*
 * Immutable row of the action sheet. It holds a label, a style that PopWindow shows as grey text
 * for Cancel and black otherwise, and an optional callback that runs after the sheet closes.
 */
package com.dradatra.hqj.util.popwindow;

/**
 * One row of a PopWindow sheet.
 */
public class PopItemAction {
    public enum PopItemStyle {Normal, Cancel}

    public interface OnClickListener {
        void onClick();
    }

    private final String text;
    private final PopItemStyle style;
    private final OnClickListener listener;

    public PopItemAction(String text, PopItemStyle style, OnClickListener listener) {
        this.text = text;
        this.style = style;
        this.listener = listener;
    }

    public String getText() {
        return text;
    }

    public PopItemStyle getStyle() {
        return style;
    }

    public OnClickListener getListener() {
        return listener;
    }
}

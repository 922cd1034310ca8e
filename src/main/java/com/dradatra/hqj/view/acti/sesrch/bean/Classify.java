package com.dradatra.hqj.view.acti.sesrch.bean;

/**
 * One selectable category entry: its display name, numeric value and whether it is currently
 * selected.
 */
public class Classify {
    public String name;
    public int value;
    public boolean isSelect;

    public Classify(String name, int value, boolean isSelect) {
        this.name = name;
        this.value = value;
        this.isSelect = isSelect;
    }

    /** The display name, which the category lists show as the row text. */
    @Override
    public String toString() {
        return name;
    }
}

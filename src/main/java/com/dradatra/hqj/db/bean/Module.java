/*
 * Holds one module's display data: its name, icon address, corner label, jump path, selected and
 * floating flags, and up to three bitmaps. The constructor sets only the four strings. Both flags
 * start false and all bitmaps start null until their setters are called, so readers of the getters
 * must allow for those defaults.
 */
package com.dradatra.hqj.db.bean;

import android.graphics.Bitmap;

public class Module {

    private String name;
    //图标地址
    private String icon;
    //角标
    private String corner;
    //boolean：是否选中
    private boolean isSelect;
    //boolean：是否悬浮
    private boolean isFloat;
    //模块的跳转地址
    private String path;
    /**
     * Decoded images kept beside the icon and corner addresses; nothing in this class loads them,
     * so each stays null until its setter is called.
     */
    private Bitmap icon_bitmap;
    private Bitmap icon_bitmap_big;
    private Bitmap cornor_bitmap;

    public void setIcon_bitmap_big(Bitmap icon_bitmap_big) {
        this.icon_bitmap_big = icon_bitmap_big;
    }

    public Bitmap getIcon_bitmap_big() {
        return icon_bitmap_big;
    }

    public void setIcon_bitmap(Bitmap icon_bitmap) {
        this.icon_bitmap = icon_bitmap;
    }

    public void setCornor_bitmap(Bitmap cornor_bitmap) {
        this.cornor_bitmap = cornor_bitmap;
    }

    public Bitmap getCornor_bitmap() {
        return cornor_bitmap;
    }

    public Bitmap getIcon_bitmap() {
        return icon_bitmap;
    }

    /**
     * @param name   Module的名字
     * @param icon   Module的图标地址
     * @param corner Module的角标
     * @param path   Module的跳转地址
     */
    public Module(String name, String icon, String corner, String path) {
        // The flags and bitmaps are not set here and keep their defaults, false and null.
        this.name = name;
        this.icon = icon;
        this.corner = corner;
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setIsFloat(boolean isFloat) {
        this.isFloat = isFloat;
    }

    public void setCorner(String corner) {
        this.corner = corner;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isFloat() {
        return isFloat;
    }

    public String getCorner() {
        return corner;
    }

    public String getPath() {
        return path;
    }
}

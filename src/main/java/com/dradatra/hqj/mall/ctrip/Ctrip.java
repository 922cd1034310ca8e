package com.dradatra.hqj.mall.ctrip;

/**
 * One tile of the Ctrip grid: its name and icon.
 */
public class Ctrip {
    private final String name;
    private final int picture;

    public Ctrip(String name, int picture) {
        this.name = name;
        this.picture = picture;
    }

    public String getName() {
        return name;
    }

    public int getPicture() {
        return picture;
    }
}

/*
 * Mutable pair of a caption and an int that NoitAdapter passes to ImageView.setImageResource, so
 * picture must be a drawable resource id.
 */
package com.dradatra.hqj.view.fragment.page.noit;

public class NoitDate {
    private String picText;
    private int picture;

    public NoitDate(String picText, int picture) {
        this.picText = picText;
        this.picture = picture;
    }

    public String getPicText() {
        return picText;
    }

    public void setPicText(String picText) {
        this.picText = picText;
    }

    public int getPicture() {
        return picture;
    }

    public void setPicture(int picture) {
        this.picture = picture;
    }
}

// Stand-in for NetEase NIM UIKit com.netease.nim.uikit.business.contact.core.item.LabelItem (UIKit is
// not served): the heading row of a group of contacts (type -1, shown by LabelHolder).
package com.netease.nim.uikit.business.contact.core.item;

public class LabelItem extends AbsContactItem {
    private final String text;

    public LabelItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public int getItemType() {
        return -1;
    }

    @Override
    public String belongsGroup() {
        return null;
    }
}

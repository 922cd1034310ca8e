// Stand-in for NetEase NIM UIKit com.netease.nim.uikit.business.contact.core.item.AbsContactItem
// (UIKit is not served): one row of a contact list.
package com.netease.nim.uikit.business.contact.core.item;

public abstract class AbsContactItem {

    /** The row's type; ContactDataAdapter.addViewHolder maps it to a view holder. */
    public abstract int getItemType();

    /** The id of the ContactGroupStrategy group the row belongs to. */
    public abstract String belongsGroup();

    protected final int compareType(AbsContactItem item) {
        return compareType(getItemType(), item.getItemType());
    }

    public static int compareType(int lhs, int rhs) {
        return lhs - rhs;
    }
}

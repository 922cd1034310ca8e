/*
 * A phone-book entry usable as a NIM contact-list item. It carries name, lookup and account
 * fields, and it orders itself first by item type and then by name.
 */
package com.garnevel.administrator.dradatra.im.phonebook.bean;

import android.text.TextUtils;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.query.TextComparator;

public class PhoneContact extends AbsContactItem implements Comparable<PhoneContact> {

    public String sortKey;

    public String lookupKey;

    public String name;
    public String uid, accid, phone;

    @Override
    public int getItemType() {
        // Constant type code reported for every phone contact.
        return 1;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public void setLookUpKey(String key) {
        this.lookupKey = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public int compareTo(PhoneContact another) {
        int compare = this.compareType(another);
        // Names are compared, ignoring case, only when compareType finds the two items equal.
        return compare != 0 ? compare : TextComparator.compareIgnoreCase(this.getCompare(), another.getCompare());
    }

    @Override
    public String belongsGroup() {
        String leadingUp = TextComparator.getLeadingUp(this.getCompare());
        // When TextComparator yields a null or empty leading text, the contact is grouped under
        // "#".
        return TextUtils.isEmpty(leadingUp) ? "#" : leadingUp;
    }

    private String getCompare() {
        return name;
    }
}

/*
 * Tracks which phone contacts are picked in a contact list built on the NIM contact data adapter.
 * The selection lives in one list of items. Position-based calls look up the item at that
 * position, act only on PhoneContact entries, and then refresh the list so each row redraws its
 * check state from isSelected.
 */
package com.garnevel.administrator.dradatra.im.phonebook.adapter;

import android.content.Context;

import com.garnevel.administrator.dradatra.im.phonebook.bean.PhoneContact;
import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;
import com.netease.nim.uikit.business.contact.core.model.ContactGroupStrategy;
import com.netease.nim.uikit.business.contact.core.query.IContactDataProvider;

import java.util.ArrayList;
import java.util.List;

public class ContactSelectAdapter extends ContactDataAdapter {
    /**
     * Live selection list, returned as is by getSelectedItem. Membership checks use contains, so
     * they depend on the items' equals.
     */
    private List<AbsContactItem> selects = new ArrayList<>();

    public ContactSelectAdapter(Context context, ContactGroupStrategy strategy, IContactDataProvider provider) {
        super(context, strategy, provider);
    }

    /**
     * Appends without clearing, without checking for duplicates and without refreshing the view.
     */
    public final void setAlreadySelectedAccounts(List<? extends AbsContactItem> selects) {
        this.selects.addAll(selects);
    }

    public final List<AbsContactItem> getSelectedItem() {
        return this.selects;
    }

    public int getSelectedCount() {
        return this.selects.size();
    }

    public final void selectItem(int pos) {
        AbsContactItem item = (AbsContactItem) this.getItem(pos);
        // Headers and other item kinds are ignored. The add has no guard, so selecting the same
        // contact twice stores it twice.
        if (item != null && item instanceof PhoneContact) {
            this.selects.add(item);
        }
        notifyDataSetChanged();
    }

    public final boolean isSelected(int pos) {
        AbsContactItem item = (AbsContactItem) this.getItem(pos);
        return item != null && item instanceof PhoneContact ? this.selects.contains(item) : false;
    }

    public final void cancelItem(int pos) {
        AbsContactItem item = (AbsContactItem) this.getItem(pos);
        if (item != null && item instanceof PhoneContact) {
            this.selects.remove(item);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes by object and, unlike the position version, does not call notifyDataSetChanged, so
     * the caller must refresh.
     */
    public final void cancelItem(AbsContactItem item) {
        this.selects.remove(item);
    }

    public void removeAll() {
        this.selects.clear();
        notifyDataSetChanged();
    }
}

/*
 * Feeds a row of avatar images for the currently picked contacts. The adapter owns its list of
 * PhoneContact entries, which callers change through the add, remove and set methods. None of
 * those methods notify the view, so callers must call notifyDataSetChanged afterwards. getView
 * reuses rows through a GalleryItemViewHolder stored in each view's tag.
 */
package com.garnevel.administrator.dradatra.im.phonebook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garnevel.administrator.dradatra.im.phonebook.bean.PhoneContact;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

import java.util.ArrayList;
import java.util.List;

public class ContactSelectAvatarAdapter extends BaseAdapter {
    private List<PhoneContact> selectedContactItems;
    private Context context;

    public ContactSelectAvatarAdapter(Context context) {
        this.context = context;
        this.selectedContactItems = new ArrayList<>();
    }

    public int getCount() {
        return this.selectedContactItems.size();
    }

    public Object getItem(int position) {
        return this.selectedContactItems.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        HeadImageView imageView = null;
        if (convertView == null) {
            // Inflated with a null parent. The holder caches the image view so that recycled rows
            // skip findViewById.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.nim_contact_select_area_item, null);
            imageView = (HeadImageView) convertView.findViewById(R.id.contact_select_area_image);
            GalleryItemViewHolder holder = new GalleryItemViewHolder();
            holder.imageView = imageView;
            convertView.setTag(holder);
        } else {
            GalleryItemViewHolder holder = (GalleryItemViewHolder) convertView.getTag();
            imageView = holder.imageView;
        }

        try {
            PhoneContact contactItem = this.selectedContactItems.get(position);
            // A null entry is drawn as a placeholder dot with no image. Otherwise the avatar is
            // loaded by the contact's accid.
            if (contactItem == null) {
                imageView.setBackgroundResource(R.drawable.nim_contact_select_dot_avatar);
                imageView.setImageDrawable(null);
            } else {
                imageView.loadBuddyAvatar(contactItem.accid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    public void addContact(PhoneContact selectedContactItem) {
        this.selectedContactItems.add(selectedContactItem);
    }

    /**
     * Copies into the owned list, so later changes to the argument are not seen by the adapter.
     */
    public void setSelects(List<PhoneContact> selectedContactItems) {
        this.selectedContactItems.clear();
        this.selectedContactItems.addAll(selectedContactItems);
    }

    public void removeContact(PhoneContact selectedContactItem) {
        this.selectedContactItems.remove(selectedContactItem);
    }

    public PhoneContact remove(int index) {
        return this.selectedContactItems.remove(index);
    }

    public void removeAll() {
        this.selectedContactItems.clear();
    }

    public List<PhoneContact> getSelectedContacts() {
        return this.selectedContactItems;
    }
}

/*
 * Renders one PhoneContact row in a selectable contact list built on the UI kit's view-holder base
 * class. inflate must run first: it creates the row view and caches the avatar, name and checkbox
 * views, plus the row's original background, which refresh then reuses on every bind. In
 * multi-select mode, refresh reads the enabled and selected state from the adapter to pick the
 * checkbox image and row background. Otherwise the checkbox is hidden.
 */
package com.garnevel.administrator.dradatra.im.phonebook;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnevel.administrator.dradatra.im.R;
import com.garnevel.administrator.dradatra.im.phonebook.adapter.ContactSelectAdapter;
import com.garnevel.administrator.dradatra.im.phonebook.bean.PhoneContact;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;
import com.netease.nim.uikit.business.contact.core.viewholder.AbsContactViewHolder;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

public class ContactsSelectHolder extends AbsContactViewHolder<PhoneContact> {
    /**
     * The background the inflated layout came with, put back on enabled rows so a view previously
     * made transparent as a disabled row looks normal again.
     */
    private Drawable defaultBackground;

    private final boolean multi;
    private HeadImageView image;
    private TextView nickname;

    private ImageView select;


    /**
     * Default construction turns on multi-select, which shows a checkbox on every row.
     */
    public ContactsSelectHolder() {
        this(true);
    }

    ContactsSelectHolder(boolean multi) {
        this.multi = multi;
    }


    @Override
    public void refresh(ContactDataAdapter contactAdapter, int position, PhoneContact item) {
        if (multi) {
            // Disabled takes priority over selected: a disabled row always shows the grey checked
            // box, whatever its selection state.
            boolean disabled = !contactAdapter.isEnabled(position);

            ContactSelectAdapter adapter = null;
            boolean selected = false;
            // Selection state is only available from a ContactSelectAdapter; with any other
            // adapter, every enabled row shows as unchecked.
            if (contactAdapter instanceof ContactSelectAdapter) {
                adapter = (ContactSelectAdapter) contactAdapter;
                selected = adapter.isSelected(position);
            }

            select.setVisibility(View.VISIBLE);
            if (disabled) {
                select.setBackgroundResource(R.drawable.nim_contact_checkbox_checked_grey);
                getView().setBackgroundColor(context.getResources().getColor(R.color.transparent));
            } else {
                if (selected) {
                    setBackground(getView(), defaultBackground);
                    select.setBackgroundResource(R.drawable.nim_contact_checkbox_checked_green);
                } else {
                    setBackground(getView(), defaultBackground);
                    select.setBackgroundResource(R.drawable.nim_contact_checkbox_unchecked);
                }
            }
        } else {
            select.setVisibility(View.GONE);
        }

        // Clearing compound drawables removes any icon left beside the name when this view was
        // last bound.
        nickname.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        nickname.setText(item.name);

        // header
        String account = item.accid;
        // The avatar is looked up by the contact's account id, not by phone number.
        image.loadBuddyAvatar(account);
        image.setVisibility(View.VISIBLE);
    }

    @Override
    public View inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.nim_contacts_select_item, null);
        defaultBackground = view.getBackground();

        image = (HeadImageView) view.findViewById(R.id.img_head);
        nickname = (TextView) view.findViewById(R.id.tv_nickname);

        select = (ImageView) view.findViewById(R.id.imgSelect);

        return view;
    }

    @SuppressWarnings("deprecation")
    private void setBackground(View view, Drawable drawable) {
        // View.setBackground exists only from API 16, so older devices fall back to the deprecated
        // setter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }

    }


}

// Stand-in for NetEase NIM UIKit com.netease.nim.uikit.business.contact.core.viewholder.AbsContactViewHolder
// (UIKit is not served): makes and fills the view of one contact-list row. ContactDataAdapter creates
// it through its no-argument constructor.
package com.netease.nim.uikit.business.contact.core.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;

public abstract class AbsContactViewHolder<T extends AbsContactItem> {
    protected Context context;
    protected View view;

    public AbsContactViewHolder() {
    }

    public final View create(Context context) {
        this.context = context;
        this.view = inflate(LayoutInflater.from(context));
        return view;
    }

    public final View getView() {
        return view;
    }

    public abstract void refresh(ContactDataAdapter adapter, int position, T item);

    public abstract View inflate(LayoutInflater inflater);
}

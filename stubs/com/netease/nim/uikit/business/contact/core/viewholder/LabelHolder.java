// Stand-in for NetEase NIM UIKit com.netease.nim.uikit.business.contact.core.viewholder.LabelHolder
// (UIKit is not served): the heading row of a contact group, built in code.
package com.netease.nim.uikit.business.contact.core.viewholder;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.business.contact.core.item.LabelItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;

public class LabelHolder extends AbsContactViewHolder<LabelItem> {
    private TextView name;

    @Override
    public void refresh(ContactDataAdapter adapter, int position, LabelItem item) {
        name.setText(item.getText());
    }

    @Override
    public View inflate(LayoutInflater inflater) {
        name = new TextView(context);
        int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics()));
        name.setPadding(pad * 3, pad, pad * 3, pad);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        name.setTextColor(0xFF999999);
        name.setBackgroundColor(0xFFF2F2F2);
        return name;
    }
}

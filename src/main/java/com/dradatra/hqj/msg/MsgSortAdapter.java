/*
 * Binds a MsgSortItem into a category row: an icon loaded from its URL through PicassoUtils or a
 * default drawable, an unread badge, the name and the note. MsgSortActivity uses it for the
 * category list.
 */
package com.dradatra.hqj.msg;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dradatra.R;
import com.dradatra.hqj.tool.PicassoUtils;
import com.dradatra.hqj.util.recycleview.KBaseAdapter;

/**
 * 消息首页
 */
public class MsgSortAdapter extends KBaseAdapter<MsgSortItem> {

    public MsgSortAdapter() {
        super(R.layout.item_msg_sort);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgSortItem item) {
        // A null or empty icon URL falls back to the bundled default icon.
        if (TextUtils.isEmpty(item.icon)) {
            helper.setImageResource(R.id.iv_icon, R.drawable.msg_default_icon);
        } else {
            PicassoUtils.picUtil(item.icon, (ImageView) helper.getView(R.id.iv_icon));
        }
        if (item.total > 0) {
            helper.setVisible(R.id.tv_unread_count, true);
            // The badge caps at two digits: a total of 150 shows "99+", 99 shows "99", and zero or
            // negative hides the badge.
            helper.setText(R.id.tv_unread_count, item.total > 99 ? "99+" : String.valueOf(item.total));
        } else {
            helper.setVisible(R.id.tv_unread_count, false);
        }
        helper.setText(R.id.tv_title, item.mname);
        helper.setText(R.id.tv_text, item.note);
    }
}

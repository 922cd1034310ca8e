/*
 * Binds each MsgItem into an item_msg row by filling the time, title and content text views;
 * MsgListActivity uses it as its list adapter.
 */
package com.dradatra.hqj.msg;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dradatra.R;
import com.dradatra.hqj.util.recycleview.KBaseAdapter;

public class MsgAdapter extends KBaseAdapter<MsgItem> {


    public MsgAdapter() {
        super(R.layout.item_msg);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgItem item) {
        helper.setText(R.id.tv_msg_time, item.pushTime);
        helper.setText(R.id.tv_msg_title, item.title);
        helper.setText(R.id.tv_msg_content, item.pushContent);
    }
}

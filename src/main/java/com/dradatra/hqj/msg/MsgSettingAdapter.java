/*
 * Binds a MsgSortItem into a settings row: its name, plus an on/off switch whose taps
 * MsgSettingActivity handles.
 */
package com.dradatra.hqj.msg;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dradatra.R;
import com.dradatra.hqj.util.recycleview.KBaseAdapter;

/**
 * 消息配置Adapter
 */
public class MsgSettingAdapter extends KBaseAdapter<MsgSortItem> {

    public MsgSettingAdapter() {
        super(R.layout.item_msg_setting);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgSortItem item) {
        helper.setText(R.id.tv_setting_name, item.mname);
        // The switch is checked only when curstate is 1, which is the STATE_OPEN value.
        helper.setChecked(R.id.switch_setting, item.curstate == 1);
        // Registers the switch as a child click target, so its taps reach
        // MsgSettingActivity.onItemChildClick.
        helper.addOnClickListener(R.id.switch_setting);
    }
}

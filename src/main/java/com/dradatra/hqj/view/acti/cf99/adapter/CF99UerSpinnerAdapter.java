/*
 * Feeds a spinner with users, each row showing the nickname and avatar from the list passed in,
 * with the position serving as the item id.
 */
package com.dradatra.hqj.view.acti.cf99.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.tool.PicassoUtils;
import com.dradatra.hqj.view.acti.cf99.bean.CF99UserBean;

import java.util.List;

/**
 * 创值用户选择
 */
public class CF99UerSpinnerAdapter extends BaseAdapter {

    private Context context;
    private List<CF99UserBean> list;
    /**
     * The list is stored as given, not copied, and it must be non-null because getCount reads its
     * size directly.
     */
    public CF99UerSpinnerAdapter(List<CF99UserBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call instead of reusing convertView, so a user without
        // an avatar keeps the layout's default icon rather than a recycled row's picture.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_spinner_cfuser, null);
        if (convertView != null) {
            TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            ImageView iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            tv_name.setText(list.get(position).getNickName());
            if(!TextUtils.isEmpty(list.get(position).getAvatar())) {
                PicassoUtils.picNoUtil(context, list.get(position).getAvatar(), iv_icon);
            }
        }
        return convertView;
    }
}

/*
 * Base ListView adapter: getView reuses a row's CommonViewHolder, or inflates layoutId through it,
 * and passes it with the position and item to the subclass's fillItemData. That method should set
 * every view it uses, since a reused row keeps the values of an earlier item.
 */
package com.dradatra.hqj.base.baseadpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over the caller's list (changes to it show after notifyDataSetChanged); each
 * row is the layout layoutId, filled by fillItemData.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> datas;
    private final int layoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        this.context = context;
        this.layoutId = layoutId;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder holder = CommonViewHolder.get(convertView, parent, layoutId);
        fillItemData(holder, position, getItem(position));
        return holder.getContentView();
    }

    protected abstract void fillItemData(CommonViewHolder holder, int position, T item);
}

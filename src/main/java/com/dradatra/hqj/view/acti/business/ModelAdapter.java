/*
 * Backs a BaseAdapter with an ArrayList and reuses row views. getView inflates layoutId only when
 * no convert view is passed in. It then tags the new view with a KViewHolder and calls
 * initConverView once for that row. Every call, new row or reused, ends in onBindViewData.
 * Subclasses supply those two hooks, and setItems or addItems change the data and refresh the
 * list.
 */
package com.dradatra.hqj.view.acti.business;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于ArrayList的列表适配器：每个行视图创建时调用一次initConverView，每次绑定调用onBindViewData
 */
public abstract class ModelAdapter<T> extends BaseAdapter {
    private final Context context;
    private final int layoutId;
    private ArrayList<T> items = new ArrayList<>();

    public ModelAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public abstract void initConverView(KViewHolder holder);

    public abstract void onBindViewData(KViewHolder holder, T item, int position);

    public Context getContext() {
        return context;
    }

    /**
     * Keeps the list itself, so a caller that changes it and calls notifyDataSetChanged shows the change.
     */
    public void setItems(ArrayList<T> list) {
        // A null list is replaced by a new empty one, so getCount and getItem never see null.
        items = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void addItems(List<T> list) {
        if (list != null) {
            // Appends to whatever list is current, including one passed to setItems. A null
            // argument adds nothing but still refreshes.
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public ArrayList<T> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new KViewHolder(convertView);
            convertView.setTag(holder);
            initConverView(holder);
        } else {
            // Every convert view passed back was inflated and tagged by this adapter, so the tag
            // is always the holder set on creation.
            holder = (KViewHolder) convertView.getTag();
        }
        onBindViewData(holder, getItem(position), position);
        return convertView;
    }
}

/*
 * Keeps its own item list, filled by setItems or addItems, and recycles rows. getView inflates
 * layoutRes once per row view, stores a KViewHolder in the view's tag, then calls the subclass's
 * onBindViewData with the item at that position.
 */
package com.garnevel.administrator.dradatra.im.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView adapter over a list of items, each row inflated from one layout and filled by
 * onBindViewData.
 */
public abstract class ModelAdapter<T> extends BaseAdapter {
    protected final Context context;
    private final int layoutRes;
    private final List<T> items = new ArrayList<>();

    public ModelAdapter(Context context, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
    }

    public abstract void onBindViewData(KViewHolder holder, T item, int position);

    /**
     * Copies the given items into the adapter's list, so later changes to the caller's list are
     * not shown; null just clears the list.
     */
    public void setItems(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing items; null adds nothing but still notifies.
     */
    public void addItems(List<T> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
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
        // The position doubles as the id, so ids shift when the items are replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KViewHolder holder;
        if (convertView == null) {
            // Inflated against parent with attach set to false, so the ListView adds the row
            // itself.
            convertView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
            holder = new KViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (KViewHolder) convertView.getTag();
        }
        onBindViewData(holder, getItem(position), position);
        return convertView;
    }
}

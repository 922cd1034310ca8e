/*
 * Wraps one row view and caches child lookups by id in a SparseArray, so repeated binds of a
 * recycled row skip findViewById.
 */
package com.garnevel.administrator.dradatra.im.main.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * The views of one ModelAdapter row, each looked up once.
 */
public class KViewHolder {
    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    public KViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View getItemView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        View view = views.get(id);
        // A missing id is stored as null, so it is looked up again on each call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked; a wrong target type fails with ClassCastException at the caller.
        return (T) view;
    }

    public KViewHolder setText(int id, CharSequence text) {
        ((TextView) findView(id)).setText(text);
        return this;
    }
}

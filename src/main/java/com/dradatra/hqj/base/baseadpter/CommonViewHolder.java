/*
 * Row holder paired with CommonAdapter: get either inflates a new row and attaches a holder to it
 * as the view tag, or reads the holder back from a recycled row's tag. Views are looked up by id
 * once and kept in a SparseArray, and the typed setters all go through that lookup.
 */
package com.dradatra.hqj.base.baseadpter;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder of one ListView row: finds each view once and sets it by id.
 */
public class CommonViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View contentView;

    private CommonViewHolder(View contentView) {
        this.contentView = contentView;
        // Storing the holder as the tag is what lets get recover it from convertView; a row view
        // carrying another tag would fail that cast.
        contentView.setTag(this);
    }

    public static CommonViewHolder get(View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new CommonViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        }
        return (CommonViewHolder) convertView.getTag();
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * The cast is unchecked: asking for a TextView at an id that holds another view type fails
     * with ClassCastException in the caller.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        // An id missing from the row gives null, which is stored and so searched for again on the
        // next call.
        if (view == null) {
            view = contentView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public TextView getTextForView(int id) {
        return getView(id);
    }

    public ImageView getImageForView(int id) {
        return getView(id);
    }

    public void setTextForTextView(int id, CharSequence text) {
        getTextForView(id).setText(text);
    }

    public void setImageForView(int id, int resId) {
        getImageForView(id).setImageResource(resId);
    }

    public void setImageForView(int id, Bitmap bitmap) {
        getImageForView(id).setImageBitmap(bitmap);
    }

    public void setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
    }

    public void setVisibilityForView(int id, int visibility) {
        setVisibility(id, visibility);
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
    }
}

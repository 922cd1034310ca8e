/*
 * Caches child views of one row by id, so repeated binds skip findViewById, and loads an image URL
 * into an ImageView child through Picasso.
 */
package com.dradatra.hqj.view.acti.business;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * ModelAdapter的行视图缓存：按id缓存子控件，并可加载网络图片
 */
public class KViewHolder {
    private final View converView;
    /**
     * Maps view id to view. If a lookup found nothing, null is stored, and that id is searched
     * again on the next call.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public KViewHolder(View converView) {
        this.converView = converView;
    }

    public View getConverView() {
        return converView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = converView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public void loadImage(int viewId, String url) {
        ImageView imageView = findView(viewId);
        // A null or empty URL clears the image, so a reused row does not keep showing the previous
        // item's picture.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(null);
            return;
        }
        Picasso.get().load(url).into(imageView);
    }
}

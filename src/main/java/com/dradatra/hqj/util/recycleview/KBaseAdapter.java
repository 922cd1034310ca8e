/*
 * Abstract base adapter that fixes BaseQuickAdapter's holder type to BaseViewHolder, so subclasses
 * supply only the item type; every constructor passes straight to the superclass.
 */
package com.dradatra.hqj.util.recycleview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class KBaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public KBaseAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public KBaseAdapter(List<T> data) {
        super(data);
    }

    public KBaseAdapter(int layoutResId) {
        super(layoutResId);
    }
}

/*
 * Fixes BaseQuickAdapter's view holder type to BaseViewHolder, so adapters handed to
 * RecycleViewPageLayout give only their item type; each constructor passes its arguments straight
 * to the superclass.
 */
package com.garnevel.administrator.dradatra.im.util.recycleview;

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

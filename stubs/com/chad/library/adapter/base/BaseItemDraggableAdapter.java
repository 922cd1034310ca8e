// Stand-in for BaseRecyclerViewAdapterHelper's
// com.chad.library.adapter.base.BaseItemDraggableAdapter (the library is not served). The code
// turns on neither dragging nor swiping, so it binds rows like BaseQuickAdapter.
package com.chad.library.adapter.base;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}

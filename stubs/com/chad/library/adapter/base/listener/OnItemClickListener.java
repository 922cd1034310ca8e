// Stand-in for BaseRecyclerViewAdapterHelper's
// com.chad.library.adapter.base.listener.OnItemClickListener (the library is not served): added to
// a RecyclerView as a touch listener, it reports a tap on a data row of its BaseQuickAdapter.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector == null || recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
                        return false;
                    }
                    BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
                    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
                    int type = holder.getItemViewType();
                    if (type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.EMPTY_VIEW
                            || type == BaseQuickAdapter.LOADING_VIEW) {
                        return false;
                    }
                    onSimpleItemClick(adapter, child, holder.getLayoutPosition() - adapter.getHeaderLayoutCount());
                    return true;
                }
            });
        }
        // Only taps are reported and the row gets no pressed state, unlike the library's listener,
        // which also marks the touched row pressed while the finger is down.
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}

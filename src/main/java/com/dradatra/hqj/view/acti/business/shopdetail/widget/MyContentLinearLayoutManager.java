/*
 * LinearLayoutManager whose layout pass catches IndexOutOfBoundsException and logs it, so that
 * pass is dropped instead of crashing the app.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * 数据在布局过程中变化时RecyclerView会抛出IndexOutOfBoundsException，这里捕获它以免崩溃
 */
public class MyContentLinearLayoutManager extends LinearLayoutManager {

    public MyContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("MyContentLinearLayoutManager", "onLayoutChildren", e);
        }
    }
}

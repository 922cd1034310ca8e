/*
 * Slides the row horizontally, with scrollX between 0 and the width of its last child. Moves
 * follow the finger; on release, a scroll past half that width opens the row and anything less
 * closes it, both animated by the Scroller through computeScroll. A static field in
 * AADeletItemAdapter records the open row, so opening a row first closes the one recorded before
 * it.
 */
package com.dradatra.hqj.view.custom.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.dradatra.hqj.view.acti.aa.adapter.AADeletItemAdapter;

/**
 * List row whose delete button sits beyond its right edge: a swipe left slides the button in,
 * a swipe right or reSet() hides it. The open row is kept in AADeletItemAdapter.itemDelete.
 */
public class ListItemDelete extends LinearLayout {
    private final Scroller scroller;
    private float downX, lastX;

    public ListItemDelete(Context context) {
        this(context, null);
    }

    public ListItemDelete(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        scroller = new Scroller(context);
    }

    private int menuWidth() {
        // The last child is the button; with one child or none there is nothing to reveal, the
        // width is 0, and the row cannot slide.
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1).getWidth() : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > 10) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises scrollX: from scrollX 0, a move from x 300 to x
                // 260 gives 40, which is then clamped to 0..menuWidth.
                int x = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With a 160-pixel button, a release at scrollX 90 opens the row and one at 80
                // closes it, since 80 is not above half.
                if (getScrollX() > menuWidth() / 2) {
                    open();
                } else {
                    reSet();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void open() {
        // Closes the previously recorded row before recording this one, so the shared field only
        // ever names one open row.
        if (AADeletItemAdapter.itemDelete != null && AADeletItemAdapter.itemDelete != this) {
            AADeletItemAdapter.itemDelete.reSet();
        }
        AADeletItemAdapter.itemDelete = this;
        // Animates the remaining distance to the fully open position, using startScroll's default
        // duration.
        scroller.startScroll(getScrollX(), 0, menuWidth() - getScrollX(), 0);
        invalidate();
    }

    /** Slides the delete button back out of view. */
    public void reSet() {
        // Clears the shared field only when it points at this row, so resetting another row leaves
        // the open one recorded.
        if (AADeletItemAdapter.itemDelete == this) {
            AADeletItemAdapter.itemDelete = null;
        }
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }
}

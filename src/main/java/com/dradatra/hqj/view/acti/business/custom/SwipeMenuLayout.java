/*
 * A row container that scrolls sideways to reveal a menu. The first child spans the full inner
 * width and the later children sit in a row to its right. onMeasure sums the menu children's
 * widths into mMenuWidth, which bounds scrolling. onInterceptTouchEvent takes over a gesture once
 * the finger has moved sideways past the touch slop. onTouchEvent then follows the finger and, on
 * release, snaps the menu fully open or shut. setSwipeEnable(false) shuts the menu and makes both
 * handlers step aside.
 */
package com.dradatra.hqj.view.acti.business.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 左滑显示菜单的行布局：第一个子控件是内容（占满宽度），其后的子控件是菜单（如删除按钮），排在内容右侧
 */
public class SwipeMenuLayout extends ViewGroup {
    /**
     * Smallest sideways travel, in pixels, before a move counts as a swipe rather than a tap.
     */
    private final int mTouchSlop;
    private boolean isSwipeEnable = true;
    /**
     * Total width of the visible menu children, rebuilt on every measure; it is the largest
     * allowed scrollX.
     */
    private int mMenuWidth;
    /**
     * Where the finger went down; the slop test measures from here.
     */
    private float mDownX;
    /**
     * Last x seen; each move scrolls by the difference from it.
     */
    private float mLastX;
    private boolean isDragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        isSwipeEnable = swipeEnable;
        if (!swipeEnable) {
            quickClose();
        }
    }

    /**
     * 立即收起菜单
     */
    public void quickClose() {
        // Jumps straight back to the closed position, with no animation.
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        mMenuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Gone children are skipped, so a hidden menu button shrinks the reveal distance.
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The child at index 0 sets the content width; every later visible child adds to the
            // menu width.
            if (i == 0) {
                width = child.getMeasuredWidth();
            } else {
                mMenuWidth += child.getMeasuredWidth();
            }
            height = Math.max(height, child.getMeasuredHeight());
        }
        // resolveSize lets an exact spec win, e.g. an exact 1080 stays 1080 whatever the children
        // measured.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        // 菜单与内容等高
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Menu children are measured again at their own width and the row's inner height,
                // e.g. a 120px row with 10px top and bottom padding gives 100px buttons.
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The content child always fills the inner width, so the menu starts past the right
            // edge and stays off screen until scrolled. With width 1080, no padding and a 200px
            // menu, the menu sits at 1080 to 1280.
            int childWidth = i == 0 ? getMeasuredWidth() - getPaddingLeft() - getPaddingRight() : child.getMeasuredWidth();
            child.layout(left, top, left + childWidth, top + child.getMeasuredHeight());
            left += childWidth;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isSwipeEnable) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The start point is only recorded here, not claimed, so children still receive
                // taps.
                mDownX = mLastX = ev.getX();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    isDragging = true;
                    // From here on the enclosing parent may not take the gesture back, so a list
                    // cannot turn the sideways drag into a vertical scroll.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // Returning true sends the rest of the gesture to onTouchEvent, and the
                    // touched child gets a cancel.
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isSwipeEnable) {
            // When swiping is off, touches get the default ViewGroup handling.
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving left lowers x and raises the scroll: scroll 0, last x 500 and new x 470
                // give 30.
                int scrollX = (int) (getScrollX() + mLastX - ev.getX());
                // Clamped between 0 (shut) and mMenuWidth (fully open).
                scrollTo(Math.max(0, Math.min(scrollX, mMenuWidth)), 0);
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps at half the menu: with a 200px menu, 120 opens to 200 and 90 shuts to 0.
                scrollTo(getScrollX() > mMenuWidth / 2 ? mMenuWidth : 0, 0);
                isDragging = false;
                // Lets the parent intercept again for the next gesture.
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}

/*
 * ViewPager whose finger paging can be switched off. setScroll(false) makes both touch hooks
 * return false, so swipes never start a drag. Page changes through setCurrentItem still work.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可关闭左右滑动的ViewPager（setScroll(false)后只能通过选项卡切换）
 */
public class NoScrollViewPager extends ViewPager {
    /**
     * Defaults to true, so the pager behaves like a normal ViewPager until setScroll(false) is
     * called.
     */
    private boolean isScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isScroll && super.onInterceptTouchEvent(ev);
    }
}

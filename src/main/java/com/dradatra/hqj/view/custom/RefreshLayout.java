/*
 * Adds nothing to SwipeRefreshLayout: both constructors pass straight to it, so it behaves exactly
 * like the support library's pull-to-refresh layout.
 */
package com.dradatra.hqj.view.custom;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull-to-refresh container.
 */
public class RefreshLayout extends SwipeRefreshLayout {

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

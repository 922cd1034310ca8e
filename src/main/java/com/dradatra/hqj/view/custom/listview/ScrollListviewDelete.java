package com.dradatra.hqj.view.custom.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView of ListItemDelete rows that measures all of them (it sits in a scrolling page).
 */
public class ScrollListviewDelete extends ListView {

    public ScrollListviewDelete(Context context) {
        super(context);
    }

    public ScrollListviewDelete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}

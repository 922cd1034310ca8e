/*
 * Callback for list items: click passes the view and its position, long click passes nothing.
 */
package com.dradatra.hqj.view.acti.box.been;

import android.view.View;

public interface RecycleClickBack {
    void click(View v, int po);

    void longClick();
}

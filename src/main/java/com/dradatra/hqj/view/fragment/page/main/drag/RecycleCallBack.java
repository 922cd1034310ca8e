/*
 * Callbacks for item clicks and for moving an item between adapter positions.
 */
package com.dradatra.hqj.view.fragment.page.main.drag;

import android.view.View;

public interface RecycleCallBack {

    void itemOnClick(int position, View view);

    void onMove(int fromPosition,int targetPosition);
}

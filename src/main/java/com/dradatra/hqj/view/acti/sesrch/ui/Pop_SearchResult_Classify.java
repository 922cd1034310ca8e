/*
 * Builds a full-width drop-down popup listing a fixed set of categories through
 * SelectClassifyAdapter1. The constructor inflates the layout and configures the window once, so
 * the list content is fixed for the popup's lifetime. showPopupWindow works as a toggle: a call
 * while hidden shows it under the anchor and a call while showing dismisses it.
 */
package com.dradatra.hqj.view.acti.sesrch.ui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.sesrch.adapter.SelectClassifyAdapter1;
import com.dradatra.hqj.view.acti.sesrch.bean.Classify;

import java.util.ArrayList;

public class Pop_SearchResult_Classify extends PopupWindow {
    private Activity context;

    public Pop_SearchResult_Classify(Activity context) {
        this.context = context;
        setStyle();
    }

    private void setStyle() {
        View view = View.inflate(context, R.layout.popwindow_classify, null);

        ListView lv = (ListView) view.findViewById(R.id.lv_popwindow);
        SelectClassifyAdapter1 adapter = new SelectClassifyAdapter1(context, getData());
        lv.setAdapter(adapter);

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        // A background drawable is set, fully transparent here, because PopupWindow needs one for
        // outside touches and the back key to dismiss it on older Android versions.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.mypopwindow_anim_style);
    }

    public void showPopupWindow(View view) {
        if (!isShowing()) {
            // The x offset is half the anchor's layout width: a 200-pixel width gives 100, while
            // MATCH_PARENT (-1) or WRAP_CONTENT (-2) give 0 and -1 through integer division.
            showAsDropDown(view, view.getLayoutParams().width / 2, 1);
        } else {
            this.dismiss();
        }
    }


    /**
     * Six entries with values 0 to 5 in display order, none selected at first; the value 0 entry
     * comes first.
     */
    private ArrayList<Classify> getData() {
        ArrayList<Classify> list = new ArrayList<Classify>();
        Classify classify1 = new Classify("全部分类", 0, false);
        Classify classify2 = new Classify("美食", 1, false);
        Classify classify3 = new Classify("电影", 2, false);
        Classify classify4 = new Classify("购物", 3, false);
        Classify classify5 = new Classify("旅游", 4, false);
        Classify classify6 = new Classify("美容", 5, false);
        list.add(classify1);
        list.add(classify2);
        list.add(classify3);
        list.add(classify4);
        list.add(classify5);
        list.add(classify6);

        return list;
    }

}

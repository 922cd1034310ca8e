/*
 * Drop-down popup that lists classification entries in a ListView and returns the tapped row to a
 * subclass. The constructor stores the activity and data, then builds the whole window in
 * setStyle, so it can be shown right after construction. A tap stores the row index in a static
 * field that getPos reads, calls onDataCallBack, then closes the window.
 */
package com.dradatra.hqj.view.fragment.page.business.ui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dradatra.R;
import com.dradatra.hqj.util.ScreenUtil;
import com.dradatra.hqj.view.acti.sesrch.adapter.SelectClassifyAdapter;
import com.dradatra.hqj.view.acti.sesrch.bean.Classify;

import java.util.ArrayList;

public abstract class PopWindow_Shop_Class extends PopupWindow {

	private Activity context;
	private SelectClassifyAdapter adapter;
	/**
	 * Static, so the last tapped index is shared by every instance and remains after the window
	 * closes.
	 */
	private static int pos;
	private ArrayList mData;
	private static String posData;
	
	public PopWindow_Shop_Class(Activity context, ArrayList data,String positionData) {
		super();
		this.context = context;
		this.mData = data;
		PopWindow_Shop_Class.posData = positionData;
		setStyle();
	}

	public static int getPos(){
		return pos;
	}
	private void setStyle() {
		View view = View.inflate(context, R.layout.popwindow_classify, null);
		
		ListView lv = (ListView) view.findViewById(R.id.lv_popwindow);
		adapter = new SelectClassifyAdapter(context, mData,this,posData);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				pos = position;
				onDataCallBack(position,mData);
				dismiss();
			}
		});
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

		// 设置高度,最大为屏幕的2/3
		int maxPopupHeight = ScreenUtil.getScreenHeight(context) * 2 / 3;
		// One row is built and measured unconstrained to estimate the list height. With 120px rows
		// on a 1920px screen the cap is 1280: 12 rows (1440px) fix the height at 1280, while 5
		// rows (600px) use wrap content.
		View itemView = adapter.getView(0, null, lv);
		itemView.measure(0, 0);
		int itemHeith = itemView.getMeasuredHeight();
		int totalHeight = itemHeith * mData.size();

		if (totalHeight > maxPopupHeight)
			setHeight(maxPopupHeight);
		else
			setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

		// 设置动画等
		setFocusable(true);
		setOutsideTouchable(true);
		update();
		ColorDrawable dw = new ColorDrawable(0x80000000);
		setBackgroundDrawable(dw);

		setAnimationStyle(R.style.mypopwindow_anim_style);
	}

	public void showPopupWindow(View v) {
		if (!isShowing()) {
			// Calling this again while the popup is open closes it. The x offset is half the
			// anchor's layout-params width, which is 0 when that width is MATCH_PARENT (-1 / 2 in
			// integer division).
			showAsDropDown(v, v.getLayoutParams().width / 2, 0);
		} else {
			dismiss();
		}
	}

	public abstract void onDataCallBack(int position, ArrayList<Classify> data);
}

/*
 * Lists classification names and marks every entry equal to classText with a red colour and a
 * visible check image, while other rows get grey text and no image. Rows are recycled through a
 * Holder kept in the view tag. Odd and even positions get the left-in and right-in animations
 * respectively.
 */
package com.dradatra.hqj.view.acti.sesrch.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.tool.ToolLog;
import com.dradatra.hqj.view.fragment.page.business.ui.PopWindow_Shop_Class;

import java.util.ArrayList;

public class SelectClassifyAdapter extends BaseAdapter{
	private Context context;
	private ArrayList list;//数据源
	Animation animationLeft;//左进动画
	Animation animationRight;//右进动画
	private PopWindow_Shop_Class popWindow_shop_class;
	private int pos=0;
	private String classText;
	public SelectClassifyAdapter(Context context,ArrayList list,PopWindow_Shop_Class popWindow_shop_class,String classText){
		this.context=context;
		this.list=list;
		this.classText=classText;
		// Both animations are loaded once and shared by all rows, with their duration forced to
		// 300 ms.
		animationLeft=AnimationUtils.loadAnimation(context, R.anim.push_left_in);
		this.popWindow_shop_class =popWindow_shop_class;
		animationLeft.setDuration(300);
		animationRight=AnimationUtils.loadAnimation(context, R.anim.push_right_in);
		animationRight.setDuration(300);
		}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A recycled view already carries its Holder in its tag, so findViewById runs only for
		// newly inflated rows.
		Holder holder = null;
		if (convertView == null) {	
			holder = new Holder();
			convertView = View.inflate(context, R.layout.list_classify, null);
			holder.textView = (TextView) convertView.findViewById(R.id.tv_classify);
			holder.imageView=(ImageView) convertView.findViewById(R.id.iv_select);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.textView.setText(list.get(position).toString());
		ToolLog.e("popWindow_shop_class.pos===","" +PopWindow_Shop_Class.getPos());
		// Matching uses equals against classText, so duplicate names are all highlighted and a
		// null classText highlights none.
		if(list.get(position).equals(classText)){
			holder.textView.setTextColor(Color.parseColor("#ff3341"));
			holder.imageView.setVisibility(View.VISIBLE);
		}
		else{
			// This branch resets the colour and image because a recycled row may still show an
			// earlier highlight.
			holder.textView.setTextColor(Color.parseColor("#323232"));
			holder.imageView.setVisibility(View.GONE);
		}
		if (position%2==1) {
			convertView.setAnimation(animationLeft);
		}else {
			convertView.setAnimation(animationRight);
		}
		return convertView;
	}
	class Holder {
		public TextView textView;
		private ImageView imageView;
	}
}

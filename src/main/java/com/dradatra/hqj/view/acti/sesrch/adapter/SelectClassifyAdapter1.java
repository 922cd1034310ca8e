/*
 * Works like the text-matched classification adapter but highlights a row by its index pos instead
 * of by its text. Rows are recycled through a Holder in the view tag and alternate between left-in
 * and right-in animations by position parity.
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

import java.util.ArrayList;

public class SelectClassifyAdapter1 extends BaseAdapter{
	private Context context;
	private ArrayList list;//数据源
	Animation animationLeft;//左进动画
	Animation animationRight;//右进动画
	/**
	 * Index of the highlighted row. It starts at 0 and no shown code changes it, so the first row
	 * is the highlighted one.
	 */
	private int pos=0;
	public SelectClassifyAdapter1(Context context,ArrayList list){
		this.context=context;
		this.list=list;
		animationLeft=AnimationUtils.loadAnimation(context, R.anim.push_left_in);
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
		// Both branches set the colour and image, so a recycled row does not keep an earlier
		// highlight.
		if (position==pos) {
			holder.textView.setTextColor(Color.parseColor("#ff3341"));
			holder.imageView.setVisibility(View.VISIBLE);
		}
		else{
			holder.textView.setTextColor(Color.parseColor("#323232"));
			holder.imageView.setVisibility(View.GONE);
		}
		// Odd positions use the left-in animation and even ones the right-in animation, so
		// position 3 gets animationLeft.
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

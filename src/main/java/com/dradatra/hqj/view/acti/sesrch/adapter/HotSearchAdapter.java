/*
 * Lists hot search terms, and tapping a row hands its text to the hosting SearchActivity through
 * setSearch. Each getView call inflates a fresh row and never reuses convertView.
 */
package com.dradatra.hqj.view.acti.sesrch.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.sesrch.SearchActivity;

import java.util.ArrayList;

public class HotSearchAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<String> list;

	public HotSearchAdapter(Context context, ArrayList<String> list) {
		this.context = context;
		this.list = list;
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

		View view = View.inflate(context, R.layout.list_hotsearch, null);
		RelativeLayout rl_hotseacher = (RelativeLayout) view
				.findViewById(R.id.rl_hotseacher);
		TextView tv_hotsearch = (TextView) view.findViewById(R.id.tv_hotsearch);
		rl_hotseacher.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The adapter's context must be a SearchActivity, otherwise this cast throws a
				// ClassCastException on click.
				SearchActivity searchActivity = (SearchActivity) context;
				searchActivity.setSearch(list.get(position));
			}
		});
		tv_hotsearch.setText(list.get(position));
		return view;
	}

}

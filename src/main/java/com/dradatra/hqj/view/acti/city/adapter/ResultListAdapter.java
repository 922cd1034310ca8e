/*
 * List adapter for city search results, showing each City's name in a TextView inflated from a
 * layout. Rows use the same tag-held holder reuse as the hot city grid. changeData replaces the
 * shown results and tells the list to redraw.
 */
package com.dradatra.hqj.view.acti.city.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.city.bean.City;

import java.util.List;

public class ResultListAdapter extends BaseAdapter {

    private Context mContext;

    private List<City> mCities;

    public ResultListAdapter(Context context, List<City> cities) {
        this.mCities = cities;
        mContext = context;
    }

    /**
     * 自定义方法，将新搜索到的数据赋值给原来的适配器
     */
    public void changeData(List<City> cities) {
        // With no list yet, the given list is adopted by reference. Otherwise the current list is
        // cleared and refilled, so a list passed to the constructor is changed in place and its
        // owner sees the new contents too.
        if (mCities == null) {
            mCities = cities;
        } else {
            mCities.clear();
            mCities.addAll(cities);
        }
        // Must run after the data change so the list re-reads getCount and rebinds its visible
        // rows.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public City getItem(int position) {
        return mCities == null ? null : mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, since City entries are not given ids here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResultViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_result_listview, parent, false);
            holder = new ResultViewHolder();
            holder.name = convertView.findViewById(R.id.tv_item_result_listview_name);
            convertView.setTag(holder);
        } else {
            holder = (ResultViewHolder) convertView.getTag();
        }
        // Text is rebound on every call, so a reused row shows the current city. The City at this
        // position must not be null.
        holder.name.setText(mCities.get(position).getName());
        return convertView;
    }

    public static class ResultViewHolder {
        TextView name;
    }
}

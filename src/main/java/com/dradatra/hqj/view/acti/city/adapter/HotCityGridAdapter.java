/*
 * Grid adapter showing a fixed list of nine city names, filled in the constructor, each in a
 * TextView inflated from a layout. getView recycles views: a new view gets a holder stored as its
 * tag, and a reused view gets its holder back from the tag, so findViewById runs once per view.
 * Nothing outside the constructor changes the list, so the count and items stay the same.
 */
package com.dradatra.hqj.view.acti.city.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dradatra.R;

import java.util.ArrayList;
import java.util.List;

public class HotCityGridAdapter extends BaseAdapter {

    private Context mContext;

    private List<String> mCities;

    public HotCityGridAdapter(Context context) {
        this.mContext = context;
        // Cities are hard-coded in display order; since getCount and getView read this list,
        // editing it changes the grid directly.
        mCities = new ArrayList<String>();
        mCities.add("北京");
        mCities.add("上海");
        mCities.add("福州");
        mCities.add("杭州");
        mCities.add("重庆");
        mCities.add("成都");
        mCities.add("株洲");
        mCities.add("赣州");
        mCities.add("内江");

    }

    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public String getItem(int position) {
        return mCities == null ? null : mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, since the items carry no ids of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HotCityViewHolder holder = null;
        if (convertView == null) {
            // Inflated with attachToRoot false so the grid attaches the view itself while the
            // parent's layout params still apply.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_hot_city_gridview, parent, false);
            holder = new HotCityViewHolder();
            holder.name = convertView.findViewById(R.id.tv_hot_city_name);
            convertView.setTag(holder);
        } else {
            holder = (HotCityViewHolder) convertView.getTag();
        }
        // Text is set on every call, for new and reused views alike, so a recycled view never
        // keeps a previous city's name.
        holder.name.setText(mCities.get(position));
        return convertView;
    }

    public static class HotCityViewHolder {
        TextView name;
    }
}

package com.dradatra.hqj.view.fragment.page.business.adapter;

import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;
import com.dradatra.hqj.MApplication;
import com.dradatra.hqj.view.fragment.page.business.bean.BusinessDate;

/**
 * 地图标记的信息窗口: a shop marker (its object a BusinessDate) shows the shop name; any other
 * marker gets the map's default window.
 */
public class InfoWinAdapter implements AMap.InfoWindowAdapter {

    @Override
    public View getInfoWindow(Marker marker) {
        if (!(marker.getObject() instanceof BusinessDate)) {
            return null;
        }
        TextView textView = new TextView(MApplication.getContext());
        textView.setText(((BusinessDate) marker.getObject()).name);
        textView.setBackgroundColor(0xFFFFFFFF);
        textView.setTextColor(0xFF333333);
        textView.setPadding(16, 8, 16, 8);
        return textView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}

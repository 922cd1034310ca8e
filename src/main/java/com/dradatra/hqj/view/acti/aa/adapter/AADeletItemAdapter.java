/*
 * Feeds a list of string maps to a ListView whose rows show two texts and a delete button. Rows
 * are recycled through a ViewHolder kept as the row view's tag. Pressing delete passes the row
 * position to the registered InterfaceDeleteItem and then calls ItemDeleteReset, which resets the
 * row stored in the static itemDelete, if there is one.
 */
package com.dradatra.hqj.view.acti.aa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.view.custom.listview.InterfaceDeleteItem;
import com.dradatra.hqj.view.custom.listview.ListItemDelete;

import java.util.List;
import java.util.Map;

public class AADeletItemAdapter extends BaseAdapter {
    private List<Map<String,String>> listDatas;
    private LayoutInflater mInflater;
    private InterfaceDeleteItem interfaceDeleteItem;
    private Context context;
    public void setInterfaceDeleteItem(InterfaceDeleteItem interfaceDeleteItem) {
        this.interfaceDeleteItem = interfaceDeleteItem;
    }
    /**
     * 上一次控制的ListView条目
     */
    public static ListItemDelete itemDelete;
    /**
     * Keeps the caller's list itself, not a copy, so changes the caller makes to it are what the
     * adapter shows.
     */
    public AADeletItemAdapter(Context context,List<Map<String,String>> listDatas) {
        mInflater = LayoutInflater.from(context);
        this.listDatas = listDatas;
        this.context=context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty here, but getItem and getView still index listDatas without
        // a null check.
        return listDatas == null ? 0 : listDatas.size();
    }

    @Override
    public Object getItem(int position) {

        return listDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a row's id shifts once an earlier row is deleted.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder vh = null;
        // 如果 convertView == null, 则新建 view ， 否则复用 convertView
        if (convertView == null) {
            vh = new ViewHolder();
            view = mInflater.inflate(R.layout.scrolllistview_del_item,
                    null);
            vh.btnDelete = (Button) view.findViewById(R.id.btn_delete);
            vh.phone = (TextView) view.findViewById(R.id.tv_phone);
            vh.name = (TextView) view.findViewById(R.id.tv_name);
            view.setTag(vh);
        } else {
            view = convertView;
            vh = (ViewHolder) view.getTag();
        }
        // The listener is set again on every call, so a recycled row gets one that captures its
        // current position rather than the position it was first built for.
        vh.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no InterfaceDeleteItem set, pressing delete does nothing, and the stored
                // row is not reset either.
                if (interfaceDeleteItem != null) {
                    interfaceDeleteItem.delete(position);
                    ItemDeleteReset();
                }
            }
        });
        // The phone view gets the "data" value and the name view the "phone" value in parentheses;
        // for {"data":"Ann","phone":"123"} the row shows "Ann" and "(123)". A missing "phone" key
        // shows "(null)".
        vh.phone.setText(listDatas.get(position).get("data"));
        vh.name.setText("(" + listDatas.get(position).get("phone") + ")");
        return view;

    }
    /**
     * 删除item重置
     */
    public static void ItemDeleteReset() {
        // Does nothing while no row has been stored in itemDelete.
        if (null != itemDelete) {
            itemDelete.reSet();
        }
    }
    /**
     * Caches the three child views so findViewById runs only when a row is first inflated.
     */
    class ViewHolder{
        TextView phone;
        TextView name;
        Button btnDelete;
    }
}

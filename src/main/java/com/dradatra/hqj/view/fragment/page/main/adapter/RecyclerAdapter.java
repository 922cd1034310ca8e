/*
 * RecyclerView adapter that shows GoodsModel items with the same row layout as the home goods
 * list. Each holder looks up its views once. Binding fills name, introduction, price and distance
 * for the row's position.
 */
package com.dradatra.hqj.view.fragment.page.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.model.GoodsModel;

import java.util.ArrayList;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.MyViewHolder> {

    private Context context;

    //用来接收数据源
    private ArrayList<GoodsModel> data;

    public RecyclerAdapter(Context context, ArrayList<GoodsModel> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //给每个item布局
        View view = LayoutInflater.from(context).inflate(R.layout.home_goods_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.mTvName.setText(data.get(position).getName());
        holder.mTvContent.setText(data.get(position).getIntroduce());
        // Price and distance are concatenated unformatted, so 12.5 shows as ¥12.5 and a distance
        // of 1.2 shows as 1.2km.
        holder.mTvPrice.setText("¥" + data.get(position).getPrice() + "");
        holder.mTvDistance.setText(data.get(position).getDistance() + "km");
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so later changes to it appear once the adapter is
        // notified.
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvHead;
        TextView mTvName;
        TextView mTvContent;
        TextView mTvPrice;
        TextView mTvDistance;

        public MyViewHolder(View view) {
            super(view);
            mIvHead = (ImageView) view.findViewById(R.id.iv_head);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mTvContent = (TextView) view.findViewById(R.id.tv_content);
            mTvPrice = (TextView) view.findViewById(R.id.tv_price);
            mTvDistance = (TextView) view.findViewById(R.id.tv_distance);
        }
    }
}

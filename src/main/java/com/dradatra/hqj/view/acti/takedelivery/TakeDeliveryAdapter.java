/*
 * Binds each TakeDeliveryInfoItem, one shop's voucher balance, into a list row with logo, shop
 * name, update time, phone and a use button, and routes that row's two buttons. The adapter
 * registers itself as its own child-click listener, so convert() only marks tv_state_btn and
 * tv_show_list as clickable, and onItemChildClick decides where each leads: the shop's business
 * page or the voucher order list.
 */
package com.dradatra.hqj.view.acti.takedelivery;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradatra.R;
import com.dradatra.hqj.tool.PicassoUtils;
import com.dradatra.hqj.util.recycleview.KBaseAdapter;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity.MainBusinessActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.TimeUtils;

public class TakeDeliveryAdapter extends KBaseAdapter<TakeDeliveryInfoItem> implements BaseQuickAdapter.OnItemChildClickListener {
    private Context mContext;

    public TakeDeliveryAdapter(Context context) {
        super(R.layout.item_take_delivery_info);
        this.mContext = context;
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, TakeDeliveryInfoItem item) {
        // getShoplogo() already returns a full URL when non-empty; an empty or null logo shows the
        // default drawable and nothing is loaded.
        if (TextUtils.isEmpty(item.getShoplogo())) {
            holder.setImageResource(R.id.iv_logo, R.drawable.default_image);
        } else {
            PicassoUtils.picUtil(item.getShoplogo(), (ImageView) holder.getView(R.id.iv_logo));
        }
        holder.setText(R.id.tv_title, item.getShopname());
        //初始化数据
        if (item.getUpdateTime() != 0) {
            holder.setText(R.id.tv_time, TimeUtils.formatTimeToSecond(item.getUpdateTime()));
        }
        holder.setText(R.id.tv_phone, item.getPhone());
        TextView tvState = holder.getView(R.id.tv_state_btn);

        // A positive balance shows the "go use" button in the red style; zero or less hides it
        // with GONE, so the "used up" text set there is never seen.
        if (item.getPrice()>0){
            tvState.setText("去使用");
            tvState.setVisibility(View.VISIBLE);
            tvState.setTextAppearance(mContext,R.style.shape_red_border_btn);
        }else {
            tvState.setText("已用完");
            tvState.setVisibility(View.GONE);
            tvState.setTextAppearance(mContext,R.style.shape_333_border_btn);
        }
        holder.addOnClickListener(R.id.tv_state_btn);
        holder.addOnClickListener(R.id.tv_show_list);

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's own data, so the item is the one in the tapped row.
        TakeDeliveryInfoItem item = getItem(position);
        if (view.getId()==R.id.tv_state_btn){
            MainBusinessActivity.showMainBusinessNoRole(mContext, item.getShopid());
        } else if (view.getId()==R.id.tv_show_list){
            TakeDeliveryOrderListActivity.show(mContext,item);
        }
    }
}

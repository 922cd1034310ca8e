/*
 * Builds a column of goods groups: each row shows a group's key, a badge with the cart quantity
 * summed over every goods id in that group, and a highlight when its position equals the selection
 * held statically in GoodsListFragment. Cart lookups use the category set through setType, so that
 * call decides which cart the badges read. Clicks and long clicks go to an OnItemClickListener,
 * which must be set before rows bind because handlers are attached only during binding and only
 * when a listener is present.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.GoodsListBean;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.fragment.GoodsListFragment;
import com.dradatra.hqj.view.acti.business.shopdetail.widget.BadgeView;
import com.dradatra.hqj.view.acti.preferred.ShopCart;

import java.util.List;

public class GoodsElementListAdapter extends RecyclerView.Adapter<GoodsElementListAdapter.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    protected List<GoodsListBean> mListMenuData;
    /**
     * Cart category passed to ShopCart.getGoodsCount; stays 0 until setType is called.
     */
    private int type;
    private OnItemClickListener mOnItemClickListener;

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public GoodsElementListAdapter(List<GoodsListBean> listMenuData, Context context) {
        this.mListMenuData = listMenuData;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);

    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public GoodsElementListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Log.i("TAG", "Hellow");
        View view = mLayoutInflater.inflate(R.layout.item_element_goods, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(GoodsElementListAdapter.ViewHolder holder, int position) {
        holder.tvElement.setText(mListMenuData.get(position).getKey());

        // Sums cart quantities across all goods in this group, e.g. counts 3, 0 and 2 give a badge
        // of 5.
        int count=0;
        for (GoodsListBean.ValueBean valueBean:mListMenuData.get(position).getValue()){
            count+=ShopCart.getGoodsCount(type,valueBean.getId());
        }

        // Totals above 99 show the fixed text 99+ instead of a number, so 120 displays as 99+.
        if (count>99){
            holder.badgeView.setText("99+");
        }else {
            holder.badgeView.setBadgeCount(count);
        }

        // Resets to the unselected look first because a recycled holder may still carry the
        // selected styling from an earlier row.
        holder.mLinearLayout.setBackgroundResource(R.color.bg_grey);
        holder.viewRed.setVisibility(View.GONE);
        holder.viewV.setVisibility(View.VISIBLE);
        // Only the row whose position equals the shared SELECTPOSITION gets the white background
        // and the red marker with the other marker hidden.
        if (holder.getPosition() == GoodsListFragment.SELECTPOSITION) {
            holder.mLinearLayout.setBackgroundResource(R.color.withe);
            holder.viewRed.setVisibility(View.VISIBLE);
            holder.viewV.setVisibility(View.GONE);
        }
        setOnListener(holder);
    }

    /**
     * Handlers are attached on each bind and only when a listener exists, so rows bound before
     * setmOnItemClickListener stay without handlers until they bind again.
     */
    protected void setOnListener(final RecyclerView.ViewHolder holder) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is read at click time rather than captured at bind, so it reflects
                    // any moves since the row was bound.
                    int position = holder.getPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, position);
                    // Returning true marks the long press as consumed, so no ordinary click
                    // follows it.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mListMenuData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvElement;
        LinearLayout mLinearLayout;
        View viewRed, viewV;
        BadgeView badgeView;

        public ViewHolder(View itemView) {
            super(itemView);
            tvElement = (TextView) itemView.findViewById(R.id.item_menu_text);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.black_lay);
            viewRed = itemView.findViewById(R.id.item_menu_view_red);
            viewV = itemView.findViewById(R.id.item_menu_view_v);
            badgeView=(BadgeView)itemView.findViewById(R.id.badge);
        }
    }

    public interface OnItemClickListener
    {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}

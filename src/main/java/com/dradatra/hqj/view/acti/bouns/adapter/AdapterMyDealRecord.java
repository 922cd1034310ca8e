/*
 * Renders a list of CrashDealModel records as rows of the item_mydeal layout in a list widget.
 * Each row takes one of three layouts, chosen by the constructor's type code together with the
 * record's own isReward and isCashPay checks. Child views are looked up once per inflated row and
 * kept in a Holder stored as the row's tag, so recycled rows skip the lookups.
 */
package com.dradatra.hqj.view.acti.bouns.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.bouns.been.CrashDealModel;

import java.util.List;

public class AdapterMyDealRecord extends BaseAdapter {
    private List<CrashDealModel> list;
    private Context context;
    /**
     * Overwritten each time getView binds a row, so outside getView it holds only the last bound
     * record, not the record at any particular position.
     */
    CrashDealModel crashDealModel;
    /**
     * A value of 4 puts every row in the reward layout, and 3 puts every non-reward row in the
     * cash layout. Other values let each record's exchangeType decide.
     */
    private int mType;

    public AdapterMyDealRecord(Context context, int type, List<CrashDealModel> list) {
        this.context = context;
        // The caller's list is kept by reference, so getCount, getItem and clear all work on that
        // same list.
        this.list = list;
        this.mType = type;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow list order rather than the records
        // themselves.
        return i;
    }

    public void clear() {
        // This empties the caller's list itself, then notifies the widget so it redraws with zero
        // rows.
        list.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        Holder holder;
        // A null convertView means no row is available for reuse, so the row is inflated and its
        // children are cached. Otherwise the Holder is read back from the tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mydeal, null);
            holder.layout_zh = (RelativeLayout) convertView.findViewById(R.id.layout_zh);
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.deal_icon);
            holder.tv_text = (TextView) convertView.findViewById(R.id.deal_text);
            holder.tv_amount = (TextView) convertView.findViewById(R.id.deal_value);
            holder.tv_zh = (TextView) convertView.findViewById(R.id.zh_value);
            holder.tv_trader = (TextView) convertView.findViewById(R.id.trader_name);
            holder.tv_time = (TextView) convertView.findViewById(R.id.trade_time);
            holder.tv_activity = (TextView) convertView.findViewById(R.id.activity_score);
            holder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        crashDealModel = list.get(i);

        // Reward layout: it hides the layout_zh block, shows a fixed system trader, and uses the
        // formatted score as the amount. For example, with mType 1 and exchangeType 30, isReward
        // is true and this branch runs.
        if (mType == 4 || crashDealModel.isReward()) {
            holder.layout_zh.setVisibility(View.GONE);
            holder.iv_icon.setImageResource(R.drawable.icon_reward);
            holder.tv_text.setText("互动奖励:");

            holder.tv_trader.setText("系统");
            holder.tv_amount.setText(crashDealModel.getScore());

        } else {
            holder.layout_zh.setVisibility(View.VISIBLE);
            holder.tv_trader.setText(crashDealModel.getTrader());
            // The state label is hidden first so that a recycled row does not keep it; it is shown
            // again only for a cash row whose curstate is 5.
            holder.tv_state.setVisibility(View.GONE);
            holder.tv_zh.setText(crashDealModel.getZhValue());
            // Cash layout, for exchangeType 10, 12, 13, 14, 79 or 80, or when mType is 3. For
            // example, exchangeType 13 gives the label "支付宝消费:" and an amount from tradedCash
            // formatted to 2 places.
            if (mType == 3 || crashDealModel.isCashPay()) {
                holder.iv_icon.setImageResource(R.drawable.icon_cash);
                holder.tv_text.setText(crashDealModel.getTradetypeStr() + ":");
                holder.tv_amount.setText(crashDealModel.getCash());
                holder.tv_activity.setVisibility(View.INVISIBLE);
                if (crashDealModel.getCurstate() == 5) {
                    holder.tv_state.setVisibility(View.VISIBLE);
                }
            } else {
                // All remaining records show tradedScore. The extra activity line appears only
                // when activityScore is above zero.
                holder.iv_icon.setImageResource(R.drawable.icon_bouns);
                holder.tv_text.setText("物物券消费:");
                holder.tv_amount.setText(crashDealModel.getTradedScore());

                if (crashDealModel.getActivityScore() > 0) {
                    holder.tv_activity.setVisibility(View.VISIBLE);
                    holder.tv_activity.setText("其中预约券：" + crashDealModel.getActivityScoreFormat());
                } else {
                    // INVISIBLE rather than GONE keeps the view's space in the layout, so rows
                    // keep the same height.
                    holder.tv_activity.setVisibility(View.INVISIBLE);
                }
            }

        }

        // This is set in every branch. createTime is in seconds and is converted to milliseconds
        // inside getCreateTime.
        holder.tv_time.setText(crashDealModel.getCreateTime());
        return convertView;
    }

    /**
     * Caches a row's child views so that binding a recycled row needs no findViewById calls.
     */
    class Holder {
        public ImageView iv_icon;
        public TextView tv_text;
        public TextView tv_amount;
        public TextView tv_state;
        public TextView tv_zh;
        public TextView tv_trader;
        public TextView tv_time;
        RelativeLayout layout_zh;
        public TextView tv_activity;
    }
}

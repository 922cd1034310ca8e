/*
 * Renders CouponItem rows in a multi-type list, choosing each row's layout from its item type and
 * the adapter's mode. In select mode, tapping a row toggles a single selection held in selectItem
 * and redraws the list. In the other modes an action button is shown, and its clicks go through
 * the library's child-click callback. In every mode, tapping the info area opens the details
 * screen for unclaimed or unused coupons.
 */
package com.dradatra.hqj.coupon;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradatra.R;

import java.util.List;

public class CouponAdapter extends BaseMultiItemQuickAdapter<CouponItem, BaseViewHolder> {

    /**
     * Modes are set only by the constructor; there is no setter, so a mode holds for the adapter's
     * life.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_USE = 1;
    public static final int MODE_SELECT = 2;

    private int mode = MODE_NORMAL;
    /**
     * The one coupon chosen in MODE_SELECT, compared by reference; null when none is chosen.
     */
    private CouponItem selectItem;
    private Context mContext;

    public CouponAdapter(Context context) {
        this(context, MODE_NORMAL);
    }

    public CouponAdapter(Context context, int mode) {
        // Starts with no data; rows are supplied later through the base adapter.
        super(null);
        mContext = context;
        this.mode = mode;
        selectItem = null;
        // Which item type gets the active layout depends on mode: with curstate 1, getItemType
        // returns 1, which uses layout_coupon in MODE_USE or MODE_SELECT but layout_coupon_disable
        // in MODE_NORMAL.
        if (mode == MODE_USE || mode == MODE_SELECT) {
            addItemType(CouponItem.ITEM_TYPE_UNUSED, R.layout.layout_coupon);
            addItemType(CouponItem.ITEM_TYPE_UNCLAIMED, R.layout.layout_coupon_disable);
            addItemType(CouponItem.ITEM_TYPE_DISABLE, R.layout.layout_coupon_disable);

        } else {
            addItemType(CouponItem.ITEM_TYPE_UNCLAIMED, R.layout.layout_coupon);
            addItemType(CouponItem.ITEM_TYPE_UNUSED, R.layout.layout_coupon_disable);
            addItemType(CouponItem.ITEM_TYPE_DISABLE, R.layout.layout_coupon_disable);
        }

    }

    @Override
    protected void convert(BaseViewHolder holder, CouponItem item) {
        holder.setText(R.id.tv_coupon_tag, item.getTypeName());
        holder.setText(R.id.tv_coupon_text, item.getCouponName());
        holder.setText(R.id.tv_coupon_value, item.getPrice());
        holder.setText(R.id.tv_coupon_num, item.getCouponNum());
        holder.setText(R.id.tv_minPriceText, mContext.getString(R.string.coupon_min_price_text, String.valueOf(item.getMinPrice())));

        // Discount coupons ("折") show the discount marker instead of the money symbol; "限" coupons
        // replace the validity text with a prompt.
        if ("折".equals(item.getPreferenceType())) {
            holder.setVisible(R.id.tv_money, false);
            holder.setVisible(R.id.tv_discount, true);
            holder.setText(R.id.tv_coupon_validity, item.getDuration());
        } else {
            holder.setVisible(R.id.tv_money, true);
            holder.setVisible(R.id.tv_discount, false);
            if ("限".equals(item.getPreferenceType()))
                holder.setText(R.id.tv_coupon_validity, "查看使用时间>>");
            else
                holder.setText(R.id.tv_coupon_validity, item.getDuration());
        }
        if (mode == MODE_SELECT) {
            holder.setVisible(R.id.ll_coupon_ext, false);
            holder.setVisible(R.id.tv_coupon_action, false);
            holder.setVisible(R.id.iv_selected, true);
            // Reference comparison, so only the exact instance stored in selectItem shows as
            // selected.
            holder.setImageResource(R.id.iv_selected, selectItem == item ? R.drawable.icon_coupon_selected : R.drawable.icon_coupon_unselected);
            // The tag carries the item to the shared listener, which reads it back with getTag.
            holder.setTag(R.id.ll_coupon, item);
            holder.setOnClickListener(R.id.ll_coupon, onSelectedListener);

        } else {
            holder.setVisible(R.id.ll_coupon_ext, true);
            holder.setText(R.id.tv_coupon_limit, "使用范围：" + item.getLimit());
            holder.setVisible(R.id.iv_selected, false);
            holder.setVisible(R.id.tv_coupon_action, true);
            // Clicks on the action button are reported through the adapter's item-child-click
            // callback, not through a listener set here.
            holder.addOnClickListener(R.id.tv_coupon_action);
            TextView tv = (TextView) holder.getView(R.id.tv_coupon_action);
            // TYPE_WITHOUT shares the value 2 with TYPE_USED, so it lands in the TYPE_USED case;
            // states such as 4 fall to default.
            switch (item.getCurstate()) {
                case CouponItem.TYPE_UNCLAIMED:
                    tv.setText("立即领取");
                    tv.setBackgroundResource(R.drawable.btn_bg_coupon_get);
                    break;
                case CouponItem.TYPE_UNUSED:
                    if (mode == MODE_USE)
                        tv.setText("立即使用");
                    else
                        tv.setText("已领取");
                    tv.setBackgroundResource(R.drawable.btn_bg_coupon_use);
                    // getView returns null when the inflated layout lacks this view, so the state
                    // image is set only on layouts that contain it.
                    if (holder.getView(R.id.iv_coupon_state) != null)
                        holder.setImageResource(R.id.iv_coupon_state, R.drawable.coupon_state_receive);
                    break;
                case CouponItem.TYPE_USED:
                    tv.setText("已使用");
                    tv.setBackgroundResource(R.drawable.btn_bg_coupon_disable);
                    if (holder.getView(R.id.iv_coupon_state) != null)
                        holder.setImageResource(R.id.iv_coupon_state, R.drawable.coupon_state_used);
                    break;
                case CouponItem.TYPE_EXPIRED:
                    tv.setText("已过期");
                    tv.setBackgroundResource(R.drawable.btn_bg_coupon_disable);
                    if (holder.getView(R.id.iv_coupon_state) != null)
                        holder.setImageResource(R.id.iv_coupon_state, R.drawable.coupon_state_expired);
                    break;
                default:
                    tv.setText(getActionText(item.getCurstate()));
                    tv.setBackgroundResource(R.drawable.btn_bg_coupon_disable);
                    break;
            }
        }

        // The info area is wired in every mode, including select mode.
        holder.setTag(R.id.ll_info, item);
        holder.setOnClickListener(R.id.ll_info, onClickListener);
    }


    /**
     * Mirrors the switch in convert; there it is reached only from the default branch, so it
     * yields "已赠送" for state 4 and "不可用" for unknown states.
     */
    private String getActionText(int state) {
        String str = "";
        switch (state) {
            case CouponItem.TYPE_UNCLAIMED:
                str = "立即领取";
                break;
            case CouponItem.TYPE_UNUSED:
                if (mode == MODE_USE)
                    str = "立即使用";
                else
                    str = "已领取";
                break;
            case CouponItem.TYPE_USED:
                str = "已使用";
                break;
            case CouponItem.TYPE_EXPIRED:
                str = "已过期";
                break;
            case CouponItem.TYPE_ALERT_PRESENTED:
                str = "已赠送";
                break;
            default:
                str = "不可用";
                break;
        }
        return str;
    }

    private View.OnClickListener onSelectedListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CouponItem item = (CouponItem) view.getTag();
            // Tapping the selected row again clears the selection; notifyDataSetChanged redraws
            // all rows so the previous check icon turns off.
            if (selectItem != item)
                selectItem = item;
            else
                selectItem = null;
            notifyDataSetChanged();
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CouponItem item = (CouponItem) view.getTag();
            // Used, expired and other states ignore the tap.
            if (item.getCurstate() == CouponItem.TYPE_UNCLAIMED || item.getCurstate() == CouponItem.TYPE_UNUSED) {
                CouponDetailsActivity.show(mContext, item);
            }
        }
    };

    private void showCouponInfoDialog(final CouponItem item) {
        final Dialog dialog = new Dialog(mContext, R.style.MyLoginDialog);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_coupon_info);
        ((TextView) (dialog.findViewById(R.id.tv_coupon_name))).setText(item.getCouponName());
        if ("折".equals(item.getPreferenceType())) {
            dialog.findViewById(R.id.tv_money).setVisibility(View.GONE);
            dialog.findViewById(R.id.tv_discount).setVisibility(View.VISIBLE);
        } else {
            dialog.findViewById(R.id.tv_money).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.tv_discount).setVisibility(View.GONE);
        }
        ((TextView) (dialog.findViewById(R.id.tv_coupon_value))).setText(item.getPrice());
        ((TextView) (dialog.findViewById(R.id.tv_receive))).setText(item.getReceiveText());
        ((TextView) (dialog.findViewById(R.id.tv_minPriceText))).setText("满" + item.getMinPrice() + "元可用");
        ((TextView) (dialog.findViewById(R.id.tv_coupon_validity))).setText(item.getDuration());
        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public CouponItem getSelectItem() {
        return selectItem;
    }

    /**
     * Linear search by id; the first match wins. If nothing matches, the previous selection is
     * kept, not cleared. The rows are not redrawn here.
     */
    public void setSelectItem(long couponId) {
        List<CouponItem> list = getData();
        if (list != null) {
            for (CouponItem item : list) {
                if (item.getId() == couponId) {
                    selectItem = item;
                    break;
                }
            }
        }
    }
}

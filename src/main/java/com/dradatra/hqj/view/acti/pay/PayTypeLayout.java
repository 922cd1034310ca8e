package com.dradatra.hqj.view.acti.pay;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.tool.PicassoUtils;
import com.dradatra.hqj.tool.UIUtils;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.acti.pay.bean.PayItem;

import java.util.List;

/**
 * Builds a vertical list of payment choices from PayItem objects and keeps the selected item in
 * mPayItem. init rebuilds the rows through initItem, which tags each row view with its item and
 * records an enabled, preselected one, then checks the chosen row through selectedPayItem. Row
 * taps come back through onClick, which reads the tag and asks selectedPayItem to move the check;
 * disabled items are refused with a toast. Callers read the choice through getPayType, getPayName
 * or getSelectPayItem, and setTip changes a row's tip by type.
 */
public class PayTypeLayout extends LinearLayout implements View.OnClickListener {
    /**
     * Converted from 25dp to pixels once, when the class loads, and used as the size for icons
     * loaded from a URL.
     */
    private static final int ICON_SIZE = UIUtils.dp2px(25);

    private LayoutInflater mLayoutInflater;
    private LinearLayout llContainer;
    private PayItem mPayItem;

    public PayTypeLayout(Context context) {
        super(context);
        initView(getContext());
    }

    public PayTypeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(getContext());
    }

    public PayTypeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(getContext());
    }

    private void initView(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        mLayoutInflater.inflate(R.layout.layout_pay_type, this, true);
        llContainer = (LinearLayout) findViewById(R.id.ll_paytype_container);
    }

    /**
     * A null or empty list returns early and leaves the old rows untouched. The selection is
     * decided in this order: the last enabled-and-selected item seen by initItem, otherwise an
     * mPayItem kept from an earlier call, otherwise the first item.
     */
    public void init(List<PayItem> payItems) {
        if (payItems == null || payItems.size() == 0) {
            return;
        }
        if (llContainer != null) {
            llContainer.removeAllViews();
        }
        for (PayItem payItem : payItems) {
            initItem(payItem);
        }
        if (mPayItem == null) {
            mPayItem = payItems.get(0);
        }
        selectedPayItem(mPayItem, true);
    }

    private void initItem(PayItem payItem) {
        if (payItem == null) {
            return;
        }
        View view = mLayoutInflater.inflate(R.layout.item_pay, null, false);
        RelativeLayout rlRoot = (RelativeLayout) view.findViewById(R.id.rl_pay_item);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_pay_icon);
        TextView tvTip = (TextView) view.findViewById(R.id.tv_pay_tip);
        TextView tvName = (TextView) view.findViewById(R.id.tv_pay_name);
        CheckBox cbSelected = (CheckBox) view.findViewById(R.id.cb_pay);
        // The box is not clickable, so taps reach the row's listener and the box only reflects the
        // selection.
        cbSelected.setClickable(false);

        // The tag is the link between a row and its item; onClick, selectedPayItem and setTip all
        // read it back.
        view.setTag(payItem);
        view.setOnClickListener(this);

        // A URL takes priority over the resource id; the resource icon is used only when the URL
        // is empty.
        if (TextUtils.isEmpty(payItem.getIconUrl())) {
            ivIcon.setImageResource(payItem.getIconResId());
        } else {
            PicassoUtils.loadPic(payItem.getIconUrl(), ivIcon, ICON_SIZE);
        }
        tvName.setText(payItem.getName());
        tvTip.setText(payItem.getTip());

        if (payItem.isEnable() && payItem.isSelected()) {
            mPayItem = payItem;
        }

        llContainer.addView(view);
    }

    /**
     * isSystemCall true, as init uses it, skips the same-item and enabled checks. Rows are matched
     * by identity (==), not equals. Example: A is checked and the user taps B; pre is A, so A's
     * box is unchecked, B's is checked, and mPayItem becomes B.
     */
    private void selectedPayItem(PayItem payItem, boolean isSystemCall) {
        if (!isSystemCall && payItem == mPayItem) {
            return;
        }

        if (!isSystemCall && !payItem.isEnable()) {
            ToastUtil.showLong(payItem.getName() + "暂未开放");
            return;
        }

        PayItem preselectedPayItem = mPayItem;
        for (int i = 0; i < llContainer.getChildCount(); i++) {
            View itemView = llContainer.getChildAt(i);
            if (payItem == itemView.getTag()) {
                ((CheckBox) itemView.findViewById(R.id.cb_pay)).setChecked(true);
                mPayItem = payItem;
            } else if (preselectedPayItem == itemView.getTag()) {
                ((CheckBox) itemView.findViewById(R.id.cb_pay)).setChecked(false);
            }
        }
    }

    /**
     * Every row whose item has this type gets the tip; if no row matches, nothing changes.
     */
    public void setTip(int payType, String tip) {
        for (int i = 0; i < llContainer.getChildCount(); i++) {
            View itemView = llContainer.getChildAt(i);
            PayItem itemPayItem = (PayItem) itemView.getTag();
            if (itemPayItem != null && itemPayItem.getType() == payType) {
                ((TextView) itemView.findViewById(R.id.tv_pay_tip)).setText(tip);
            }
        }
    }

    @Override
    public void onClick(View v) {
        PayItem payItem = (PayItem) v.getTag();

        selectedPayItem(payItem, false);
    }

    /**
     * Returns -1 when nothing is selected.
     */
    public int getPayType() {
        if (mPayItem == null) {
            return -1;
        }
        return mPayItem.getType();
    }

    public String getPayName() {
        if (mPayItem == null) {
            return "";
        }
        return mPayItem.getName();
    }

    public PayItem getSelectPayItem() {
        return mPayItem;
    }

}

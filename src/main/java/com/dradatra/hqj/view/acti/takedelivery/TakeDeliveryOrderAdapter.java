/*
 * Renders one shop's voucher records in two modes chosen by the type string: "1" shows
 * received-voucher rows with a thaw button, and any other value shows usage rows with order
 * number, time and deducted price. A thaw tap shows the shared loading dialog, calls
 * Api.thrawPrice with the record's id and giftrecordid, and on success notifies onUpdateListener
 * so the owner can reload.
 */
package com.dradatra.hqj.view.acti.takedelivery;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dradatra.R;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.CommonObserver;
import com.dradatra.hqj.util.recycleview.KBaseAdapter;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.TimeUtils;
import com.dradatra.hqj.view.custom.LoadingDialog;

public class TakeDeliveryOrderAdapter extends KBaseAdapter<TakeDeliveryOrderItem> {
    private String type = "1";
    OnUpdateListener onUpdateListener;
    /**
     * One dialog shared by all rows, created once from the constructor's context.
     */
    LoadingDialog loadingDialog;

    public TakeDeliveryOrderAdapter(Context context, String type, OnUpdateListener onUpdateListener) {
        super(R.layout.item_take_delivery_order);
        this.type = type;
        this.onUpdateListener = onUpdateListener;
        loadingDialog = new LoadingDialog(context, "加载中，请稍候...");

    }

    @Override
    protected void convert(BaseViewHolder holder, TakeDeliveryOrderItem item) {
        if ("1".equals(type)) {
            //提货券
            holder.setVisible(R.id.ll_get, true);
            holder.setVisible(R.id.ll_user, false);
            holder.setText(R.id.tv_name_number, item.getName());
            if (!TextUtils.isEmpty(item.getThjcode())) {
                holder.setVisible(R.id.tv_periods_number, true);
                // Example: code "A1", period "2" and count "6" give "A1当前第2期/共6期", meaning current
                // period 2 of 6.
                holder.setText(R.id.tv_periods_number, item.getThjcode() + "当前第" + item.getGiftperiod() + "期/共" + item.getGiftnum() + "期");
            } else {
                holder.setVisible(R.id.tv_periods_number, false);
            }
            holder.setText(R.id.tv_take_delivery_amount, "+" + item.getGiftprice());

            // The enabled state is set on every bind because rows are recycled; the state check
            // below may disable it again.
            if (TimeUtils.isCurrentBestBig(item.getExpiretime())) {
                holder.getView(R.id.btn_thaw).setEnabled(false);
            } else {
                holder.getView(R.id.btn_thaw).setEnabled(true);
            }
            // State 0 is shown as already thawed and is always disabled, whatever the expiry check
            // decided.
            if (item.getState() == 0) {
                holder.setText(R.id.btn_thaw, "已解冻");
                holder.getView(R.id.btn_thaw).setEnabled(false);
                holder.setText(R.id.tv_thaw_time, "解冻时间：" + item.getExpiretime());
            } else {
                holder.setText(R.id.btn_thaw, "立即解冻");
                holder.setText(R.id.tv_thaw_time, "预计解冻时间：" + item.getExpiretime());
            }
            // Set on each bind, replacing the listener of a recycled row so the tap acts on this
            // row's item.
            holder.setOnClickListener(R.id.btn_thaw, view -> {
                loadingDialog.show();
                Api.thrawPrice(item.getId(), item.getGiftrecordid(), new CommonObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        onUpdateListener.OnUpdate();
                    }

                    @Override
                    public void onComplete() {
                        // Dismisses only while still showing, so a dialog that is already closed
                        // is left alone.
                        if (loadingDialog != null && loadingDialog.isShowing())
                            loadingDialog.dismiss();
                    }
                });
            });
        } else {

            holder.setVisible(R.id.ll_get, false);
            holder.setVisible(R.id.ll_user, true);
            holder.setText(R.id.tv_order_no, "订单编号：" + item.getOrderid());
            holder.setText(R.id.tv_order_time, "订单时间：" + TimeUtils.formatTimeToDay(item.getTime()));
            holder.setText(R.id.tv_order_amount, "-" + item.getPrice());
        }
    }
}

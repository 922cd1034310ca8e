/*
 * Binds OrderListItemBean rows into item_im_order_list: picture, goods name, state name, order
 * number and amount paid. It registers btn_send as a child click so the owner can send the chosen
 * order.
 */
package com.garnevel.administrator.dradatra.im.contact.activity.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garnevel.administrator.dradatra.im.R;
import com.garnevel.administrator.dradatra.im.bean.OrderListItemBean;
import com.garnevel.administrator.dradatra.im.util.recycleview.KBaseAdapter;
import com.squareup.picasso.Picasso;

/**
 * Rows of the orders with the shop; the send button is the row's child click.
 */
public class OrderListAdapter extends KBaseAdapter<OrderListItemBean> {

    public OrderListAdapter() {
        super(R.layout.item_im_order_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListItemBean item) {
        ImageView ivLogo = helper.getView(R.id.iv_logo);
        // Without a picture path the default image is set and no load starts.
        if (TextUtils.isEmpty(item.getMainpicture())) {
            ivLogo.setImageResource(R.drawable.default_image);
        } else {
            // The path is joined to the same image host prefix as the goods list, resized to 300
            // by 300, with the default image as placeholder and error image.
            Picasso.get()
                    .load("http://img.example/" + item.getMainpicture())
                    .resize(300, 300)
                    .placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .into(ivLogo);
        }
        helper.setText(R.id.tv_name, item.getGoodsname());
        helper.setText(R.id.tv_state, item.getStatename());
        // The labels read "order number" and "order amount". actualpayment is a string and is
        // shown as received, without the two-decimal formatting that the goods list applies.
        helper.setText(R.id.tv_order_id, "订单编号：" + item.getId());
        helper.setText(R.id.tv_price, "订单金额:￥" + item.getActualpayment());
        helper.addOnClickListener(R.id.btn_send);
    }
}

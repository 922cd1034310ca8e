/*
 * Renders a chat message that carries an order attachment as a card showing an image, a name, the
 * order state, the order number and the amount, and opens an order detail screen on tap. The
 * layout id chooses the card, the view lookups cache its widgets, and binding casts the message
 * attachment and fills the widgets. The tap handler reuses the attachment saved during binding.
 */
package com.garnevel.administrator.dradatra.im.session.viewholder;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.garnevel.administrator.dradatra.im.R;
import com.garnevel.administrator.dradatra.im.session.extension.OrderAttachment;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.squareup.picasso.Picasso;

public class MsgViewHolderOrder extends MsgViewHolderBase {

    private static final String TAG = "MsgViewHolderOrder";

    /**
     * Replaced on every bind, so a click acts on the order most recently bound to this holder.
     */
    private OrderAttachment attachment;
    private RoundedImageView iv_logo;
    private TextView tv_name;
    private TextView tv_price;
    private TextView tv_state;
    private TextView tv_order_id;

    public MsgViewHolderOrder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.item_order_msg;
    }

    @Override
    protected void inflateContentView() {
        // These lookups must run before binding, because binding writes into each cached view.
        iv_logo = (RoundedImageView) findViewById(R.id.iv_logo);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_state = (TextView) findViewById(R.id.tv_state);
        tv_order_id = (TextView) findViewById(R.id.tv_order_id);
    }

    @Override
    protected void bindContentView() {

        attachment = (OrderAttachment) message.getAttachment();
        // A null or empty image path shows the default drawable without starting a Picasso
        // request.
        if (TextUtils.isEmpty(attachment.getImgUrl())) {
            iv_logo.setImageResource(R.drawable.default_image);
        } else {
            Picasso.get()
                    .load("http://img.example/" + attachment.getImgUrl())
                    .resize(300, 300)//加载的图片大小
                    .placeholder(R.drawable.default_image)//默认图片
                    .error(R.drawable.default_image)//错误图片
                    .into(iv_logo);
        }

        tv_name.setText(attachment.getName());
        // The state text is shown exactly as the attachment provides it, with no mapping or
        // prefix.
        tv_state.setText(attachment.getState());
        tv_order_id.setText("订单编号：" + attachment.getId());
        // The price is concatenated as it is, with no rounding, unlike the two-decimal figure on
        // the goods card.
        tv_price.setText("订单金额:￥" + attachment.getPrice());

    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        Log.d(TAG, "onItemClick: ");
        Intent intent = new Intent();
        // This intent names only an action, so it resolves only if some activity declares that
        // action. The order id goes under the extra key "id", the same key the goods card uses.
        intent.setAction("android.intent.action.OrderDetailActivity");
        intent.putExtra("id", attachment.getId());
        context.startActivity(intent);
    }


}

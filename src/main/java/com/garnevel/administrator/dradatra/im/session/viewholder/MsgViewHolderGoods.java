/*
 * Renders a chat message that carries a goods attachment as a card showing an image, a name, a
 * deduction hint and a price, and opens a goods detail screen on tap. The layout id picks the
 * card, the view lookups cache its widgets, and binding casts the message attachment and fills the
 * widgets. The click handler reuses the attachment stored during binding, so a tap depends on a
 * prior bind.
 */
package com.garnevel.administrator.dradatra.im.session.viewholder;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.garnevel.administrator.dradatra.im.R;
import com.garnevel.administrator.dradatra.im.session.extension.GoodsAttachment;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.squareup.picasso.Picasso;

public class MsgViewHolderGoods extends MsgViewHolderBase {
    private static final String TAG = "MsgViewHolderGoods";
    /**
     * Replaced on each bind and read by the click handler, so it always holds the last message
     * bound to this holder.
     */
    private GoodsAttachment attachment;
    private RoundedImageView iv_logo;
    private TextView tv_name;
    private TextView tv_wuwu_deduction;
    private TextView tv_price;

    public MsgViewHolderGoods(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.item_goods_msg;
    }

    @Override
    protected void inflateContentView() {
        iv_logo = (RoundedImageView) findViewById(R.id.iv_logo);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_wuwu_deduction = (TextView) findViewById(R.id.tv_wuwu_deduction);
        tv_price = (TextView) findViewById(R.id.tv_price);

    }

    @Override
    protected void bindContentView() {

        attachment = (GoodsAttachment) message.getAttachment();
        // A null or empty image path skips Picasso and shows the default drawable straight away,
        // without a network load.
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
        // The amount is the old price minus the current price, shown to two decimals; for example,
        // 12.5 and 10 give 2.50.
        tv_wuwu_deduction.setText("物物豆最高可抵扣" + String.format("%.2f", attachment.getOldPrice() - attachment.getPrice()));
        // This shows the old price, not the current one.
        tv_price.setText("￥" + attachment.getOldPrice());

    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        Log.d(TAG, "onItemClick: ");
        Intent intent = new Intent();
        // This intent names only an action, so some activity must declare that action in its
        // intent filter, or startActivity fails.
        intent.setAction("android.intent.action.GoodsDetailActivity");
        intent.putExtra("id",attachment.getGoodid());
        context.startActivity(intent);
    }


}

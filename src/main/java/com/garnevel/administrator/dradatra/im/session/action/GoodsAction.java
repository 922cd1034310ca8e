/*
 * Lets a user share a product card in a team or one-to-one chat. onClick opens the goods list
 * screen for a result, passing the session account as "userId". When a RESULT_OK result arrives,
 * sendRpMessage reads the serialized "goods" extra, copies its fields into a GoodsAttachment and
 * sends it as a custom message to the same session. Other session types never open the list.
 */
package com.garnevel.administrator.dradatra.im.session.action;

import android.content.Intent;
import android.util.Log;

import com.garnevel.administrator.dradatra.im.R;
import com.garnevel.administrator.dradatra.im.bean.GoodsListItemBean;
import com.garnevel.administrator.dradatra.im.contact.activity.GoodsListActivity;
import com.garnevel.administrator.dradatra.im.session.extension.GoodsAttachment;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class GoodsAction extends BaseAction {

    /**
     * Request-code bases for makeRequestCode: 51 for team sessions and 10 for one-to-one sessions.
     */
    private static final int CREATE_GROUP_RED_PACKET = 51;
    private static final int CREATE_SINGLE_RED_PACKET = 10;
    private static final String TAG = "GoodsAction";

    public GoodsAction() {
        super(R.drawable.icon_keyboard_commodity, R.string.action_gools);
    }

    @Override
    public void onClick() {
        int requestCode = -1;
        if (getContainer().sessionType == SessionTypeEnum.Team) {
            requestCode = makeRequestCode(CREATE_GROUP_RED_PACKET);
        }
        else if (getContainer().sessionType == SessionTypeEnum.P2P) {
            requestCode = makeRequestCode(CREATE_SINGLE_RED_PACKET);
        }
        else
            return; // other types
        Intent intent = new Intent(getActivity(), GoodsListActivity.class);
        intent.putExtra("userId", getAccount());
        // The request code is passed on as built above, so it differs between team and one-to-one
        // chats.
        getActivity().startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: " + requestCode);
        // The request code is only logged here, so any RESULT_OK result with this handler is acted
        // on; a cancelled result sends nothing.
        if (resultCode == android.app.Activity.RESULT_OK) {
            sendRpMessage(data);
        }
    }

    private void sendRpMessage(Intent data) {
        // A null intent or a missing "goods" extra sends nothing.
        if (data != null) {
            GoodsListItemBean goods = (GoodsListItemBean) data.getSerializableExtra("goods");
            if (goods != null) {
                GoodsAttachment attachment = new GoodsAttachment();
                attachment.setShopid(goods.getShopid());
                attachment.setGoodid(goods.getId());
                attachment.setName(goods.getGoodsname());
                // The sent price is the list price minus the discount; for example, price 100 and
                // discountprice 20 give 80, while oldPrice keeps 100.
                attachment.setPrice(goods.getPrice() - goods.getDiscountprice());
                attachment.setOldPrice(goods.getPrice());
                attachment.setImgUrl(goods.getMainpicture());

                IMMessage message = MessageBuilder.createCustomMessage(getAccount(), getSessionType(), attachment);
                sendMessage(message);
            }
        }
    }
}

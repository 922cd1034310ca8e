/*
 * Lets a user share an order card in a team or one-to-one chat. onClick opens the order list
 * screen for a result, passing the session account as "userId". On RESULT_OK, sendRpMessage reads
 * the serialized order from the result, copies its id, name, payment, picture and state name into
 * an OrderAttachment, and sends it as a custom message to the same session.
 */
package com.garnevel.administrator.dradatra.im.session.action;

import android.content.Intent;
import android.util.Log;

import com.garnevel.administrator.dradatra.im.R;
import com.garnevel.administrator.dradatra.im.bean.OrderListItemBean;
import com.garnevel.administrator.dradatra.im.contact.activity.OrderListActivity;
import com.garnevel.administrator.dradatra.im.session.extension.OrderAttachment;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class OrderAction extends BaseAction {


    /**
     * Request-code bases for makeRequestCode: 51 for team sessions and 10 for one-to-one sessions.
     */
    private static final int CREATE_GROUP_RED_PACKET = 51;
    private static final int CREATE_SINGLE_RED_PACKET = 10;
    private static final String TAG = "OrderAction";

    public OrderAction() {
        super(R.drawable.icon_keyboard_order, R.string.action_order);
    }

    @Override
    public void onClick() {
        int requestCode = -1;
        if (getContainer().sessionType == SessionTypeEnum.Team) {
            requestCode = makeRequestCode(CREATE_GROUP_RED_PACKET);
        } else if (getContainer().sessionType == SessionTypeEnum.P2P) {
            requestCode = makeRequestCode(CREATE_SINGLE_RED_PACKET);
        } else
            return; // other types
        Intent intent = new Intent(getActivity(), OrderListActivity.class);
        intent.putExtra("userId", getAccount());
        getActivity().startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: " + requestCode);
        // The request code is only logged, so any RESULT_OK result with this handler is acted on;
        // a cancelled result sends nothing.
        if (resultCode == android.app.Activity.RESULT_OK) {
            sendRpMessage(data);
        }
    }

    private void sendRpMessage(Intent data) {
        if (data != null) {
            // The result intent must carry the order under this exact key; otherwise goods is null
            // and no message is sent.
            OrderListItemBean goods = (OrderListItemBean) data.getSerializableExtra("ordear");
            if (goods != null) {
                OrderAttachment attachment = new OrderAttachment();

                attachment.setId(goods.getId());
                attachment.setName(goods.getGoodsname());
                // The card shows the order's actual payment rather than a list price, and setState
                // carries the status name text as given.
                attachment.setPrice(goods.getActualpayment());
                attachment.setImgUrl(goods.getMainpicture());
                attachment.setState(goods.getStatename());

                IMMessage message = MessageBuilder.createCustomMessage(getAccount(), getSessionType(), attachment);
                sendMessage(message);
            }
        }
    }
}

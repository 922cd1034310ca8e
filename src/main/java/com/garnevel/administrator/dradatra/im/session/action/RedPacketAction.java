/*
 * Starts the red-packet sending flow from the input panel for team and one-to-one chats. onClick
 * builds a request code from base 51 for teams or 10 for one-to-one chats, returning for any other
 * session type. It then hands the activity, session type, account and code to NIMRedPacketClient;
 * this class does not handle the result itself.
 */
package com.garnevel.administrator.dradatra.im.session.action;

import com.garnevel.administrator.dradatra.im.R;
import com.garnevel.administrator.dradatra.im.redpacket.NIMRedPacketClient;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class RedPacketAction extends BaseAction {

    private static final int CREATE_GROUP_RED_PACKET = 51;
    private static final int CREATE_SINGLE_RED_PACKET = 10;

    public RedPacketAction() {
        super(R.drawable.icon_keyboard_red, R.string.red_packet);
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
        NIMRedPacketClient.startSendRpActivity(getActivity(), getContainer().sessionType, getAccount(), requestCode);
    }
}

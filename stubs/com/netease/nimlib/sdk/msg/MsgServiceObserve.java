// Stand-in for NetEase NIM SDK com.netease.nimlib.sdk.msg.MsgServiceObserve (the SDK is not served).
// Registered observers are kept and told of messages that come in (see NimStore.receiveCustom) and of
// messages that change.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.standin.NimStore;

import java.util.List;

public class MsgServiceObserve {

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        NimStore.observe(NimStore.receiveObservers, observer, register);
    }

    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        NimStore.observe(NimStore.statusMsgObservers, observer, register);
    }
}

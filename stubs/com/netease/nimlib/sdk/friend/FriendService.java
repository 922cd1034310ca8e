// Stand-in for NetEase NIM SDK com.netease.nimlib.sdk.friend.FriendService (the SDK is not served and
// its service can't be had). Friends are those kept in NimStore (the app adds friends through its own
// server, which this stand-in cannot see).
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.standin.NimStore;

import java.util.List;

public class FriendService {

    public boolean isMyFriend(String account) {
        return NimStore.getFriend(account) != null;
    }

    public List<String> getFriendAccounts() {
        return NimStore.friendAccounts();
    }

    public Friend getFriendByAccount(String account) {
        return NimStore.getFriend(account);
    }
}

// Stand-in for NetEase NIM SDK com.netease.nimlib.sdk.friend.FriendService (the SDK is not served and
// its service can't be had). Friends are those put in NimStore (the app adds friends through its own
// server, which this stand-in cannot see).
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.standin.NimStore;

public class FriendService {

    public boolean isMyFriend(String account) {
        return NimStore.isFriend(account);
    }
}

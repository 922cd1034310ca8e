// Stand-in for NetEase NIM SDK com.netease.nimlib.sdk.friend.model.Friend (the SDK is not served).
package com.netease.nimlib.sdk.friend.model;

import java.io.Serializable;

public interface Friend extends Serializable {
    String getAccount();

    String getAlias();
}

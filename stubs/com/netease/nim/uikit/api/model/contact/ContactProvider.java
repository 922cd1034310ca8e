// Stand-in for NetEase NIM UIKit com.netease.nim.uikit.api.model.contact.ContactProvider (UIKit is not served).
package com.netease.nim.uikit.api.model.contact;

import java.util.List;

public interface ContactProvider {
    List<String> getUserInfoOfMyFriends();

    String getAlias(String account);

    boolean isMyFriend(String account);
}

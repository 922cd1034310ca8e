// Stand-in for NetEase NIM UIKit com.netease.nim.uikit.business.contact.core.item.ItemTypes (UIKit is not served).
package com.netease.nim.uikit.business.contact.core.item;

public interface ItemTypes {
    int LABEL = -1;
}

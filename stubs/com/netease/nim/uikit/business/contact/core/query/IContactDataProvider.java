// Stand-in for NetEase NIM UIKit com.netease.nim.uikit.business.contact.core.query.IContactDataProvider
// (UIKit is not served).
package com.netease.nim.uikit.business.contact.core.query;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;

import java.util.List;

public interface IContactDataProvider {
    /** The rows for a query, or all rows when the query is null. */
    List<AbsContactItem> provide(TextQuery query);
}

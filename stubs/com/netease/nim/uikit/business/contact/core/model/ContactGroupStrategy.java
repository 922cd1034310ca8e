// Stand-in for NetEase NIM UIKit com.netease.nim.uikit.business.contact.core.model.ContactGroupStrategy
// (UIKit is not served): the groups of a contact list, their order and their headings.
package com.netease.nim.uikit.business.contact.core.model;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class ContactGroupStrategy implements Comparator<String> {
    public static final String GROUP_SHARP = "#";
    public static final String GROUP_NULL = "?";

    private final Map<String, Integer> orders = new HashMap<>();
    private final Map<String, String> names = new HashMap<>();

    protected final void add(String id, int order, String name) {
        orders.put(id, order);
        names.put(id, name);
    }

    /** Adds the groups A to Z and then "#" from order on; returns the next free order. */
    protected final int addABC(int order) {
        for (char c = 'A'; c <= 'Z'; c++) {
            String id = String.valueOf(c);
            add(id, order++, id);
        }
        add(GROUP_SHARP, order++, GROUP_SHARP);
        return order;
    }

    /** The item's group when this strategy has it, else "#" when it has that, else "?". */
    public String belongs(AbsContactItem item) {
        String group = item.belongsGroup();
        if (group != null && orders.containsKey(group)) {
            return group;
        }
        return orders.containsKey(GROUP_SHARP) ? GROUP_SHARP : GROUP_NULL;
    }

    public String getName(String group) {
        return names.get(group);
    }

    @Override
    public int compare(String lhs, String rhs) {
        Integer l = orders.get(lhs);
        Integer r = orders.get(rhs);
        if (l == null || r == null) {
            return l == null ? (r == null ? String.valueOf(lhs).compareTo(String.valueOf(rhs)) : 1) : -1;
        }
        return l - r;
    }
}

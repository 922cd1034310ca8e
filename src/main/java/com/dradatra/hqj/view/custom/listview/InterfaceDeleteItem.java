/*
 * Callback for deleting one list item, identified by its position index.
 */
package com.dradatra.hqj.view.custom.listview;

public interface InterfaceDeleteItem {
    public void delete(int index);
}

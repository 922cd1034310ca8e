/*
 * Callbacks fired when a dragged tile is first picked and when it is released.
 */
package com.dradatra.hqj.view.fragment.page.main.drag;

public interface DragHolderCallBack {
    //选中拖拽方块时，第一次的状态
    void onSelect();
    //拖拽完成
    void onClear();
}

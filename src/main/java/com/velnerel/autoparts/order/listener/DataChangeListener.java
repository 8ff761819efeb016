/*
 * Argument-free callback that OrderListAdapter fires after a group's selection changes.
 */
package com.velnerel.autoparts.order.listener;

/**
 * RecyclerView数据改变时的监听，用于刷新选中状态
 */
public interface DataChangeListener {
    void onDataChanged();
}

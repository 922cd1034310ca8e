package com.dradatra.hqj.view.custom;

/**
 * Told when the user pulls a list to refresh it.
 */
public interface MyPullToRefreshListener {
    void onrefresh();
}

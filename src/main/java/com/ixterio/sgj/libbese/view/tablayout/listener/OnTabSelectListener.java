/*
 * Callback that receives a tab's index when it is selected or selected again.
 */
package com.ixterio.sgj.libbese.view.tablayout.listener;

/**
 * Tab选择监听器
 *
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}

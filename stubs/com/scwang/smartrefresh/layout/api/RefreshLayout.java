// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written for this project.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A layout that refreshes its content when pulled down.
 */
public interface RefreshLayout {

    RefreshLayout setRefreshHeader(@NonNull RefreshHeader header);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener);

    /** Ends a running refresh: the header plays its finish and the content moves back up. */
    RefreshLayout finishRefresh();

    /** Like {@link #finishRefresh()}, after the given delay in milliseconds. */
    RefreshLayout finishRefresh(int delayed);

    /** Like {@link #finishRefresh()}; success tells the header whether the refresh succeeded. */
    RefreshLayout finishRefresh(boolean success);

    boolean isRefreshing();

    /** Opens the header as if pulled and starts a refresh; false when one is already running. */
    boolean autoRefresh();
}

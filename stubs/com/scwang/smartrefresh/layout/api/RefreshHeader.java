// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written for this project.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * The view shown above the content while it is pulled down, and the callbacks the layout makes
 * on it.
 */
public interface RefreshHeader {

    @NonNull
    View getView();

    @NonNull
    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(@ColorInt int... colors);

    /** Called once the layout knows the header height and the furthest the content can be pulled. */
    void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight);

    /** Horizontal finger position while dragging, only for headers that support it. */
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    /** The finger pulls the content: percent is offset / height (1 at the refresh threshold). */
    void onPulling(float percent, int offset, int height, int maxDragHeight);

    /** The content moves on its own after the finger let go. */
    void onReleasing(float percent, int offset, int height, int maxDragHeight);

    /** The finger let go past the threshold; a refresh follows. */
    void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** The refresh has started; the header shows its running animation. */
    void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** The refresh ended; returns how many milliseconds the header stays open before closing. */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);

    boolean isSupportHorizontalDrag();

    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
            @NonNull RefreshState newState);
}

/*
 * Lets SmartRefreshLayout use any plain view as its refresh header. getSpinnerStyle decides once
 * how the header moves while being dragged and caches the answer in mSpinnerStyle. onInitialized
 * asks the kernel to paint the background color carried in the view's layout params. The view
 * itself is never measured, moved or redrawn by this class; the layout positions it according to
 * the chosen style.
 */
package com.scwang.smartrefresh.layout.impl;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Adapts a plain view to RefreshHeader; apart from the style lookup and the kernel call in
 * onInitialized, every callback does nothing.
 */
public class RefreshHeaderWrapper implements RefreshHeader {

    private View mWrapperView;
    private SpinnerStyle mSpinnerStyle;

    public RefreshHeaderWrapper(View wrapper) {
        this.mWrapperView = wrapper;
    }

    @Override
    @NonNull
    public View getView() {
        return mWrapperView;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // After the first call the result is cached, so later changes to the layout params are
        // ignored.
        if (mSpinnerStyle != null) {
            return mSpinnerStyle;
        }
        // These params are null if the view has not been given any yet. Neither check below
        // dereferences them in that case, and the method falls through to Translate.
        ViewGroup.LayoutParams params = mWrapperView.getLayoutParams();
        // An explicit spinnerStyle set on SmartRefreshLayout.LayoutParams wins. If that field is
        // null, the value cached here is null too, and the height rule below decides.
        if (params instanceof SmartRefreshLayout.LayoutParams) {
            mSpinnerStyle = ((SmartRefreshLayout.LayoutParams) params).spinnerStyle;
            if (mSpinnerStyle != null) {
                return mSpinnerStyle;
            }
        }
        // A header that fills its parent's height scales, any other one translates
        if (params != null && params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            return mSpinnerStyle = SpinnerStyle.Scale;
        }
        // For example, a header with a height of WRAP_CONTENT or a fixed 60dp, or one with no
        // layout params, ends up as Translate.
        return mSpinnerStyle = SpinnerStyle.Translate;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        ViewGroup.LayoutParams params = mWrapperView.getLayoutParams();
        if (params instanceof SmartRefreshLayout.LayoutParams) {
            // Only SmartRefreshLayout params carry a backgroundColor, so with any other params the
            // kernel is never asked to draw a header background.
            kernel.requestDrawBackgroundForHeader(((SmartRefreshLayout.LayoutParams) params).backgroundColor);
        }
    }

    @Override
    public void onReleased(RefreshLayout layout, int height, int maxDragHeight) {}

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {}

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) { }


    @Override
    public void onPulling(float percent, int offset, int height, int maxDragHeight) {}

    @Override
    public void onReleasing(float percent, int offset, int height, int maxDragHeight) {}

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {}

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {}
}

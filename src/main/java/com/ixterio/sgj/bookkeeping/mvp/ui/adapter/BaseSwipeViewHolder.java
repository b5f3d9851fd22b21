/*
 * Gives each account-list row the swipe-state interface by keeping one delegate built on the row's
 * view and passing each getter, setter and slide update to it, arguments unchanged. The account
 * adapters write the proportional mode, slide limits and current horizontal slide amount on every
 * bind. The swipe library reads and updates the same state through these overrides, so the
 * delegate is the single store both sides share.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemViewHolder;

/**
 * Forwards every swipe-state call to a DelegateSwipableItemViewHolder built on the same item view,
 * so subclasses only have to supply getSwipeableContainerView().
 */
public abstract class BaseSwipeViewHolder extends BaseViewHolder implements SwipeableItemViewHolder {
    /**
     * One delegate per holder, created in the constructor and never replaced; every override below
     * dereferences it, so it must exist before the library makes its first swipe call.
     */
    DelegateSwipableItemViewHolder delegate;

    public BaseSwipeViewHolder(View view) {
        super(view);
        // Built on the same view that BaseViewHolder receives, so the holder and its delegate
        // always describe the same row.
        delegate = new DelegateSwipableItemViewHolder(view);
    }

    @Override
    public void setSwipeStateFlags(int i) {
        delegate.setSwipeStateFlags(i);
    }

    @Override
    public int getSwipeStateFlags() {
        return delegate.getSwipeStateFlags();
    }

    @Override
    public void setSwipeResult(int i) {
        delegate.setSwipeResult(i);
    }

    @Override
    public int getSwipeResult() {
        return delegate.getSwipeResult();
    }

    @Override
    public void setAfterSwipeReaction(int i) {
        delegate.setAfterSwipeReaction(i);
    }

    @Override
    public int getAfterSwipeReaction() {
        return delegate.getAfterSwipeReaction();
    }

    @Override
    public void setProportionalSwipeAmountModeEnabled(boolean b) {
        // The adapters switch this off on every bind, before they set the maximum amounts and the
        // current slide amount.
        delegate.setProportionalSwipeAmountModeEnabled(b);
    }

    @Override
    public boolean isProportionalSwipeAmountModeEnabled() {
        return delegate.isProportionalSwipeAmountModeEnabled();
    }

    @Override
    public void setSwipeItemHorizontalSlideAmount(float v) {
        // The adapters call this on each bind with minus the action width for pinned accounts and
        // 0 for the rest, so a row's resting offset follows its account's pinned flag.
        delegate.setSwipeItemHorizontalSlideAmount(v);
    }

    @Override
    public float getSwipeItemHorizontalSlideAmount() {
        return delegate.getSwipeItemHorizontalSlideAmount();
    }

    @Override
    public void setSwipeItemVerticalSlideAmount(float v) {
        delegate.setSwipeItemVerticalSlideAmount(v);
    }

    @Override
    public float getSwipeItemVerticalSlideAmount() {
        return delegate.getSwipeItemVerticalSlideAmount();
    }

    /**
     * The adapters pass it the negated action width.
     */
    @Override
    public void setMaxLeftSwipeAmount(float v) {
        delegate.setMaxLeftSwipeAmount(v);
    }

    @Override
    public float getMaxLeftSwipeAmount() {
        return delegate.getMaxLeftSwipeAmount();
    }

    @Override
    public void setMaxUpSwipeAmount(float v) {
        delegate.setMaxUpSwipeAmount(v);
    }

    @Override
    public float getMaxUpSwipeAmount() {
        return delegate.getMaxUpSwipeAmount();
    }

    @Override
    public void setMaxRightSwipeAmount(float v) {
        delegate.setMaxRightSwipeAmount(v);
    }

    @Override
    public float getMaxRightSwipeAmount() {
        return delegate.getMaxRightSwipeAmount();
    }

    @Override
    public void setMaxDownSwipeAmount(float v) {
        delegate.setMaxDownSwipeAmount(v);
    }

    @Override
    public float getMaxDownSwipeAmount() {
        return delegate.getMaxDownSwipeAmount();
    }

    @Override
    public void onSlideAmountUpdated(float v, float v1, boolean b) {
        delegate.onSlideAmountUpdated(v, v1, b);
    }
}

/*
 * A swipeable view holder from the advanced RecyclerView library whose container lookup throws
 * IllegalStateException, so any subclass that is used with swiping has to override
 * getSwipeableContainerView.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.adapter;

import android.view.View;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder;

class DelegateSwipableItemViewHolder extends AbstractSwipeableItemViewHolder {
    public DelegateSwipableItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public View getSwipeableContainerView() {
        throw new IllegalStateException();
    }
}

/*
 * Sizes the RecyclerView by measuring every adapter item in onMeasure instead of relying on the
 * usual linear measurement. Along the orientation it sums each item's size plus margins; across it
 * uses the first item's size. measureItem fetches each view from the recycler, measures it, writes
 * the size into a shared buffer and recycles it.
 */
package com.ixterio.sgj.libbese.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 灵活LinearLayoutManager
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    private static final String TAG = FullyLinearLayoutManager.class.getSimpleName();

    /**
     * Shared out-buffer for measureItem: [0] is width and [1] is height, both including margins.
     */
    private int[] sizeBuffer = new int[2];

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        // Every item is fetched, measured and recycled on each measure pass, so the cost grows
        // with the item count. With no items the size is 0 by 0 unless the spec is EXACTLY.
        for (int i = 0; i < getItemCount(); i++) {
            measureItem(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), sizeBuffer);
            if (getOrientation() == HORIZONTAL) {
                width = width + sizeBuffer[0];
                // The cross-axis size comes from the first item only.
                if (i == 0) {
                    height = sizeBuffer[1];
                }
            } else {
                height = height + sizeBuffer[1];
                if (i == 0) {
                    width = sizeBuffer[0];
                }
            }
        }
        // Only EXACTLY replaces the summed size. Under AT_MOST and UNSPECIFIED the sum is used
        // even if it exceeds the given size.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Child specs come from getChildMeasureSpec with the manager's padding and the item's layout
     * params. If an exception is thrown it is printed and dimension keeps its earlier contents,
     * which the caller adds again.
     */
    private void measureItem(RecyclerView.Recycler recycler, int position, int widthMeasureSpec, int heightMeasureSpec, int[] dimension) {
        try {
            View view = recycler.getViewForPosition(position);
            if (view != null) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec,
                        getPaddingLeft() + getPaddingRight(), p.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightMeasureSpec,
                        getPaddingTop() + getPaddingBottom(), p.height);
                view.measure(childWidthSpec, childHeightSpec);
                dimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                dimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                // Recycling after measuring lets the view be reused for the real layout.
                recycler.recycleView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

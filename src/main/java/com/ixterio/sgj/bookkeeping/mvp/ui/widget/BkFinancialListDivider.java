/*
 * Adds a strip of dividerHeight pixels in one colour around runs of financial accounts that are
 * not local. getItemOffsets reserves the space and onDraw paints into that same space. Both work
 * out top and bottom by identical rules, so changing one without the other leaves gaps unpainted
 * or paints over item content. The adapter is read on every layout and draw pass, so it must
 * already hold items at the positions RecyclerView reports.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixterio.sgj.bookkeeping.entity.FinancialAccount;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkFinancialAccountListAdapter;

public class BkFinancialListDivider extends RecyclerView.ItemDecoration {

    private int dividerHeight;
    private Paint dividerPaint;
    private BkFinancialAccountListAdapter adapter;

    public BkFinancialListDivider(int dividerHeight, int dividerColor, BkFinancialAccountListAdapter adapter) {
        this.dividerHeight = dividerHeight;
        this.adapter = adapter;
        this.dividerPaint = new Paint();
        this.dividerPaint.setColor(dividerColor);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        FinancialAccount account = adapter.getItem(position);
        // Null and local accounts get no space, so only non-local rows can carry a divider.
        if (account == null || account.isLocalAccount()) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int top = 0;
        // Only the very first row gets space above it. Example with rows [A non-local, B
        // non-local, C local]: A gets top = dividerHeight, B gets bottom = dividerHeight, and C
        // gets nothing.
        if (position == 0) {
            top = dividerHeight;
        }
        int bottom = 0;
        // Bottom space closes a non-local run where the next row is a local account. The bounds
        // check keeps getItem inside the list for the last row, which never gets bottom space.
        if (position + 1 < adapter.getItemCount()) {
            FinancialAccount account1 = adapter.getItem(position + 1);
            if (account1 != null && account1.isLocalAccount()) {
                bottom = dividerHeight;
            }
        }
        outRect.set(0, top, 0, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildLayoutPosition(view);
            FinancialAccount account = adapter.getItem(position);
            if (account == null || account.isLocalAccount()) {
                continue;
            }
            int top = 0;
            if (position == 0) {
                top = dividerHeight;
            }
            int bottom = 0;
            // Same rules as getItemOffsets, repeated per visible child so the painted strips land
            // exactly in the reserved gaps.
            if (position + 1 < adapter.getItemCount()) {
                FinancialAccount account1 = adapter.getItem(position + 1);
                if (account1 != null && account1.isLocalAccount()) {
                    bottom = dividerHeight;
                }
            }
            if (top != 0) {
                // The strip sits above the view, from view.getTop() - top up to view.getTop(),
                // inside the top offset reserved earlier.
                c.drawRect(view.getLeft(), view.getTop() - top, view.getRight(), view.getTop(), dividerPaint);
            }
            if (bottom != 0) {
                c.drawRect(view.getLeft(), view.getBottom(), view.getRight(), view.getBottom() + bottom, dividerPaint);
            }
        }
    }
}

/*
 * Binds BkFinancialProductListFragment's five view fields to views found by id in the inflated
 * layout, and clears them again on unbind. The constructor must run once the layout exists; unbind
 * may run only once per binding.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixterio.sgj.bookkeeping.R;

public class BkFinancialProductListFragment_ViewBinding implements Unbinder {
    private BkFinancialProductListFragment target;

    /**
     * Each lookup throws if its id is missing from source; the quoted field name is used in that
     * error message.
     */
    @UiThread
    public BkFinancialProductListFragment_ViewBinding(BkFinancialProductListFragment target,
            View source) {
        this.target = target;

        target.mTopLayout = Utils
                .findRequiredView(source, R.id.financial_product_top_layout, "field 'mTopLayout'");
        target.mTopSpaceView = Utils.findRequiredView(source, R.id.top_space, "field 'mTopSpaceView'");
        target.mTotalAmountTv = Utils
                .findRequiredViewAsType(source, R.id.total_amount, "field 'mTotalAmountTv'", TextView.class);
        target.mYesterdayProfitTv = Utils.findRequiredViewAsType(source, R.id.yesterday_profit, "field 'mYesterdayProfitTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BkFinancialProductListFragment target = this.target;
        // A second unbind fails fast because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the view fields so the fragment stops referencing the destroyed view hierarchy.
        target.mTopLayout = null;
        target.mTopSpaceView = null;
        target.mTotalAmountTv = null;
        target.mYesterdayProfitTv = null;
        target.mRecyclerView = null;
    }
}

/*
 * Connects HouseLoanRateActivity's view fields to the inflated layout: the constructor looks up
 * each id under the source view and assigns it, and unbind later nulls those same fields. A
 * binding can be unbound once; target doubles as the marker of whether it still holds the
 * activity.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.FinanceInputBoard;

/**
 * Binds the three input boards, the rate list and the result views of HouseLoanRateActivity.
 */
public class HouseLoanRateActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is caught.
     */
    private HouseLoanRateActivity target;

    @UiThread
    public HouseLoanRateActivity_ViewBinding(HouseLoanRateActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type; the quoted field
        // name only appears in that error.
        target.loanInput = Utils.findRequiredViewAsType(source, R.id.loanInput, "field 'loanInput'", FinanceInputBoard.class);
        target.yearsInput = Utils.findRequiredViewAsType(source, R.id.yearsInput, "field 'yearsInput'", FinanceInputBoard.class);
        target.rateInput = Utils.findRequiredViewAsType(source, R.id.rateInput, "field 'rateInput'", FinanceInputBoard.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
        target.tvMonthRepayment = Utils.findRequiredViewAsType(source, R.id.tv_month_repayment, "field 'tvMonthRepayment'", TextView.class);
        target.tvTotalRepayment = Utils.findRequiredViewAsType(source, R.id.tv_total_repayment, "field 'tvTotalRepayment'", TextView.class);
        target.tvTotalInterest = Utils.findRequiredViewAsType(source, R.id.tv_total_interest, "field 'tvTotalInterest'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseLoanRateActivity target = this.target;
        // Calling unbind twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields, so the guard holds even if a later line
        // fails.
        this.target = null;

        // Nulling the fields keeps the activity from holding views after they are released.
        target.loanInput = null;
        target.yearsInput = null;
        target.rateInput = null;
        target.recyclerView = null;
        target.tvRate = null;
        target.tvMonthRepayment = null;
        target.tvTotalRepayment = null;
        target.tvTotalInterest = null;
    }
}

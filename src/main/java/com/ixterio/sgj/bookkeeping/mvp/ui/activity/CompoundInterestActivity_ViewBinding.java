/*
 * Butter Knife binding for CompoundInterestActivity. The constructor looks up five views by id in
 * the source view and assigns them to the activity's fields: the interest and total text views,
 * and the principal, rate and times input boards. Each lookup throws if the view is missing or not
 * of the expected type, so the layout must contain all five. unbind clears every field and throws
 * if called a second time.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.FinanceInputBoard;

public class CompoundInterestActivity_ViewBinding implements Unbinder {
    private CompoundInterestActivity target;

    @UiThread
    public CompoundInterestActivity_ViewBinding(CompoundInterestActivity target, View source) {
        this.target = target;

        target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'tvInterest'", AppCompatTextView.class);
        target.tvTotalInterest = Utils.findRequiredViewAsType(source, R.id.tv_total_interest, "field 'tvTotalInterest'", TextView.class);
        target.principalInput = Utils.findRequiredViewAsType(source, R.id.principalInput, "field 'principalInput'", FinanceInputBoard.class);
        target.rateInput = Utils.findRequiredViewAsType(source, R.id.rateInput, "field 'rateInput'", FinanceInputBoard.class);
        target.timesInput = Utils.findRequiredViewAsType(source, R.id.timesInput, "field 'timesInput'", FinanceInputBoard.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompoundInterestActivity target = this.target;
        // target is set to null right after this check, which is what makes a repeat unbind fail
        // instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvInterest = null;
        target.tvTotalInterest = null;
        target.principalInput = null;
        target.rateInput = null;
        target.timesInput = null;
    }
}

/*
 * Looks up the fragment's six input views by id in the inflated layout and stores them in its
 * fields, failing with a message naming the field if an id is missing or has the wrong type. It
 * also wires a debounced click on the due-date row to the fragment's onClickDueDate. unbind clears
 * the fields and detaches that listener, and it only works once.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixterio.sgj.bookkeeping.R;

public class BkUpdateFinancialProductFragment_ViewBinding implements Unbinder {
  private BkUpdateFinancialProductFragment target;

  /**
   * Kept only so unbind can remove the click listener it installs; the fragment itself has no
   * field for this row.
   */
  private View dueDateLayout;

  @UiThread
  public BkUpdateFinancialProductFragment_ViewBinding(final BkUpdateFinancialProductFragment target,
      View source) {
    this.target = target;

    target.mAmountEt = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmountEt'", EditText.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameEt'", EditText.class);
    target.mProfitEt = Utils.findRequiredViewAsType(source, R.id.profit, "field 'mProfitEt'", EditText.class);
    target.mDurationEt = Utils.findRequiredViewAsType(source, R.id.duration, "field 'mDurationEt'", EditText.class);
    target.mDueDateTv = Utils.findRequiredViewAsType(source, R.id.due_date, "field 'mDueDateTv'", TextView.class);
    target.mMemoEt = Utils.findRequiredViewAsType(source, R.id.memo, "field 'mMemoEt'", EditText.class);
    dueDateLayout = Utils.findRequiredView(source, R.id.due_date_layout, "method 'onClickDueDate'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onClickDueDate
    // once rather than twice.
    dueDateLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickDueDate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BkUpdateFinancialProductFragment target = this.target;
    // A second unbind throws instead of silently nulling fields again, which catches double
    // teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAmountEt = null;
    target.mNameEt = null;
    target.mProfitEt = null;
    target.mDurationEt = null;
    target.mDueDateTv = null;
    target.mMemoEt = null;

    // The listener is detached before the reference is dropped, because the anonymous listener
    // captures target and would otherwise keep the fragment reachable from the view.
    dueDateLayout.setOnClickListener(null);
    dueDateLayout = null;
  }
}

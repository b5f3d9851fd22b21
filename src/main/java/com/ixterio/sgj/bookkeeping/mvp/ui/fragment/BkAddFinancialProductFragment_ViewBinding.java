/*
 * Attaches the fixed-product form's views to the fragment and wires the due-date row to
 * onClickDueDate; unbind reverses both, clearing the view fields and removing the click listener.
 * The row is kept in dueDateLayoutView only so that unbind can detach its listener.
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

public class BkAddFinancialProductFragment_ViewBinding implements Unbinder {
  private BkAddFinancialProductFragment fragment;
  private View dueDateLayoutView;

  @UiThread
  public BkAddFinancialProductFragment_ViewBinding(final BkAddFinancialProductFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mAmountEt = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmountEt'", EditText.class);
    fragment.mNameEt = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameEt'", EditText.class);
    fragment.mProfitEt = Utils.findRequiredViewAsType(source, R.id.profit, "field 'mProfitEt'", EditText.class);
    fragment.mDurationEt = Utils.findRequiredViewAsType(source, R.id.duration, "field 'mDurationEt'", EditText.class);
    fragment.mDueDateTv = Utils.findRequiredViewAsType(source, R.id.due_date, "field 'mDueDateTv'", TextView.class);
    fragment.mMemoEt = Utils.findRequiredViewAsType(source, R.id.memo, "field 'mMemoEt'", EditText.class);
    // The row is looked up for its click handler rather than stored on the fragment, and the error
    // text names the method that needs it.
    View view = Utils.findRequiredView(source, R.id.due_date_layout, "method 'onClickDueDate'");
    dueDateLayoutView = view;
    // DebouncingOnClickListener drops taps that arrive before its own re-enable has run, so a
    // quick double tap starts the date flow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickDueDate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BkAddFinancialProductFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mAmountEt = null;
    fragment.mNameEt = null;
    fragment.mProfitEt = null;
    fragment.mDurationEt = null;
    fragment.mDueDateTv = null;
    fragment.mMemoEt = null;

    // Removing the listener drops the reference to the fragment that the anonymous listener holds
    // while the view lives on.
    dueDateLayoutView.setOnClickListener(null);
    dueDateLayoutView = null;
  }
}

/*
 * Binds the cash list fragment's total-amount view and recycler view onto its fields, and nulls
 * both on unbind.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.libbese.view.textview.MoneyAnimationTextView;

public class BkCashListFragment_ViewBinding implements Unbinder {
  private BkCashListFragment target;

  @UiThread
  public BkCashListFragment_ViewBinding(BkCashListFragment target, View source) {
    this.target = target;

    target.mTotalAmountTv = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'mTotalAmountTv'", MoneyAnimationTextView.class);
    // Both views are required; a layout without total_amount or recycler_view fails here, at bind
    // time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BkCashListFragment target = this.target;
    // Unbinding twice throws, since the first call nulled target. onDestroyView may already have
    // nulled mRecyclerView, and clearing it again here is harmless.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalAmountTv = null;
    target.mRecyclerView = null;
  }
}

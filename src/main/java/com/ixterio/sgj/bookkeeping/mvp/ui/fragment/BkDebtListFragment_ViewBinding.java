/*
 * Binds the fragment's three view fields from an inflated layout and clears them again on unbind.
 * The constructor looks up each view by id, and unbind sets them back to null.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.libbese.view.textview.MoneyAnimationTextView;

public class BkDebtListFragment_ViewBinding implements Unbinder {
  private BkDebtListFragment target;

  @UiThread
  public BkDebtListFragment_ViewBinding(BkDebtListFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view is not of the given
    // type, and the quoted field name appears in that error.
    target.mTotalAmountTv = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'mTotalAmountTv'", MoneyAnimationTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.llHeaderContainer = Utils.findRequiredViewAsType(source, R.id.ll_header_container, "field 'llHeaderContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BkDebtListFragment target = this.target;
    // A second unbind call fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so a repeated call hits the
    // check above.
    this.target = null;

    target.mTotalAmountTv = null;
    target.mRecyclerView = null;
    target.llHeaderContainer = null;
  }
}

/*
 * Binds the assets list fragment's total-amount text view and recycler view from an inflated
 * layout onto the fragment's fields, and nulls those fields again on unbind.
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

public class BkAssetsListFragment_ViewBinding implements Unbinder {
  private BkAssetsListFragment target;

  @UiThread
  public BkAssetsListFragment_ViewBinding(BkAssetsListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without either view fails here, at bind time.
    target.mTotalAmountTv = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'mTotalAmountTv'", MoneyAnimationTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BkAssetsListFragment target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalAmountTv = null;
    target.mRecyclerView = null;
  }
}

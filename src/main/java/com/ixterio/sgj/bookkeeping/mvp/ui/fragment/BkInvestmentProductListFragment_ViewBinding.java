/*
 * Binds the fragment's five view fields from its inflated layout and clears them again in unbind.
 * The constructor looks up each id with findRequiredView, which throws when the id is missing or
 * has the wrong type, so the layout must contain all five. unbind may run only once.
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

public class BkInvestmentProductListFragment_ViewBinding implements Unbinder {
  private BkInvestmentProductListFragment target;

  @UiThread
  public BkInvestmentProductListFragment_ViewBinding(BkInvestmentProductListFragment target,
      View source) {
    this.target = target;

    target.mTopLayout = Utils.findRequiredView(source, R.id.investment_product_top_layout, "field 'mTopLayout'");
    target.mTopSpaceView = Utils.findRequiredView(source, R.id.top_space, "field 'mTopSpaceView'");
    target.mTotalAmountTv = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'mTotalAmountTv'", TextView.class);
    target.mProfitTv = Utils.findRequiredViewAsType(source, R.id.profit, "field 'mProfitTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BkInvestmentProductListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call fails at the check above.
    this.target = null;

    target.mTopLayout = null;
    target.mTopSpaceView = null;
    target.mTotalAmountTv = null;
    target.mProfitTv = null;
    target.mRecyclerView = null;
  }
}

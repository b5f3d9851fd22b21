/*
 * Looks up the product edit fragment's six EditText inputs by id in its inflated layout and
 * assigns them to its fields. Each lookup fails with a message naming the field if the id is
 * missing or the view is not an EditText. unbind nulls those fields and throws if it is called
 * twice.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixterio.sgj.bookkeeping.R;

public class BkUpdateInvestmentProductFragment_ViewBinding implements Unbinder {
  private BkUpdateInvestmentProductFragment target;

  @UiThread
  public BkUpdateInvestmentProductFragment_ViewBinding(
      BkUpdateInvestmentProductFragment target, View source) {
    this.target = target;

    // The close-price field is bound to the generic amount id, matching the fragment's annotation.
    target.mClosePriceEt = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mClosePriceEt'", EditText.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCodeEt'", EditText.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameEt'", EditText.class);
    target.mNumberEt = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumberEt'", EditText.class);
    target.mCostPriceEt = Utils.findRequiredViewAsType(source, R.id.cost_price, "field 'mCostPriceEt'", EditText.class);
    target.mMemoEt = Utils.findRequiredViewAsType(source, R.id.memo, "field 'mMemoEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BkUpdateInvestmentProductFragment target = this.target;
    // Clearing target on the first call makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClosePriceEt = null;
    target.mCodeEt = null;
    target.mNameEt = null;
    target.mNumberEt = null;
    target.mCostPriceEt = null;
    target.mMemoEt = null;
  }
}

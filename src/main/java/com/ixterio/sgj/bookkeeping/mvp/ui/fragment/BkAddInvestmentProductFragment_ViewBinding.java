/*
 * Binds the six EditText fields of BkAddInvestmentProductFragment to views looked up by id under a
 * root view, and nulls them again on unbind.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixterio.sgj.bookkeeping.R;

public class BkAddInvestmentProductFragment_ViewBinding implements Unbinder {
  private BkAddInvestmentProductFragment target;

  @UiThread
  public BkAddInvestmentProductFragment_ViewBinding(BkAddInvestmentProductFragment target,
      View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view is not an EditText; here the view with
    // id amount is bound to mClosePriceEt.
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
    BkAddInvestmentProductFragment target = this.target;
    // Calling unbind twice throws, since the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all six fields drops the fragment's references to the views of a torn-down layout.
    target.mClosePriceEt = null;
    target.mCodeEt = null;
    target.mNameEt = null;
    target.mNumberEt = null;
    target.mCostPriceEt = null;
    target.mMemoEt = null;
  }
}

/*
 * Binds the three EditText fields of BkAddInvestmentAccountFragment to views looked up by id under
 * a root view, and clears them again on unbind.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixterio.sgj.bookkeeping.R;

public class BkAddInvestmentAccountFragment_ViewBinding implements Unbinder {
  private BkAddInvestmentAccountFragment target;

  @UiThread
  public BkAddInvestmentAccountFragment_ViewBinding(BkAddInvestmentAccountFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not an EditText, so the
    // layout must contain all three fields.
    target.mTotalAmountEt = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'mTotalAmountEt'", EditText.class);
    target.mAgencyNameEt = Utils.findRequiredViewAsType(source, R.id.agency_name, "field 'mAgencyNameEt'", EditText.class);
    target.mAgencyAccountEt = Utils.findRequiredViewAsType(source, R.id.agency_account, "field 'mAgencyAccountEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BkAddInvestmentAccountFragment target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalAmountEt = null;
    target.mAgencyNameEt = null;
    target.mAgencyAccountEt = null;
  }
}

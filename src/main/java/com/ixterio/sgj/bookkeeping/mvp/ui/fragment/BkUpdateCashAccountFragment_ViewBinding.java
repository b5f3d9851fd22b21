/*
 * Binds BkUpdateCashAccountFragment's three EditText fields by id from the inflated view and nulls
 * them again on unbind. Each id must resolve to an EditText, or findRequiredViewAsType throws
 * instead of binding.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixterio.sgj.bookkeeping.R;

public class BkUpdateCashAccountFragment_ViewBinding implements Unbinder {
  private BkUpdateCashAccountFragment target;

  @UiThread
  public BkUpdateCashAccountFragment_ViewBinding(BkUpdateCashAccountFragment target, View source) {
    this.target = target;

    target.mAmountEt = Utils.findRequiredViewAsType(source, R.id.cash_amount, "field 'mAmountEt'", EditText.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'mNameEt'", EditText.class);
    target.mMemoEt = Utils.findRequiredViewAsType(source, R.id.account_memo, "field 'mMemoEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BkUpdateCashAccountFragment target = this.target;
    // Unbinding works once: target is cleared here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field references keeps the fragment from holding views of a destroyed layout.
    target.mAmountEt = null;
    target.mNameEt = null;
    target.mMemoEt = null;
  }
}

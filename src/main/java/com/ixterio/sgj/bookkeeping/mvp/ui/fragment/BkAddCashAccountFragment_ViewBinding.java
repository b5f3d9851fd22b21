/*
 * Binds the cash-account fragment's amount EditText by id into mCashAmountEt and sets it back to
 * null in unbind. The binding holds its target until unbind, and a second unbind throws because
 * the target is already null.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixterio.sgj.bookkeeping.R;

public class BkAddCashAccountFragment_ViewBinding implements Unbinder {
  private BkAddCashAccountFragment target;

  @UiThread
  public BkAddCashAccountFragment_ViewBinding(BkAddCashAccountFragment target, View source) {
    this.target = target;

    target.mCashAmountEt = Utils.findRequiredViewAsType(source, R.id.cash_amount, "field 'mCashAmountEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BkAddCashAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCashAmountEt = null;
  }
}

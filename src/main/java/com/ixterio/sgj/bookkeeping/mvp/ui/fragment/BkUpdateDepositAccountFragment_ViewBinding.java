/*
 * Connects BkUpdateDepositAccountFragment to its layout. The constructor finds six views by id and
 * assigns them to the fragment's fields; a missing id or a wrong view type throws an exception
 * that names the field. No click handlers are bound here. unbind sets the same fields to null.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixterio.sgj.bookkeeping.R;

public class BkUpdateDepositAccountFragment_ViewBinding implements Unbinder {
  private BkUpdateDepositAccountFragment target;

  @UiThread
  public BkUpdateDepositAccountFragment_ViewBinding(BkUpdateDepositAccountFragment target, View view) {
    this.target = target;

    target.mAmountEt = Utils.findRequiredViewAsType(view, R.id.account_amount, "field 'mAmountEt'", EditText.class);
    target.mNameEt = Utils.findRequiredViewAsType(view, R.id.account_name, "field 'mNameEt'", EditText.class);
    target.mMemoEt = Utils.findRequiredViewAsType(view, R.id.account_memo, "field 'mMemoEt'", EditText.class);
    target.mTvOrganization = Utils.findRequiredViewAsType(view, R.id.tv_organization, "field 'mTvOrganization'", TextView.class);
    target.mAgencyNameEt = Utils.findRequiredViewAsType(view, R.id.agency_name, "field 'mAgencyNameEt'", EditText.class);
    target.mAgencyAccountEt = Utils.findRequiredViewAsType(view, R.id.agency_account, "field 'mAgencyAccountEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BkUpdateDepositAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind fails the check above instead of nulling the
    // fields again.
    this.target = null;

    target.mAmountEt = null;
    target.mNameEt = null;
    target.mMemoEt = null;
    target.mTvOrganization = null;
    target.mAgencyNameEt = null;
    target.mAgencyAccountEt = null;
  }
}

/*
 * Binds the views of the deposit-account form onto the fragment's fields and clears them again.
 * The constructor must run on a view tree that already holds these ids, and unbind may run only
 * once per binder.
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

public class BkAddDepositAccountFragment_ViewBinding implements Unbinder {
  private BkAddDepositAccountFragment fragment;

  @UiThread
  public BkAddDepositAccountFragment_ViewBinding(BkAddDepositAccountFragment fragment, View source) {
    this.fragment = fragment;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // and the quoted field name appears in that error.
    fragment.mBalanceEt = Utils.findRequiredViewAsType(source, R.id.deposit_balance, "field 'mBalanceEt'", EditText.class);
    fragment.mAgencyNameEt = Utils.findRequiredViewAsType(source, R.id.agency_name, "field 'mAgencyNameEt'", EditText.class);
    fragment.mAgencyAccountEt = Utils.findRequiredViewAsType(source, R.id.agency_account, "field 'mAgencyAccountEt'", EditText.class);
    fragment.mTvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'mTvOrganization'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BkAddDepositAccountFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored fragment first makes any later unbind call fail with the exception above
    // instead of doing nothing.
    this.fragment = null;

    fragment.mBalanceEt = null;
    fragment.mAgencyNameEt = null;
    fragment.mAgencyAccountEt = null;
    fragment.mTvOrganization = null;
  }
}

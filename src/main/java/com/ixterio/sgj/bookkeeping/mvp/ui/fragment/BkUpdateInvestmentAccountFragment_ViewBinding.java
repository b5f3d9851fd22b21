/*
 * Looks up the seven views the account edit fragment uses by id in its inflated layout and assigns
 * them to its fields. Each lookup fails with a message naming the field if the id is missing or
 * the view has the wrong type. unbind nulls every field and throws if it is called a second time.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixterio.sgj.bookkeeping.R;

public class BkUpdateInvestmentAccountFragment_ViewBinding implements Unbinder {
  private BkUpdateInvestmentAccountFragment fragment;

  @UiThread
  public BkUpdateInvestmentAccountFragment_ViewBinding(BkUpdateInvestmentAccountFragment fragment,
      View source) {
    this.fragment = fragment;

    fragment.mAmountEt = Utils.findRequiredViewAsType(source, R.id.account_amount, "field 'mAmountEt'", EditText.class);
    fragment.mNameEt = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'mNameEt'", EditText.class);
    fragment.mMemoEt = Utils.findRequiredViewAsType(source, R.id.account_memo, "field 'mMemoEt'", EditText.class);
    fragment.mAgencyNameEt = Utils.findRequiredViewAsType(source, R.id.agency_name, "field 'mAgencyNameEt'", EditText.class);
    fragment.mAgencyAccountEt = Utils.findRequiredViewAsType(source, R.id.agency_account, "field 'mAgencyAccountEt'", EditText.class);
    fragment.mLLAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'mLLAmount'", LinearLayout.class);
    // The divider is bound as a plain View, so no type check is made, unlike the EditText and
    // LinearLayout lookups.
    fragment.mDividerAmount = Utils.findRequiredView(source, R.id.divider_amount, "field 'mDividerAmount'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BkUpdateInvestmentAccountFragment fragment = this.fragment;
    // Guards against a second unbind, since the fragment reference is cleared on the first one.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mAmountEt = null;
    fragment.mNameEt = null;
    fragment.mMemoEt = null;
    fragment.mAgencyNameEt = null;
    fragment.mAgencyAccountEt = null;
    fragment.mLLAmount = null;
    fragment.mDividerAmount = null;
  }
}

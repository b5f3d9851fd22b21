/*
 * Attaches the financial-account form's views to the fragment's fields by id and detaches them in
 * unbind. The fragment's own code reads these fields, so they are only usable between this
 * binder's construction and its single unbind call.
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
import com.ixterio.sgj.libbese.view.textview.FontTextView;

public class BkAddFinancialAccountFragment_ViewBinding implements Unbinder {
  private BkAddFinancialAccountFragment fragment;

  @UiThread
  public BkAddFinancialAccountFragment_ViewBinding(BkAddFinancialAccountFragment fragment, View source) {
    this.fragment = fragment;

    // findRequiredViewAsType throws when the id is missing under source or the view is not the
    // given class, naming the quoted field in the message.
    fragment.mTotalAmountEt = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'mTotalAmountEt'", EditText.class);
    fragment.mAgencyNameEt = Utils.findRequiredViewAsType(source, R.id.agency_name, "field 'mAgencyNameEt'", EditText.class);
    fragment.mAgencyAccountEt = Utils.findRequiredViewAsType(source, R.id.agency_account, "field 'mAgencyAccountEt'", EditText.class);
    // The divider is fetched with findRequiredView, which checks only that the view exists,
    // because the field is a plain View.
    fragment.mDividerBank = Utils.findRequiredView(source, R.id.divider_bank, "field 'mDividerBank'");
    fragment.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", FontTextView.class);
    fragment.mLlyBank = Utils.findRequiredViewAsType(source, R.id.lly_bank, "field 'mLlyBank'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BkAddFinancialAccountFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the held fragment before clearing its fields turns a repeated unbind into the
    // exception above.
    this.fragment = null;

    fragment.mTotalAmountEt = null;
    fragment.mAgencyNameEt = null;
    fragment.mAgencyAccountEt = null;
    fragment.mDividerBank = null;
    fragment.mTvBankName = null;
    fragment.mLlyBank = null;
  }
}

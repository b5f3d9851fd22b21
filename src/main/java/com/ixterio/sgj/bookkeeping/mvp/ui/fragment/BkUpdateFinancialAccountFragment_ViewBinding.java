/*
 * Connects each view field of BkUpdateFinancialAccountFragment to the view with the matching id in
 * the inflated layout, and sets those fields back to null on unbind. The constructor does every
 * lookup in one pass. unbind then releases the target so the views can be reclaimed.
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
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.LengthLimitEditText;
import com.ixterio.sgj.libbese.view.textview.FontTextView;

public class BkUpdateFinancialAccountFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private BkUpdateFinancialAccountFragment target;

  @UiThread
  public BkUpdateFinancialAccountFragment_ViewBinding(BkUpdateFinancialAccountFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // the layout or the view has a different type, so layout edits must keep every id listed here.
    target.mAmountEt = Utils.findRequiredViewAsType(source, R.id.account_amount, "field 'mAmountEt'", EditText.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'mNameEt'", EditText.class);
    target.mMemoEt = Utils.findRequiredViewAsType(source, R.id.account_memo, "field 'mMemoEt'", EditText.class);
    target.mAgencyNameEt = Utils.findRequiredViewAsType(source, R.id.agency_name, "field 'mAgencyNameEt'", EditText.class);
    target.mAgencyAccountEt = Utils.findRequiredViewAsType(source, R.id.agency_account, "field 'mAgencyAccountEt'", EditText.class);
    target.mAgencyHotlineEt = Utils.findRequiredViewAsType(source, R.id.agency_hotline, "field 'mAgencyHotlineEt'", EditText.class);
    target.mLLAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'mLLAmount'", LinearLayout.class);
    // The two dividers are bound as plain View, so no type is checked for them.
    target.mDividerAmount = Utils.findRequiredView(source, R.id.divider_amount, "field 'mDividerAmount'");
    target.mDividerBank = Utils.findRequiredView(source, R.id.divider_bank, "field 'mDividerBank'");
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", FontTextView.class);
    target.mLlyBank = Utils.findRequiredViewAsType(source, R.id.lly_bank, "field 'mLlyBank'", LinearLayout.class);
    target.mEtBankNum = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'mEtBankNum'", LengthLimitEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BkUpdateFinancialAccountFragment target = this.target;
    // unbind can be called only once per binding; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields makes any later unbind fail fast instead of clearing
    // the fields again.
    this.target = null;

    target.mAmountEt = null;
    target.mNameEt = null;
    target.mMemoEt = null;
    target.mAgencyNameEt = null;
    target.mAgencyAccountEt = null;
    target.mAgencyHotlineEt = null;
    target.mLLAmount = null;
    target.mDividerAmount = null;
    target.mDividerBank = null;
    target.mTvBankName = null;
    target.mLlyBank = null;
    target.mEtBankNum = null;
  }
}

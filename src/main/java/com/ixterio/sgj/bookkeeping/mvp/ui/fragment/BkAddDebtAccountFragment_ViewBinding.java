/*
 * Connects BkAddDebtAccountFragment to its layout. It copies each view with a known id into the
 * matching fragment field and routes clicks on the subject row and the bill-date row to the
 * fragment's click handlers. unbind detaches those listeners and clears every field, and it can be
 * called once per binding.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.FixedCursorEditText;

public class BkAddDebtAccountFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private BkAddDebtAccountFragment target;

  /**
   * Kept only so unbind can remove the click listener from this row.
   */
  private View viewBillDateLayout;

  private View viewDepositSubjectLayout;

  @UiThread
  public BkAddDebtAccountFragment_ViewBinding(final BkAddDebtAccountFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.mBalanceEt = Utils.findRequiredViewAsType(source, R.id.deposit_balance, "field 'mBalanceEt'", EditText.class);
    target.mAgencyNameEt = Utils.findRequiredViewAsType(source, R.id.agency_name, "field 'mAgencyNameEt'", EditText.class);
    target.mAgencyAccountEt = Utils.findRequiredViewAsType(source, R.id.agency_account, "field 'mAgencyAccountEt'", EditText.class);
    target.mTvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'mTvOrganization'", TextView.class);
    target.mSubjectTv = Utils.findRequiredViewAsType(source, R.id.deposit_subject, "field 'mSubjectTv'", TextView.class);
    target.mCurrentAmount = Utils.findRequiredViewAsType(source, R.id.current_amount, "field 'mCurrentAmount'", FixedCursorEditText.class);
    target.mBillDate = Utils.findRequiredViewAsType(source, R.id.bill_date, "field 'mBillDate'", TextView.class);
    target.mAccountMemo = Utils.findRequiredViewAsType(source, R.id.account_memo, "field 'mAccountMemo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.deposit_subject_layout, "method 'onClickSubject'");
    viewDepositSubjectLayout = view;
    // The debounced listener drops a repeated click that arrives right after the first one, so the
    // picker opens once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubject();
      }
    });
    view = Utils.findRequiredView(source, R.id.bill_date_layout, "method 'onClick'");
    viewBillDateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through, matching the fragment's onClick(View) signature.
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BkAddDebtAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a failure later in this method still leaves the binding marked
    // as released.
    this.target = null;

    target.mBalanceEt = null;
    target.mAgencyNameEt = null;
    target.mAgencyAccountEt = null;
    target.mTvOrganization = null;
    target.mSubjectTv = null;
    target.mCurrentAmount = null;
    target.mBillDate = null;
    target.mAccountMemo = null;

    // Detaches the listeners so the rows no longer call into the fragment.
    viewDepositSubjectLayout.setOnClickListener(null);
    viewDepositSubjectLayout = null;
    viewBillDateLayout.setOnClickListener(null);
    viewBillDateLayout = null;
  }
}

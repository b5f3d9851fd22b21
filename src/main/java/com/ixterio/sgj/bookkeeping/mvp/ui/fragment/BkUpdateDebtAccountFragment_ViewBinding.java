/*
 * Connects BkUpdateDebtAccountFragment to its inflated layout. The constructor looks up eight
 * views by id and assigns them to the fragment's fields. It also routes clicks on bill_date_layout
 * to the fragment's onClick through a debouncing listener. unbind reverses all of this and works
 * only once per binding.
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

public class BkUpdateDebtAccountFragment_ViewBinding implements Unbinder {
  private BkUpdateDebtAccountFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View billDateLayoutView;

  @UiThread
  public BkUpdateDebtAccountFragment_ViewBinding(final BkUpdateDebtAccountFragment target, View view) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.mAmountEt = Utils.findRequiredViewAsType(view, R.id.account_amount, "field 'mAmountEt'", EditText.class);
    target.mNameEt = Utils.findRequiredViewAsType(view, R.id.account_name, "field 'mNameEt'", EditText.class);
    target.mMemoEt = Utils.findRequiredViewAsType(view, R.id.account_memo, "field 'mMemoEt'", EditText.class);
    target.mAgencyNameEt = Utils.findRequiredViewAsType(view, R.id.agency_name, "field 'mAgencyNameEt'", EditText.class);
    target.mAgencyAccountEt = Utils.findRequiredViewAsType(view, R.id.agency_account, "field 'mAgencyAccountEt'", EditText.class);
    target.mCurrentAmountEt = Utils.findRequiredViewAsType(view, R.id.current_amount, "field 'mCurrentAmountEt'", EditText.class);
    target.mBillDateTv = Utils.findRequiredViewAsType(view, R.id.bill_date, "field 'mBillDateTv'", TextView.class);
    target.mTvOrganization = Utils.findRequiredViewAsType(view, R.id.tv_organization, "field 'mTvOrganization'", TextView.class);
    // The click target is a separate view from mBillDateTv, so a tap anywhere on the bill-date row
    // opens the picker.
    view = Utils.findRequiredView(view, R.id.bill_date_layout, "method 'onClick'");
    billDateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BkUpdateDebtAccountFragment target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAmountEt = null;
    target.mNameEt = null;
    target.mMemoEt = null;
    target.mAgencyNameEt = null;
    target.mAgencyAccountEt = null;
    target.mCurrentAmountEt = null;
    target.mBillDateTv = null;
    target.mTvOrganization = null;

    // Removing the listener drops the anonymous class's hold on the fragment.
    billDateLayoutView.setOnClickListener(null);
    billDateLayoutView = null;
  }
}

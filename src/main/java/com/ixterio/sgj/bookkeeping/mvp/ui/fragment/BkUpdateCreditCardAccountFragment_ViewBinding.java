/*
 * Binds BkUpdateCreditCardAccountFragment's seven view fields by id and routes clicks on
 * bill_date_layout to target.onClick. unbind nulls those fields and removes the click listener.
 * Each id must resolve to a view of the stated type, or the lookup throws instead of binding. The
 * organization label's click listener is not set here but in the fragment.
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

public class BkUpdateCreditCardAccountFragment_ViewBinding implements Unbinder {
  private BkUpdateCreditCardAccountFragment target;

  /**
   * Kept only so unbind can detach the click listener; the layout view is not assigned to any
   * fragment field.
   */
  private View billDateLayoutView;

  @UiThread
  public BkUpdateCreditCardAccountFragment_ViewBinding(final BkUpdateCreditCardAccountFragment target,
      View source) {
    this.target = target;

    View view;
    target.mMemoEt = Utils.findRequiredViewAsType(source, R.id.account_memo, "field 'mMemoEt'", EditText.class);
    target.mAgencyNameEt = Utils.findRequiredViewAsType(source, R.id.agency_name, "field 'mAgencyNameEt'", EditText.class);
    target.mAgencyAccountEt = Utils.findRequiredViewAsType(source, R.id.agency_account, "field 'mAgencyAccountEt'", EditText.class);
    target.mCurrentAmountEt = Utils.findRequiredViewAsType(source, R.id.current_amount, "field 'mCurrentAmountEt'", EditText.class);
    target.mBillDateTv = Utils.findRequiredViewAsType(source, R.id.bill_date, "field 'mBillDateTv'", TextView.class);
    target.mAccountNameEt = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'mAccountNameEt'", EditText.class);
    target.mTvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'mTvOrganization'", TextView.class);
    // The description string names the target method so a missing id is reported against onClick.
    view = Utils.findRequiredView(source, R.id.bill_date_layout, "method 'onClick'");
    billDateLayoutView = view;
    // DebouncingOnClickListener collapses quick repeated taps into a single call, so the bill date
    // picker opens once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BkUpdateCreditCardAccountFragment target = this.target;
    // Unbinding works once: target is cleared here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMemoEt = null;
    target.mAgencyNameEt = null;
    target.mAgencyAccountEt = null;
    target.mCurrentAmountEt = null;
    target.mBillDateTv = null;
    target.mAccountNameEt = null;
    target.mTvOrganization = null;

    // Removing the listener drops its captured reference to target, which would otherwise outlive
    // the unbind.
    billDateLayoutView.setOnClickListener(null);
    billDateLayoutView = null;
  }
}

/*
 * Binds BkAddCreditCardFragment's five views by id into its fields. Clicks on the bill-date view
 * go to the fragment's onClick through ButterKnife's debouncing listener. unbind sets every field
 * to null, detaches that listener and drops the target, and it throws if called again after that.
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

public class BkAddCreditCardFragment_ViewBinding implements Unbinder {
  private BkAddCreditCardFragment target;

  private View billDateView;

  @UiThread
  public BkAddCreditCardFragment_ViewBinding(final BkAddCreditCardFragment target, View source) {
    this.target = target;

    View view;
    target.mCreditCardAmountEt = Utils.findRequiredViewAsType(source, R.id.credit_card_amount, "field 'mCreditCardAmountEt'", EditText.class);
    // The bill-date id is both a field and a click target. It is looked up once as a plain View
    // and then cast to TextView, and the View is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.credit_card_bill_date, "field 'mCreditCardBillDateEt' and method 'onClick'");
    target.mCreditCardBillDateEt = Utils.castView(view, R.id.credit_card_bill_date, "field 'mCreditCardBillDateEt'", TextView.class);
    billDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCreditCardBankEt = Utils.findRequiredViewAsType(source, R.id.credit_card_bank, "field 'mCreditCardBankEt'", EditText.class);
    target.mCreditCardNumberEt = Utils.findRequiredViewAsType(source, R.id.credit_card_number, "field 'mCreditCardNumberEt'", EditText.class);
    target.mTvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'mTvOrganization'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BkAddCreditCardFragment target = this.target;
    // A null target means the binding was already released, so a repeated unbind fails immediately
    // instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCreditCardAmountEt = null;
    target.mCreditCardBillDateEt = null;
    target.mCreditCardBankEt = null;
    target.mCreditCardNumberEt = null;
    target.mTvOrganization = null;

    billDateView.setOnClickListener(null);
    billDateView = null;
  }
}

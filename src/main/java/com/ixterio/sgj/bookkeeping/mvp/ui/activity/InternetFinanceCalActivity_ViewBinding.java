/*
 * Attaches the calculator activity to its layout. The constructor finds each required view by id
 * in the source view and stores it on the activity. It also gives the rate coupon and voucher
 * headers click listeners that forward to the activity's onClick. A missing or wrongly typed view
 * fails at once, with a message naming the field. unbind reverses all of this, clearing the fields
 * and the header listeners, and may run only once.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.FinanceInputBoard;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.MoneyPanel;

public class InternetFinanceCalActivity_ViewBinding implements Unbinder {
  private InternetFinanceCalActivity target;

  /**
   * Kept so unbind can detach the click listener from the rate coupon header.
   */
  private View viewRateCoupon;

  /**
   * Kept so unbind can detach the click listener from the voucher header.
   */
  private View viewVoucher;

  @UiThread
  public InternetFinanceCalActivity_ViewBinding(final InternetFinanceCalActivity target,
      View source) {
    this.target = target;

    View view;
    target.moneyPanel = Utils.findRequiredViewAsType(source, R.id.moneyPanel, "field 'moneyPanel'", MoneyPanel.class);
    target.principalInput = Utils.findRequiredViewAsType(source, R.id.principalInput, "field 'principalInput'", FinanceInputBoard.class);
    target.rateInput = Utils.findRequiredViewAsType(source, R.id.rateInput, "field 'rateInput'", FinanceInputBoard.class);
    target.durationInput = Utils.findRequiredViewAsType(source, R.id.durationInput, "field 'durationInput'", FinanceInputBoard.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    // The header is fetched as a plain view so the same reference can be cast into the field and
    // also given a listener. The message names both the field and onClick for the missing-view
    // error.
    view = Utils.findRequiredView(source, R.id.ll_rate_coupon, "field 'llRateCoupon' and method 'onClick'");
    target.llRateCoupon = Utils.castView(view, R.id.ll_rate_coupon, "field 'llRateCoupon'", LinearLayout.class);
    viewRateCoupon = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onClick, which toggles
    // the matching panel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_voucher, "field 'llVoucher' and method 'onClick'");
    target.llVoucher = Utils.castView(view, R.id.ll_voucher, "field 'llVoucher'", LinearLayout.class);
    viewVoucher = view;
    // Same forwarding for the voucher header, which onClick sends to toggleVoucher.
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
    InternetFinanceCalActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyPanel = null;
    target.principalInput = null;
    target.rateInput = null;
    target.durationInput = null;
    target.scrollView = null;
    target.llContainer = null;
    target.llRateCoupon = null;
    target.llVoucher = null;

    // Listeners are removed before the references are dropped, so the headers no longer call into
    // the unbound activity.
    viewRateCoupon.setOnClickListener(null);
    viewRateCoupon = null;
    viewVoucher.setOnClickListener(null);
    viewVoucher = null;
  }
}

/*
 * Attaches a RewardCouponsHolder to views inside the view it is given. The constructor finds the
 * rate and day input boards and the all-duration checkbox by id and stores them on the holder, and
 * unbind nulls those same fields. Lookups search only the holder's own panel, so this rate input
 * is not the activity's rate input, even though the id name is shared.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.FinanceInputBoard;

public class InternetFinanceCalActivity$RewardCouponsHolder_ViewBinding implements Unbinder {
  private InternetFinanceCalActivity.RewardCouponsHolder target;

  @UiThread
  public InternetFinanceCalActivity$RewardCouponsHolder_ViewBinding(InternetFinanceCalActivity.RewardCouponsHolder target,
      View source) {
    this.target = target;

    target.rateInput = Utils.findRequiredViewAsType(source, R.id.rateInput, "field 'rateInput'", FinanceInputBoard.class);
    target.checkboxAllDuration = Utils.findRequiredViewAsType(source, R.id.checkboxAllDuration, "field 'checkboxAllDuration'", AppCompatCheckBox.class);
    target.dayInput = Utils.findRequiredViewAsType(source, R.id.dayInput, "field 'dayInput'", FinanceInputBoard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InternetFinanceCalActivity.RewardCouponsHolder target = this.target;
    // A second unbind finds the target already null and fails here instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rateInput = null;
    target.checkboxAllDuration = null;
    target.dayInput = null;
  }
}

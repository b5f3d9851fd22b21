/*
 * Attaches a VoucherHolder to views inside its panel. The constructor finds the reward amount
 * board and the three reward checkboxes by id and stores them on the holder. unbind later nulls
 * the same four fields and may run only once. A missing or wrongly typed view makes the
 * constructor fail at once, with a message naming the field.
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

public class InternetFinanceCalActivity$VoucherHolder_ViewBinding implements Unbinder {
  private InternetFinanceCalActivity.VoucherHolder target;

  @UiThread
  public InternetFinanceCalActivity$VoucherHolder_ViewBinding(InternetFinanceCalActivity.VoucherHolder target,
      View source) {
    this.target = target;

    // Lookups run inside the holder's panel view, not the activity's layout.
    target.rewardInput = Utils.findRequiredViewAsType(source, R.id.rewardInput, "field 'rewardInput'", FinanceInputBoard.class);
    target.reward1 = Utils.findRequiredViewAsType(source, R.id.reward1, "field 'reward1'", AppCompatCheckBox.class);
    target.reward2 = Utils.findRequiredViewAsType(source, R.id.reward2, "field 'reward2'", AppCompatCheckBox.class);
    target.reward3 = Utils.findRequiredViewAsType(source, R.id.reward3, "field 'reward3'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InternetFinanceCalActivity.VoucherHolder target = this.target;
    // Clearing target first makes any repeat call hit the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rewardInput = null;
    target.reward1 = null;
    target.reward2 = null;
    target.reward3 = null;
  }
}

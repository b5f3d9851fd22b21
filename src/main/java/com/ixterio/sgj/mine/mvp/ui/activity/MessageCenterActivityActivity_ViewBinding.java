/*
 * Binds the message center's four text views and routes taps on the income and expense rows to the
 * activity's onClick. The two rows exist only as click targets, so their views are kept here
 * rather than in activity fields. unbind clears the four fields, then detaches both listeners, and
 * a second call throws.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixterio.sgj.libbese.view.textview.FontTextView;
import com.ixterio.sgj.mine.R;

public class MessageCenterActivityActivity_ViewBinding implements Unbinder {
  private MessageCenterActivityActivity target;

  /**
   * The only reference to the row; unbind uses it to remove the listener.
   */
  private View viewLlExpense;

  private View viewLlIncome;

  @UiThread
  public MessageCenterActivityActivity_ViewBinding(final MessageCenterActivityActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvExpenseCount = Utils.findRequiredViewAsType(source, R.id.tv_expense_count, "field 'tvExpenseCount'", FontTextView.class);
    target.tvExpenseMoney = Utils.findRequiredViewAsType(source, R.id.tv_expense_money, "field 'tvExpenseMoney'", TextView.class);
    target.tvIncomeCount = Utils.findRequiredViewAsType(source, R.id.tv_income_count, "field 'tvIncomeCount'", FontTextView.class);
    target.tvIncomeMoney = Utils.findRequiredViewAsType(source, R.id.tv_income_money, "field 'tvIncomeMoney'", TextView.class);
    // The description names only the method, since no activity field receives this view. A missing
    // id fails with that message.
    view = Utils.findRequiredView(source, R.id.ll_expense, "method 'onClick'");
    viewLlExpense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_income, "method 'onClick'");
    viewLlIncome = view;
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
    MessageCenterActivityActivity target = this.target;
    // Nulling the target before clearing makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExpenseCount = null;
    target.tvExpenseMoney = null;
    target.tvIncomeCount = null;
    target.tvIncomeMoney = null;

    viewLlExpense.setOnClickListener(null);
    viewLlExpense = null;
    viewLlIncome.setOnClickListener(null);
    viewLlIncome = null;
  }
}

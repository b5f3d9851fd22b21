/*
 * Connects the financial tools header layout to a HeaderViewHolder. The constructor looks up eight
 * views by id, requires each one to exist with the expected type, and stores them in the holder's
 * fields. The two shadow cards also get click listeners that forward to the holder's onClick, and
 * their views are kept here so unbind can detach those listeners. unbind clears every field and
 * may run only once per binding.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.libbese.view.shadowviewhelper.AngleShadowLayout;
import com.ixterio.sgj.libbese.view.textview.FontTextView;

public class FinancialToolsFragment$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a null target means the bindings are already cleared.
   */
  private FinancialToolsFragment.HeaderViewHolder target;

  private View viewShadowExpense;

  private View viewShadowIncome;

  @UiThread
  public FinancialToolsFragment$HeaderViewHolder_ViewBinding(
      final FinancialToolsFragment.HeaderViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvExpenseCount = Utils.findRequiredViewAsType(source, R.id.tv_expense_count, "field 'tvExpenseCount'", FontTextView.class);
    target.tvExpenseMoney = Utils.findRequiredViewAsType(source, R.id.tv_expense_money, "field 'tvExpenseMoney'", FontTextView.class);
    target.viewExpense = Utils.findRequiredViewAsType(source, R.id.view_expense, "field 'viewExpense'", LinearLayout.class);
    target.tvIncomeCount = Utils.findRequiredViewAsType(source, R.id.tv_income_count, "field 'tvIncomeCount'", FontTextView.class);
    target.tvIncomeMoney = Utils.findRequiredViewAsType(source, R.id.tv_income_money, "field 'tvIncomeMoney'", FontTextView.class);
    target.viewIncome = Utils.findRequiredViewAsType(source, R.id.view_income, "field 'viewIncome'", LinearLayout.class);
    // Looked up once as a plain View so the same reference can be cast into the field, remembered
    // for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.shadow_expense, "field 'shadowExpense' and method 'onClick'");
    target.shadowExpense = Utils.castView(view, R.id.shadow_expense, "field 'shadowExpense'", AngleShadowLayout.class);
    viewShadowExpense = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // cannot launch the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shadow_income, "field 'shadowIncome' and method 'onClick'");
    target.shadowIncome = Utils.castView(view, R.id.shadow_income, "field 'shadowIncome'", AngleShadowLayout.class);
    viewShadowIncome = view;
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
    FinancialToolsFragment.HeaderViewHolder target = this.target;
    // A second unbind fails here rather than touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExpenseCount = null;
    target.tvExpenseMoney = null;
    target.viewExpense = null;
    target.tvIncomeCount = null;
    target.tvIncomeMoney = null;
    target.viewIncome = null;
    target.shadowExpense = null;
    target.shadowIncome = null;

    // Detaching the listeners stops the views from keeping the holder reachable after unbind.
    viewShadowExpense.setOnClickListener(null);
    viewShadowExpense = null;
    viewShadowIncome.setOnClickListener(null);
    viewShadowIncome = null;
  }
}

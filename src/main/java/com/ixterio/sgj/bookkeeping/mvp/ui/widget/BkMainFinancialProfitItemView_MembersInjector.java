/*
 * Assigns the presenter straight into the view's field, which works because that field is
 * package-visible, not private.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.widget;

import com.ixterio.sgj.bookkeeping.mvp.presenter.BkMainFinancialProfitItemPresenter;

public final class BkMainFinancialProfitItemView_MembersInjector  {
  public static void injectPresenter(
      BkMainFinancialProfitItemView instance, BkMainFinancialProfitItemPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Puts the presenter straight into the view's package-visible field, which therefore cannot be
 * private.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.widget;

import com.ixterio.sgj.bookkeeping.mvp.presenter.BkMainInvestmentProfitItemPresenter;

public final class BkMainInvestmentProfitItemView_MembersInjector  {
  public static void injectPresenter(
      BkMainInvestmentProfitItemView instance, BkMainInvestmentProfitItemPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Writes the presenter directly into the view's field, which is package-visible for this reason.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.widget;

import com.ixterio.sgj.bookkeeping.mvp.presenter.BkMainPureProfitItemPresenter;

public final class BkMainPureProfitItemView_MembersInjector  {
  public static void injectPresenter(
      BkMainPureProfitItemView instance, BkMainPureProfitItemPresenter presenter) {
    instance.presenter = presenter;
  }
}

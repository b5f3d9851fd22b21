/*
 * Assigns the presenter's profitItemPresenter field directly; the generated factory calls this
 * right after constructing the presenter.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

public final class AssetLiAbilityRatioPresenter_MembersInjector {
  public static void injectPureProfitItemPresenter(
      AssetLiAbilityRatioPresenter instance,
      BkMainPureProfitItemPresenter pureProfitItemPresenter) {
    instance.profitItemPresenter = pureProfitItemPresenter;
  }
}

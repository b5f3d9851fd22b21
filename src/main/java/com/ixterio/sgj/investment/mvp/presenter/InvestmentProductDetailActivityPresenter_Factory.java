/*
 * Builds InvestmentProductDetailActivityPresenter for Dagger from three providers: the contract
 * model, the contract view and the loading Dialog. Each get call reads every provider once, in
 * that order, and constructs a new presenter, whose constructor then runs the ARouter injection.
 */
package com.ixterio.sgj.investment.mvp.presenter;

import android.app.Dialog;

import com.ixterio.sgj.investment.mvp.contract.InvestmentProductDetailActivityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvestmentProductDetailActivityPresenter_Factory implements Factory<InvestmentProductDetailActivityPresenter> {
  private final Provider<InvestmentProductDetailActivityContract.Model> modelProvider;

  private final Provider<InvestmentProductDetailActivityContract.View> viewProvider;

  private final Provider<Dialog> dialogProvider;

  public InvestmentProductDetailActivityPresenter_Factory(
      Provider<InvestmentProductDetailActivityContract.Model> modelProvider,
      Provider<InvestmentProductDetailActivityContract.View> viewProvider,
      Provider<Dialog> dialogProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.dialogProvider = dialogProvider;
  }

  /**
   * Returns a new presenter on each call. The providers decide whether the model, view and dialog
   * are shared between presenters.
   */
  @Override
  public InvestmentProductDetailActivityPresenter get() {
    return new InvestmentProductDetailActivityPresenter(
        modelProvider.get(), viewProvider.get(), dialogProvider.get());
  }

  /**
   * A static alternative to the constructor that returns the factory typed as Factory.
   */
  public static Factory<InvestmentProductDetailActivityPresenter> create(
      Provider<InvestmentProductDetailActivityContract.Model> modelProvider,
      Provider<InvestmentProductDetailActivityContract.View> viewProvider,
      Provider<Dialog> dialogProvider) {
    return new InvestmentProductDetailActivityPresenter_Factory(
        modelProvider, viewProvider, dialogProvider);
  }
}

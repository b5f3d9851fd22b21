/*
 * Builds BkAddInvestmentProductPresenter instances for Dagger by holding one Provider per
 * constructor argument and asking each provider for a value whenever get is called. get does no
 * caching of its own, so each call produces a new presenter. The static create method only
 * forwards to the constructor.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddInvestmentProductContract;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 *  添加投资产品
 */

public final class BkAddInvestmentProductPresenter_Factory implements Factory<BkAddInvestmentProductPresenter> {
  /**
   * Each provider field matches one presenter constructor parameter; keeping Providers rather than
   * values defers every lookup until get runs.
   */
  private final Provider<BkAddInvestmentProductContract.Model> modelProvider;

  private final Provider<BkAddInvestmentProductContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public BkAddInvestmentProductPresenter_Factory(
      Provider<BkAddInvestmentProductContract.Model> modelProvider,
      Provider<BkAddInvestmentProductContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public BkAddInvestmentProductPresenter get() {
    // Values are fetched in the presenter constructor's parameter order, with one get per provider
    // per call.
    return new BkAddInvestmentProductPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Gives the same result as calling the constructor, but hands it back typed as Factory so
   * callers need not name this class's constructor.
   */
  public static Factory<BkAddInvestmentProductPresenter> create(
      Provider<BkAddInvestmentProductContract.Model> modelProvider,
      Provider<BkAddInvestmentProductContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BkAddInvestmentProductPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}

/*
 * Dagger factory for BkFinancialProductListPresenter. It stores one Provider per constructor
 * argument, and on every get() it pulls a value from each provider and passes them to the
 * constructor in parameter order. The static create method wraps the six providers into a new
 * factory.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkFinancialProductListContract;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BkFinancialProductListPresenter_Factory implements Factory<BkFinancialProductListPresenter> {
  /**
   * Providers are stored without being resolved, so each dependency is looked up only when get()
   * runs.
   */
  private final Provider<BkFinancialProductListContract.Model> modelProvider;

  private final Provider<BkFinancialProductListContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public BkFinancialProductListPresenter_Factory(
      Provider<BkFinancialProductListContract.Model> modelProvider,
      Provider<BkFinancialProductListContract.View> viewProvider,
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

  /**
   * Every call constructs a new presenter, and this class keeps no instance of its own between
   * calls.
   */
  @Override
  public BkFinancialProductListPresenter get() {
    // Arguments are given in the constructor's order: model, view, error handler, application,
    // image loader, app manager.
    return new BkFinancialProductListPresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor. It returns the result typed as Factory, so callers
   * depend only on that interface.
   */
  public static Factory<BkFinancialProductListPresenter> create(
      Provider<BkFinancialProductListContract.Model> modelProvider,
      Provider<BkFinancialProductListContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BkFinancialProductListPresenter_Factory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}

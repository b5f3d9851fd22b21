/*
 * Dagger factory for BkUpdateFinancialProductPresenter. It keeps six Providers and, on every get,
 * resolves each one and passes the values positionally into a new presenter. Nothing is cached, so
 * repeated get calls return distinct presenter objects.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkUpdateFinancialProductContract;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BkUpdateFinancialProductPresenter_Factory
    implements Factory<BkUpdateFinancialProductPresenter> {
  /**
   * Providers are stored unresolved; their values are fetched only when get is called, once per
   * get.
   */
  private final Provider<BkUpdateFinancialProductContract.Model> modelProvider;

  private final Provider<BkUpdateFinancialProductContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public BkUpdateFinancialProductPresenter_Factory(
      Provider<BkUpdateFinancialProductContract.Model> modelProvider,
      Provider<BkUpdateFinancialProductContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public BkUpdateFinancialProductPresenter get() {
    // Provider calls follow the presenter constructor order: model, view, error handler,
    // application, image loader, app manager. An exception from any provider aborts construction
    // and reaches the caller.
    return new BkUpdateFinancialProductPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor, returned as the Factory interface.
   */
  public static Factory<BkUpdateFinancialProductPresenter> create(
      Provider<BkUpdateFinancialProductContract.Model> modelProvider,
      Provider<BkUpdateFinancialProductContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BkUpdateFinancialProductPresenter_Factory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}

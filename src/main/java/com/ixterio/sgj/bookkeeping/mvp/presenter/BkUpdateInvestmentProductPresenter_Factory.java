/*
 * Dagger factory for BkUpdateInvestmentProductPresenter. It stores six Providers, and each get
 * resolves all of them and constructs a fresh presenter with the values in constructor order. No
 * instance is cached, so every get yields a new presenter.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkUpdateInvestmentProductContract;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BkUpdateInvestmentProductPresenter_Factory
    implements Factory<BkUpdateInvestmentProductPresenter> {
  /**
   * Held as Providers so that resolution waits until get; each get asks each provider once.
   */
  private final Provider<BkUpdateInvestmentProductContract.Model> modelProvider;

  private final Provider<BkUpdateInvestmentProductContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public BkUpdateInvestmentProductPresenter_Factory(
      Provider<BkUpdateInvestmentProductContract.Model> modelProvider,
      Provider<BkUpdateInvestmentProductContract.View> viewProvider,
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
  public BkUpdateInvestmentProductPresenter get() {
    // Argument order must match the presenter constructor: model, view, error handler,
    // application, image loader, app manager. A provider that throws stops construction.
    return new BkUpdateInvestmentProductPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, returned as the Factory interface type.
   */
  public static Factory<BkUpdateInvestmentProductPresenter> create(
      Provider<BkUpdateInvestmentProductContract.Model> modelProvider,
      Provider<BkUpdateInvestmentProductContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BkUpdateInvestmentProductPresenter_Factory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}

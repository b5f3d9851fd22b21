/*
 * Dagger factory for BkInvestmentProductListPresenter, holding one provider for each of the
 * presenter's six constructor parameters. Construction, directly or through the static create
 * method, only stores the providers. Each get call resolves all six in parameter order and passes
 * them to the presenter's constructor, so every call yields a fresh presenter. Scoping or reuse of
 * that instance is handled by whatever component calls get, not here.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkInvestmentProductListContract;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BkInvestmentProductListPresenter_Factory
    implements Factory<BkInvestmentProductListPresenter> {
  /**
   * Providers are final, set once, and read only inside get.
   */
  private final Provider<BkInvestmentProductListContract.Model> modelProvider;

  private final Provider<BkInvestmentProductListContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * No provider is called here; dependencies are resolved lazily in get.
   */
  public BkInvestmentProductListPresenter_Factory(
      Provider<BkInvestmentProductListContract.Model> modelProvider,
      Provider<BkInvestmentProductListContract.View> viewProvider,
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
   * Model, view, error handler, application, image loader and app manager are fetched anew on each
   * call and not cached by the factory.
   */
  @Override
  public BkInvestmentProductListPresenter get() {
    return new BkInvestmentProductListPresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static alternative to the constructor that returns the factory typed as Factory.
   */
  public static Factory<BkInvestmentProductListPresenter> create(
      Provider<BkInvestmentProductListContract.Model> modelProvider,
      Provider<BkInvestmentProductListContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BkInvestmentProductListPresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}

/*
 * Dagger factory that builds a BkInvestmentDetailPresenter from six providers, one per constructor
 * argument. The providers are captured through the constructor or the static create method. Each
 * get call then asks every provider for its current value and invokes the presenter's constructor,
 * so a new presenter is made per call and any reuse is up to the component. Provider order matches
 * the constructor's parameter order: model, view, error handler, application, image loader, app
 * manager.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkInvestmentDetailContract;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BkInvestmentDetailPresenter_Factory implements Factory<BkInvestmentDetailPresenter> {
  /**
   * Provider fields are final and read only inside get.
   */
  private final Provider<BkInvestmentDetailContract.Model> modelProvider;

  private final Provider<BkInvestmentDetailContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get runs.
   */
  public BkInvestmentDetailPresenter_Factory(
      Provider<BkInvestmentDetailContract.Model> modelProvider,
      Provider<BkInvestmentDetailContract.View> viewProvider,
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
   * Every provider is queried on every call, in parameter order, and nothing is cached in the
   * factory.
   */
  @Override
  public BkInvestmentDetailPresenter get() {
    return new BkInvestmentDetailPresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning the instance typed as the Factory
   * interface.
   */
  public static Factory<BkInvestmentDetailPresenter> create(
      Provider<BkInvestmentDetailContract.Model> modelProvider,
      Provider<BkInvestmentDetailContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BkInvestmentDetailPresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}

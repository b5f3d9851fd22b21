/*
 * Dagger factory for InvestmentPresenter. It holds one provider for each of the six constructor
 * arguments: model, view, error handler, Application, image loader and app manager. Each get
 * builds a new presenter by querying all six providers in that order.
 */
package com.ixterio.sgj.investment.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.investment.mvp.contract.InvestmentContract;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** 创建一个Presenter，并用Dagger管理起来 */
public final class InvestmentPresenter_Factory implements Factory<InvestmentPresenter> {

  /**
   * The fields follow the presenter constructor's parameter order, which newInstance relies on
   * when it passes the provided values by position.
   */
  private final Provider<InvestmentContract.Model> modelProvider;
  private final Provider<InvestmentContract.View> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public InvestmentPresenter_Factory(
      Provider<InvestmentContract.Model> modelProvider,
      Provider<InvestmentContract.View> viewProvider,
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
  public InvestmentPresenter get() {
    return newInstance();
  }

  /**
   * Nothing is cached, so two calls give two presenters. Whether a provider hands out a shared or
   * a new dependency is up to that provider.
   */
  public InvestmentPresenter newInstance() {
    return new InvestmentPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Static entry point equal to the constructor; it stores the providers without calling any of
   * them.
   */
  public static Factory<InvestmentPresenter> create(
      Provider<InvestmentContract.Model> modelProvider,
      Provider<InvestmentContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new InvestmentPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}

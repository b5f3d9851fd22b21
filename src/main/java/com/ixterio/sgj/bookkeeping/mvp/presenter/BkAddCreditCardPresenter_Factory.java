/*
 * Dagger factory for BkAddCreditCardPresenter. Six providers are kept, and each get() pulls one
 * value from every provider and builds a new presenter with them in constructor order. create() is
 * a static way to obtain the same factory.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddCreditCardContract;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * As a Factory it is also a Provider, so a component can use it in place of the presenter.
 */
public final class BkAddCreditCardPresenter_Factory implements Factory<BkAddCreditCardPresenter> {
  /**
   * Model provider; its value goes to the constructor's first parameter.
   */
  private final Provider<BkAddCreditCardContract.Model> modelProvider;

  private final Provider<BkAddCreditCardContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without calling them.
   */
  public BkAddCreditCardPresenter_Factory(
      Provider<BkAddCreditCardContract.Model> modelProvider,
      Provider<BkAddCreditCardContract.View> viewProvider,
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
  public BkAddCreditCardPresenter get() {
    // Each call queries all six providers, left to right, and returns a fresh presenter; an
    // exception from any provider propagates out of get().
    return new BkAddCreditCardPresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  public static Factory<BkAddCreditCardPresenter> create(
      Provider<BkAddCreditCardContract.Model> modelProvider,
      Provider<BkAddCreditCardContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Delegates to the constructor with the parameters unchanged and in the same order.
    return new BkAddCreditCardPresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}

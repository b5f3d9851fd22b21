/*
 * Dagger factory that creates a BkAccountListPresenter from six providers, one per constructor
 * parameter. The constructor and create() only store the providers. Each call to get() fetches
 * every dependency anew and builds a fresh presenter.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAccountListContract;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Being a Factory, it is also a Provider, so a component can pass it wherever the presenter is
 * required.
 */
public final class BkAccountListPresenter_Factory implements Factory<BkAccountListPresenter> {
  private final Provider<BkAccountListContract.Model> modelProvider;

  private final Provider<BkAccountListContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Nothing is fetched here; the providers are held until get() runs.
   */
  public BkAccountListPresenter_Factory(
      Provider<BkAccountListContract.Model> modelProvider,
      Provider<BkAccountListContract.View> viewProvider,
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
  public BkAccountListPresenter get() {
    // Providers are queried left to right in the constructor's parameter order. No field injection
    // follows, because the presenter declares no injected fields.
    return new BkAccountListPresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  public static Factory<BkAccountListPresenter> create(
      Provider<BkAccountListContract.Model> modelProvider,
      Provider<BkAccountListContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Equivalent to the public constructor, offered as a static entry point with the same argument
    // order.
    return new BkAccountListPresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}

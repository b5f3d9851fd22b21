/*
 * Dagger factory for BkUserPresenter. It stores six Providers and, on every get, resolves all of
 * them and builds a new presenter from the values in constructor order. Nothing is cached, so each
 * get returns a separate presenter object.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkUserContract;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BkUserPresenter_Factory implements Factory<BkUserPresenter> {
  /**
   * Providers rather than resolved values are kept, so lookup happens only when get runs.
   */
  private final Provider<BkUserContract.Model> modelProvider;

  private final Provider<BkUserContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public BkUserPresenter_Factory(
      Provider<BkUserContract.Model> modelProvider,
      Provider<BkUserContract.View> viewProvider,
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
  public BkUserPresenter get() {
    // The order is positional: model, view, error handler, application, image loader, app manager.
    // An exception from any provider aborts the build and reaches the caller of get.
    return new BkUserPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static twin of the constructor, returned as the Factory interface.
   */
  public static Factory<BkUserPresenter> create(
      Provider<BkUserContract.Model> modelProvider,
      Provider<BkUserContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BkUserPresenter_Factory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}

/*
 * Dagger factory for ChooseBkTypePresenter. It keeps six Providers and, on each get, resolves them
 * and constructs a new presenter with the values in constructor order. No presenter is cached, so
 * repeated get calls give distinct objects.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.bookkeeping.mvp.contract.ChooseBkTypeContract;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChooseBkTypePresenter_Factory implements Factory<ChooseBkTypePresenter> {
  /**
   * Stored as Providers, so their values are fetched only when get is called, once per provider
   * per call.
   */
  private final Provider<ChooseBkTypeContract.Model> modelProvider;

  private final Provider<ChooseBkTypeContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ChooseBkTypePresenter_Factory(
      Provider<ChooseBkTypeContract.Model> modelProvider,
      Provider<ChooseBkTypeContract.View> viewProvider,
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
  public ChooseBkTypePresenter get() {
    // Arguments follow the constructor: model, view, error handler, application, image loader, app
    // manager. A provider that throws stops construction and the exception reaches the caller.
    return new ChooseBkTypePresenter(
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
  public static Factory<ChooseBkTypePresenter> create(
      Provider<ChooseBkTypeContract.Model> modelProvider,
      Provider<ChooseBkTypeContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ChooseBkTypePresenter_Factory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}

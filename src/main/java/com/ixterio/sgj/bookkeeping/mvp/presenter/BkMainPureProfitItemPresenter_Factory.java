/*
 * Builds BkMainPureProfitItemPresenter for Dagger. It keeps one Provider per constructor argument,
 * and each get() builds a new presenter from freshly provided values. There is no field-injection
 * step, because this presenter declares no @Inject fields. create() wraps the six providers in a
 * new factory.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkMainPureProfitItemContract;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BkMainPureProfitItemPresenter_Factory implements Factory<BkMainPureProfitItemPresenter> {
  private final Provider<BkMainPureProfitItemContract.Model> modelProvider;

  private final Provider<BkMainPureProfitItemContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public BkMainPureProfitItemPresenter_Factory(
      Provider<BkMainPureProfitItemContract.Model> modelProvider,
      Provider<BkMainPureProfitItemContract.View> viewProvider,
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
  public BkMainPureProfitItemPresenter get() {
    // Arguments are passed in the constructor's declared order: model, view, error handler,
    // application, image loader, app manager.
    return new BkMainPureProfitItemPresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static entry point equivalent to calling the public constructor with the same six providers.
   */
  public static Factory<BkMainPureProfitItemPresenter> create(
      Provider<BkMainPureProfitItemContract.Model> modelProvider,
      Provider<BkMainPureProfitItemContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BkMainPureProfitItemPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}

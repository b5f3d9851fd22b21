/*
 * Builds MessagesListPresenter from six providers. Each get() call queries every provider afresh,
 * so any reuse of values depends on the providers themselves. The static create method and the
 * public constructor give the same factory.
 */
package com.ixterio.sgj.mine.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.mine.mvp.contract.MessagesListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger Factory for MessagesListPresenter; a presenter is produced only when get() is called.
 */
public final class MessagesListPresenter_Factory implements Factory<MessagesListPresenter> {
  private final Provider<MessagesListContract.Model> modelProvider;

  private final Provider<MessagesListContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without calling any of them.
   */
  public MessagesListPresenter_Factory(
      Provider<MessagesListContract.Model> modelProvider,
      Provider<MessagesListContract.View> viewProvider,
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
  public MessagesListPresenter get() {
    // Arguments are passed in the constructor's order: model, view, error handler, application,
    // image loader, app manager.
    return new MessagesListPresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same providers in the same order.
   */
  public static Factory<MessagesListPresenter> create(
      Provider<MessagesListContract.Model> modelProvider,
      Provider<MessagesListContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MessagesListPresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}

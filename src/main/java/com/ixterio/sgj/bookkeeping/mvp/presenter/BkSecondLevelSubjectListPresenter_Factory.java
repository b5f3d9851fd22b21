/*
 * Creates BkSecondLevelSubjectListPresenter objects for dependency injection from six providers
 * that match its constructor. get() reads every provider anew and returns a fresh presenter each
 * time, while create() is a static shortcut to the constructor.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkSecondLevelSubjectListContract;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BkSecondLevelSubjectListPresenter_Factory implements Factory<BkSecondLevelSubjectListPresenter> {
  /**
   * Providers are stored unchanged and none is read until get() is called, so building this
   * factory creates no dependency.
   */
  private final Provider<BkSecondLevelSubjectListContract.Model> modelProvider;

  private final Provider<BkSecondLevelSubjectListContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public BkSecondLevelSubjectListPresenter_Factory(
      Provider<BkSecondLevelSubjectListContract.Model> modelProvider,
      Provider<BkSecondLevelSubjectListContract.View> viewProvider,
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

  /**
   * Arguments are passed in the constructor's order: model, view, error handler, application,
   * image loader, app manager. No result is cached, so two calls give two presenters.
   */
  @Override
  public BkSecondLevelSubjectListPresenter get() {
    return new BkSecondLevelSubjectListPresenter
         (modelProvider.get(),viewProvider.get(),rxErrorHandlerProvider.get(),applicationProvider.get(),imageLoaderProvider.get(),appManagerProvider.get());
  }

  /**
   * Returns the new factory typed as the Factory interface; it does not check the providers, so a
   * null provider only fails later inside get().
   */
  public static Factory<BkSecondLevelSubjectListPresenter> create(
      Provider<BkSecondLevelSubjectListContract.Model> modelProvider,
      Provider<BkSecondLevelSubjectListContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BkSecondLevelSubjectListPresenter_Factory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}

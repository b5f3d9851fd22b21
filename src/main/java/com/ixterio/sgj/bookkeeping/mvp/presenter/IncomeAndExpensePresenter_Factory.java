/*
 * Supplies IncomeAndExpensePresenter instances for dependency injection. It keeps one provider for
 * each of the six constructor arguments. Each get() call pulls a fresh value from every provider
 * and passes them to the constructor in declaration order: model, view, error handler,
 * application, image loader and app manager.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.bookkeeping.mvp.contract.IncomeAndExpenseContract;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IncomeAndExpensePresenter_Factory implements Factory<IncomeAndExpensePresenter> {
  private final Provider<IncomeAndExpenseContract.Model> modelProvider;

  private final Provider<IncomeAndExpenseContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public IncomeAndExpensePresenter_Factory(
      Provider<IncomeAndExpenseContract.Model> modelProvider,
      Provider<IncomeAndExpenseContract.View> viewProvider,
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
  public IncomeAndExpensePresenter get() {
    return newPresenter();
  }

  /**
   * No instance is cached, so two get() calls give two separate presenters, each built from
   * whatever its providers return at that moment.
   */
  public IncomeAndExpensePresenter newPresenter() {
    return new IncomeAndExpensePresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Static entry point that wraps the six providers in a new factory, passing them through in the
   * same order the constructor takes them.
   */
  public static Factory<IncomeAndExpensePresenter> create(
      Provider<IncomeAndExpenseContract.Model> modelProvider,
      Provider<IncomeAndExpenseContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new IncomeAndExpensePresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}

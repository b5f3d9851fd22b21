/*
 * Builds MinePresenter from six providers, including an error handler, app manager and Gson that
 * the constructor takes as parameters. Every get() call queries all providers afresh and passes
 * the values in constructor order.
 */
package com.ixterio.sgj.mine.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.mine.mvp.contract.MineContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final Provider<MineContract.Model> modelProvider;

  private final Provider<MineContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Stores the providers; none is called before get().
   */
  public MinePresenter_Factory(
      Provider<MineContract.Model> modelProvider,
      Provider<MineContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MinePresenter get() {
    // The order must stay model, view, error handler, app manager, application, Gson. This differs
    // from the message presenters, where the application comes before the app manager.
    return new MinePresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        appManagerProvider.get(),
        applicationProvider.get(),
        gsonProvider.get());
  }

  /**
   * Static form of the constructor, taking the same providers in the same order.
   */
  public static Factory<MinePresenter> create(
      Provider<MineContract.Model> modelProvider,
      Provider<MineContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider) {
    return new MinePresenter_Factory(
        modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider, gsonProvider);
  }
}

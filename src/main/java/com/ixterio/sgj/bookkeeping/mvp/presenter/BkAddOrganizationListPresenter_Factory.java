/*
 * Supplies BkAddOrganizationListPresenter objects through Dagger's Factory interface. It keeps one
 * Provider per constructor parameter. Each get call draws a value from every provider and passes
 * them straight to the presenter constructor, so repeated calls give distinct presenter objects.
 * create is a static shortcut to the same constructor.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddOrganizationListContract;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BkAddOrganizationListPresenter_Factory implements Factory<BkAddOrganizationListPresenter> {
  /**
   * Providers are stored unresolved; nothing is fetched until get, so building this factory never
   * touches the model, view or helpers.
   */
  private final Provider<BkAddOrganizationListContract.Model> modelProvider;

  private final Provider<BkAddOrganizationListContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public BkAddOrganizationListPresenter_Factory(
      Provider<BkAddOrganizationListContract.Model> modelProvider,
      Provider<BkAddOrganizationListContract.View> viewProvider,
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
  public BkAddOrganizationListPresenter get() {
    // Argument order follows the presenter constructor: model, view, error handler, application,
    // image loader, app manager.
    return new BkAddOrganizationListPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Takes the same six providers as the constructor and returns a new factory typed as Factory.
   */
  public static Factory<BkAddOrganizationListPresenter> create(
      Provider<BkAddOrganizationListContract.Model> modelProvider,
      Provider<BkAddOrganizationListContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BkAddOrganizationListPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}

/*
 * Creates BkBackupActivityPresenter objects for Dagger from seven providers, one per constructor
 * parameter including the Dialog. Each get call pulls a value from every provider and builds a new
 * presenter. Whether those values are shared between calls is up to the providers, not this class.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;
import android.app.Dialog;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkBackupActivityContract;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BkBackupActivityPresenter_Factory implements Factory<BkBackupActivityPresenter> {
  private final Provider<BkBackupActivityContract.Model> modelProvider;

  private final Provider<BkBackupActivityContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The Dialog provider is the one addition over the other presenter factories; it supplies the
   * dialog that the presenter passes to its network observers.
   */
  private final Provider<Dialog> dialogProvider;

  /**
   * Only stores the providers; no provider is called here.
   */
  public BkBackupActivityPresenter_Factory(
      Provider<BkBackupActivityContract.Model> modelProvider,
      Provider<BkBackupActivityContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Dialog> dialogProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.dialogProvider = dialogProvider;
  }

  @Override
  public BkBackupActivityPresenter get() {
    // Arguments follow the presenter constructor's order, ending with the dialog.
    return new BkBackupActivityPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get(), dialogProvider.get());
  }

  /**
   * Static shortcut that takes the same seven providers and returns the factory typed as Factory.
   */
  public static Factory<BkBackupActivityPresenter> create(
      Provider<BkBackupActivityContract.Model> modelProvider,
      Provider<BkBackupActivityContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Dialog> dialogProvider) {
    return new BkBackupActivityPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, dialogProvider);
  }
}

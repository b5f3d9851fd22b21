/*
 * Builds BkRecoveryPresenter instances for the injection graph from seven providers, one for each
 * constructor parameter. The providers are stored at construction and read only in get(), so each
 * get() call asks every provider again and returns a new presenter.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;
import android.app.Dialog;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkRecoveryContract;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BkRecoveryPresenter_Factory implements Factory<BkRecoveryPresenter> {
  /**
   * Each provider is stored unchanged and is read only inside get().
   */
  private final Provider<BkRecoveryContract.Model> modelProvider;

  private final Provider<BkRecoveryContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the loading dialog that the presenter uses during both of its requests.
   */
  private final Provider<Dialog> dialogProvider;

  public BkRecoveryPresenter_Factory(
      Provider<BkRecoveryContract.Model> modelProvider,
      Provider<BkRecoveryContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Dialog> dialogProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.dialogProvider = dialogProvider;
  }

  @Override
  public BkRecoveryPresenter get() {
    // Arguments follow the presenter's constructor order exactly, and no instance is cached here,
    // so any scoping must be applied by whatever wraps this factory.
    return new BkRecoveryPresenter
         (modelProvider.get(),viewProvider.get(),rxErrorHandlerProvider.get(),applicationProvider.get(),imageLoaderProvider.get(),appManagerProvider.get(),dialogProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returned as the Factory interface so callers
   * depend only on that type.
   */
  public static Factory<BkRecoveryPresenter> create(
      Provider<BkRecoveryContract.Model> modelProvider,
      Provider<BkRecoveryContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Dialog> dialogProvider) {
    return new BkRecoveryPresenter_Factory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        dialogProvider);
  }
}

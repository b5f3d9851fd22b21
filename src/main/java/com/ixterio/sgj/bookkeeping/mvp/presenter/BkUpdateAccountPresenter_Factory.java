/*
 * Builds BkUpdateAccountPresenter instances for Dagger from nine Providers. The constructor or the
 * static create stores the providers. Each call to get then asks every provider for a value and
 * passes the values, in the order the presenter's constructor expects, into a new presenter. No
 * presenter is cached here, so two get calls give two presenter objects. Whether the injected
 * values are shared between them depends on how each provider is bound.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAccountContract;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkUpdateAccountContract;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BkUpdateAccountPresenter_Factory implements Factory<BkUpdateAccountPresenter> {
  /**
   * Providers are held rather than values, so nothing is resolved until get runs; the field order
   * mirrors the constructor parameter order.
   */
  private final Provider<BkUpdateAccountContract.Model> modelProvider;

  private final Provider<BkUpdateAccountContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Besides the update-account model and view, the presenter also takes the account contract's
   * model and view and an AccountDao, each resolved separately when get is called.
   */
  private final Provider<BkAccountContract.Model> accountModelProvider;

  private final Provider<BkAccountContract.View> accountViewProvider;

  private final Provider<AccountDao> accountDaoProvider;

  public BkUpdateAccountPresenter_Factory(
      Provider<BkUpdateAccountContract.Model> modelProvider,
      Provider<BkUpdateAccountContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<BkAccountContract.Model> accountModelProvider,
      Provider<BkAccountContract.View> accountViewProvider,
      Provider<AccountDao> accountDaoProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.accountModelProvider = accountModelProvider;
    this.accountViewProvider = accountViewProvider;
    this.accountDaoProvider = accountDaoProvider;
  }

  @Override
  public BkUpdateAccountPresenter get() {
    // Arguments are positional and must stay in the presenter constructor's order; if any provider
    // throws, construction stops and the exception reaches the caller of get.
    return new BkUpdateAccountPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get(),
        accountModelProvider.get(),
        accountViewProvider.get(),
        accountDaoProvider.get());
  }

  /**
   * Static entry point taking the same nine providers as the constructor, returned as the Factory
   * interface so callers depend only on that type.
   */
  public static Factory<BkUpdateAccountPresenter> create(
      Provider<BkUpdateAccountContract.Model> modelProvider,
      Provider<BkUpdateAccountContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<BkAccountContract.Model> accountModelProvider,
      Provider<BkAccountContract.View> accountViewProvider,
      Provider<AccountDao> accountDaoProvider) {
    return new BkUpdateAccountPresenter_Factory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        accountModelProvider,
        accountViewProvider,
        accountDaoProvider);
  }
}

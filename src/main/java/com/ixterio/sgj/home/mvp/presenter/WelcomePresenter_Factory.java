/*
 * Dagger factory that builds a WelcomePresenter from five providers, one per constructor argument;
 * it sits in the same package because the presenter's constructor is package-private.
 */
package com.ixterio.sgj.home.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.ixterio.sgj.home.mvp.contract.MainContract;
import com.ixterio.sgj.home.mvp.contract.WelcomeContract;
import com.ixterio.sgj.libbese.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {
  private final Provider<MainContract.Model> modelProvider;

  private final Provider<WelcomeContract.View> viewProvider;

  private final Provider<Intent> intentProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Providers are held unresolved, so each value is produced when get() runs rather than when the
   * factory is built.
   */
  public WelcomePresenter_Factory(
      Provider<MainContract.Model> modelProvider,
      Provider<WelcomeContract.View> viewProvider,
      Provider<Intent> intentProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.intentProvider = intentProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WelcomePresenter get() {
    // Each call resolves all five providers in constructor order and returns a new presenter;
    // nothing is cached here, so repeated calls yield distinct instances.
    return new WelcomePresenter(modelProvider.get(), viewProvider.get(),
            intentProvider.get(),
        appManagerProvider.get(),
        applicationProvider.get());
  }

  /**
   * Static creation helper that only stores the providers; none of them is called until get().
   */
  public static Factory<WelcomePresenter> create(
      Provider<MainContract.Model> modelProvider,
      Provider<WelcomeContract.View> viewProvider,
      Provider<Intent> intentProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    return new WelcomePresenter_Factory(modelProvider, viewProvider, intentProvider, appManagerProvider,
        applicationProvider);
  }
}

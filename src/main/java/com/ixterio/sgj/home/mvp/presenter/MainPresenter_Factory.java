/*
 * Dagger factory that builds a MainPresenter from four providers, one for each constructor
 * argument.
 */
package com.ixterio.sgj.home.mvp.presenter;

import android.app.Application;
import android.app.Dialog;

import com.ixterio.sgj.home.mvp.contract.MainContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  /**
   * Providers are held unresolved, so each value is produced only when get() runs.
   */
  private final Provider<MainContract.Model> modelProvider;

  private final Provider<MainContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<Dialog> dialogProvider;

  public MainPresenter_Factory(
      Provider<MainContract.Model> modelProvider,
      Provider<MainContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<Dialog> dialogProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.dialogProvider = dialogProvider;
  }

  @Override
  public MainPresenter get() {
    // Each call asks every provider for a value and returns a new presenter; nothing is cached
    // here, and the argument order must match the MainPresenter constructor.
    return new MainPresenter(modelProvider.get(), viewProvider.get(),
          applicationProvider.get(),
          dialogProvider.get());
  }

  /**
   * Static entry point that only wraps the four providers; none of them is called until get().
   */
  public static Factory<MainPresenter> create(
      Provider<MainContract.Model> modelProvider,
      Provider<MainContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<Dialog> dialogProvider) {
    return new MainPresenter_Factory(modelProvider, viewProvider, applicationProvider,
        dialogProvider);
  }
}

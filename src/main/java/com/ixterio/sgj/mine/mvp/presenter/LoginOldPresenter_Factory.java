/*
 * Builds LoginOldPresenter from five providers. Each get() call asks every provider for a value
 * and passes the results straight to the constructor.
 */
package com.ixterio.sgj.mine.mvp.presenter;

import android.app.Application;
import android.app.Dialog;

import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.mine.mvp.contract.LoginOldContract;
import com.ixterio.sgj.mine.mvp.contract.UserContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginOldPresenter_Factory implements Factory<LoginOldPresenter> {
  private final Provider<LoginOldContract.View> viewProvider;

  private final Provider<UserContract.Model> modelProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<Dialog> dialogProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public LoginOldPresenter_Factory(
      Provider<LoginOldContract.View> viewProvider,
      Provider<UserContract.Model> modelProvider,
      Provider<Application> applicationProvider,
      Provider<Dialog> dialogProvider,
      Provider<AppManager> appManagerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.applicationProvider = applicationProvider;
    this.dialogProvider = dialogProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public LoginOldPresenter get() {
    // The argument order must match the constructor, which takes the view before the model: view,
    // model, application, dialog, app manager.
    return new LoginOldPresenter(
        viewProvider.get(),
        modelProvider.get(),
        applicationProvider.get(),
        dialogProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static way to build the factory; it does the same as calling the constructor with the same
   * five providers.
   */
  public static Factory<LoginOldPresenter> create(
      Provider<LoginOldContract.View> viewProvider,
      Provider<UserContract.Model> modelProvider,
      Provider<Application> applicationProvider,
      Provider<Dialog> dialogProvider,
      Provider<AppManager> appManagerProvider) {
    return new LoginOldPresenter_Factory(
        viewProvider, modelProvider, applicationProvider, dialogProvider, appManagerProvider);
  }
}

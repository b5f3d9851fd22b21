/*
 * Builds LoginNewPresenter for dependency injection: it holds five providers and asks each for a
 * value on every get, so each get makes a new presenter.
 */
package com.ixterio.sgj.mine.mvp.presenter;

import android.app.Application;
import android.app.Dialog;

import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.mine.mvp.contract.LoginNewContract;
import com.ixterio.sgj.mine.mvp.contract.UserContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginNewPresenter_Factory implements Factory<LoginNewPresenter> {
  private final Provider<UserContract.Model> userModelProvider;

  private final Provider<LoginNewContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<Dialog> dialogProvider;

  private final Provider<AppManager> appManagerProvider;

  public LoginNewPresenter_Factory(Provider<UserContract.Model> userModelProvider,
      Provider<LoginNewContract.View> viewProvider, Provider<Application> applicationProvider,
      Provider<Dialog> dialogProvider, Provider<AppManager> appManagerProvider) {
    this.userModelProvider = userModelProvider;
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.dialogProvider = dialogProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public LoginNewPresenter get() {
    // Providers are read in constructor order: model, view, application, dialog, then app manager.
    return new LoginNewPresenter(userModelProvider.get(), viewProvider.get(), applicationProvider.get(), dialogProvider.get(), appManagerProvider.get());
  }

  public static Factory<LoginNewPresenter> create(
      Provider<UserContract.Model> userModelProvider,
      Provider<LoginNewContract.View> viewProvider, Provider<Application> applicationProvider,
      Provider<Dialog> dialogProvider, Provider<AppManager> appManagerProvider) {
    // Static entry point that wraps the same five providers without creating a presenter yet.
    return new LoginNewPresenter_Factory(userModelProvider, viewProvider, applicationProvider, dialogProvider, appManagerProvider);
  }
}

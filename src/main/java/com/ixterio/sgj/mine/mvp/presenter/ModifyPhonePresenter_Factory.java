/*
 * Dagger factory that builds ModifyPhonePresenter from five providers, one per constructor
 * parameter. get() asks every provider for a value on each call and passes them in the
 * constructor's order. The factory itself keeps no presenter, so any reuse of instances comes from
 * how the providers are scoped; create is a static shorthand for the constructor.
 */
package com.ixterio.sgj.mine.mvp.presenter;

import android.app.Application;
import android.app.Dialog;

import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.mine.mvp.contract.ModifyPhoneContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyPhonePresenter_Factory implements Factory<ModifyPhonePresenter> {
  private final Provider<ModifyPhoneContract.ModifyPhoneModel> modelProvider;

  private final Provider<ModifyPhoneContract.ModifyPhoneView> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<Dialog> dialogProvider;

  private final Provider<AppManager> appManagerProvider;

  public ModifyPhonePresenter_Factory(
      Provider<ModifyPhoneContract.ModifyPhoneModel> modelProvider,
      Provider<ModifyPhoneContract.ModifyPhoneView> viewProvider,
      Provider<Application> applicationProvider,
      Provider<Dialog> dialogProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.dialogProvider = dialogProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Provider order here must match the presenter constructor's parameters: model, view,
   * application, dialog, app manager.
   */
  @Override
  public ModifyPhonePresenter get() {
    return new ModifyPhonePresenter(
        modelProvider.get(),
        viewProvider.get(),
        applicationProvider.get(),
        dialogProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Each call returns a new factory; none is cached.
   */
  public static Factory<ModifyPhonePresenter> create(
      Provider<ModifyPhoneContract.ModifyPhoneModel> modelProvider,
      Provider<ModifyPhoneContract.ModifyPhoneView> viewProvider,
      Provider<Application> applicationProvider,
      Provider<Dialog> dialogProvider,
      Provider<AppManager> appManagerProvider) {
    return new ModifyPhonePresenter_Factory(
        modelProvider, viewProvider, applicationProvider, dialogProvider, appManagerProvider);
  }
}

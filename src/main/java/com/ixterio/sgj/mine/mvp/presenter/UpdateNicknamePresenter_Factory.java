/*
 * Dagger factory that builds UpdateNicknamePresenter from seven providers. get() calls the
 * constructor with the first six. It then hands the seventh, the UserInfoModel, to the members
 * injector, which fills the presenter's injected field before the instance is returned. create is
 * a static shorthand for the constructor.
 */
package com.ixterio.sgj.mine.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.mine.mvp.contract.UpdateNicknameContract;
import com.ixterio.sgj.mine.mvp.model.UserInfoModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UpdateNicknamePresenter_Factory implements Factory<UpdateNicknamePresenter> {
  private final Provider<UpdateNicknameContract.Model> modelProvider;

  private final Provider<UpdateNicknameContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Not a constructor argument; its value is written into the presenter's field after
   * construction.
   */
  private final Provider<UserInfoModel> userInfoModelProvider;

  public UpdateNicknamePresenter_Factory(
      Provider<UpdateNicknameContract.Model> modelProvider,
      Provider<UpdateNicknameContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<UserInfoModel> userInfoModelProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.userInfoModelProvider = userInfoModelProvider;
  }

  /**
   * Every provider is read on each call, so the factory holds no instance itself and any reuse
   * depends on the providers' scopes.
   */
  @Override
  public UpdateNicknamePresenter get() {
    // Arguments follow the presenter constructor's parameter order: model, view, error handler,
    // application, image loader, app manager.
    UpdateNicknamePresenter instance =
        new UpdateNicknamePresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get());
    // Field injection runs only after the constructor, so userInfoModel is filled before the
    // instance leaves get() but not while it is being constructed.
    UpdateNicknamePresenter_MembersInjector.injectUserInfoModel(
        instance, userInfoModelProvider.get());
    return instance;
  }

  public static Factory<UpdateNicknamePresenter> create(
      Provider<UpdateNicknameContract.Model> modelProvider,
      Provider<UpdateNicknameContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<UserInfoModel> userInfoModelProvider) {
    // Each call builds a new factory from the same seven providers.
    return new UpdateNicknamePresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        userInfoModelProvider);
  }
}

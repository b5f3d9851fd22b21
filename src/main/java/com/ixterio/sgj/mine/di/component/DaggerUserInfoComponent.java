/*
 * Wires the user-profile screen. inject sets three members on the activity in turn: the presenter
 * through BaseActivity_MembersInjector, then an RxPermissions instance and an ImageLoader through
 * UserInfoActivity_MembersInjector. Presenter, model, view, loading dialog and RxPermissions are
 * cached per component by DoubleCheck. Repository manager, Gson, application and image loader come
 * through adapters that call the AppComponent on each get. The Builder needs both the module and
 * the AppComponent before build.
 */
package com.ixterio.sgj.mine.di.component;

import android.app.Application;
import android.app.Dialog;

import com.google.gson.Gson;
import com.ixterio.sgj.libbese.base.BaseActivity_MembersInjector;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.mine.di.module.UserInfoModule;
import com.ixterio.sgj.mine.di.module.UserInfoModule_ProvideLoadingProcessDialogFactory;
import com.ixterio.sgj.mine.di.module.UserInfoModule_ProvideRxPermissionsFactory;
import com.ixterio.sgj.mine.di.module.UserInfoModule_ProvideUserInfoModelFactory;
import com.ixterio.sgj.mine.di.module.UserInfoModule_ProvideUserInfoViewFactory;
import com.ixterio.sgj.mine.mvp.contract.UserInfoContract;
import com.ixterio.sgj.mine.mvp.model.UserInfoModel;
import com.ixterio.sgj.mine.mvp.model.UserInfoModel_Factory;
import com.ixterio.sgj.mine.mvp.presenter.UserInfoPresenter;
import com.ixterio.sgj.mine.mvp.presenter.UserInfoPresenter_Factory;
import com.ixterio.sgj.mine.mvp.ui.activity.UserInfoActivity;
import com.ixterio.sgj.mine.mvp.ui.activity.UserInfoActivity_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Activity-scoped graph for UserInfoActivity: the presenter, the permission helper and the image
 * loader.
 */
public final class DaggerUserInfoComponent implements UserInfoComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<UserInfoModel> userInfoModelProvider;

  /**
   * Contract-typed model, backed by the module factory, which is handed userInfoModelProvider
   * rather than a model of its own.
   */
  private Provider<UserInfoContract.Model> userInfoModelContractProvider;

  private Provider<UserInfoContract.View> userInfoViewProvider;

  private Provider<Dialog> loadingProcessDialogProvider;

  /**
   * Cached presenter, built from model, view, application and dialog only; unlike the other
   * components shown, no app manager is passed.
   */
  private Provider<UserInfoPresenter> userInfoPresenterProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Not cached here: each get calls AppComponent.imageLoader(), so whether screens share one
   * loader depends on the AppComponent.
   */
  private Provider<ImageLoader> imageLoaderProvider;

  private DaggerUserInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assigned in dependency order because the factories below keep these provider references; a
    // field used before assignment would be captured as null.
    this.repositoryManagerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_application(builder.appComponent);
    // On the first presenter get this provider asks the AppComponent for repository manager, Gson
    // and application once, builds the model and caches it.
    this.userInfoModelProvider =
        DoubleCheck.provider(
            UserInfoModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.userInfoModelContractProvider =
        DoubleCheck.provider(
            UserInfoModule_ProvideUserInfoModelFactory.create(
                builder.userInfoModule, userInfoModelProvider));
    this.userInfoViewProvider =
        DoubleCheck.provider(
            UserInfoModule_ProvideUserInfoViewFactory.create(builder.userInfoModule));
    // Dialog supplied by the module and cached, so the presenter and any later request on this
    // component share one dialog.
    this.loadingProcessDialogProvider =
        DoubleCheck.provider(
            UserInfoModule_ProvideLoadingProcessDialogFactory.create(builder.userInfoModule));
    // The first get here builds the contract model, view and dialog in turn, then the presenter.
    this.userInfoPresenterProvider =
        DoubleCheck.provider(
            UserInfoPresenter_Factory.create(
                userInfoModelContractProvider,
                userInfoViewProvider,
                applicationProvider,
                loadingProcessDialogProvider));
    // Built from the view's activity on first use.
    this.rxPermissionsProvider =
        DoubleCheck.provider(
            UserInfoModule_ProvideRxPermissionsFactory.create(builder.userInfoModule));
    // Assigned last; no factory depends on it, only injectUserInfoActivity.
    this.imageLoaderProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_imageLoader(builder.appComponent);
  }

  @Override
  public void inject(UserInfoActivity activity) {
    // Delegates to the private injector, which sets all three members.
    injectUserInfoActivity(activity);
  }

  private UserInfoActivity injectUserInfoActivity(UserInfoActivity instance) {
    // The presenter is injected first; on the first call its get builds the model, view and dialog
    // behind it.
    BaseActivity_MembersInjector.injectPresenter(instance, userInfoPresenterProvider.get());
    // Cached by DoubleCheck, so repeated inject calls on this component set the same RxPermissions
    // object.
    UserInfoActivity_MembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    // A fresh AppComponent lookup on each inject, since this provider does not cache.
    UserInfoActivity_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }

  public static final class Builder {
    private UserInfoModule userInfoModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing dependency, the module before the
     * AppComponent.
     */
    public UserInfoComponent build() {
      if (userInfoModule == null) {
        throw new IllegalStateException(UserInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserInfoComponent(this);
    }

    public Builder userInfoModule(UserInfoModule userInfoModule) {
      // Null fails right away with a NullPointerException instead of at build.
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapter from one AppComponent accessor to a Provider; the Gson, image loader and repository
   * manager adapters below use the same shape.
   */
  private static class com_ixterio_sgj_libbese_di_component_AppComponent_application
      implements Provider<Application> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixterio_sgj_libbese_di_component_AppComponent_gson
      implements Provider<Gson> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixterio_sgj_libbese_di_component_AppComponent_imageLoader
      implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_imageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      // A null image loader becomes a NullPointerException with this message during inject rather
      // than a null field on the activity.
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

/*
 * Builds the objects that LoginOldActivity needs, combining instances from an AppComponent with
 * bindings from a LoginOldModule. The Builder collects both inputs and refuses to build without
 * either. The constructor then runs initialize once, which chains providers in this order:
 * UserInfoModel feeds the module's user-info contract binding, that binding feeds UserModel, and
 * UserModel joins the module's view and loading dialog in LoginOldPresenter. Each
 * DoubleCheck-wrapped provider creates its object on first request and reuses it for the life of
 * this component instance. inject then pulls the presenter and an image loader and writes both
 * into the activity.
 */
package com.ixterio.sgj.mine.di.component;

import android.app.Application;
import android.app.Dialog;

import com.google.gson.Gson;
import com.ixterio.sgj.libbese.base.BaseActivity_MembersInjector;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.mine.di.module.LoginOldModule;
import com.ixterio.sgj.mine.di.module.LoginOldModule_ProvideLoadingProcessDialogFactory;
import com.ixterio.sgj.mine.di.module.LoginOldModule_ProvideLoginOldModelFactory;
import com.ixterio.sgj.mine.di.module.LoginOldModule_ProvideLoginOldViewFactory;
import com.ixterio.sgj.mine.di.module.LoginOldModule_ProvideUserInfoModelFactory;
import com.ixterio.sgj.mine.mvp.contract.LoginOldContract;
import com.ixterio.sgj.mine.mvp.contract.UserContract;
import com.ixterio.sgj.mine.mvp.contract.UserInfoContract;
import com.ixterio.sgj.mine.mvp.model.UserInfoModel;
import com.ixterio.sgj.mine.mvp.model.UserInfoModel_Factory;
import com.ixterio.sgj.mine.mvp.model.UserModel;
import com.ixterio.sgj.mine.mvp.model.UserModel_Factory;
import com.ixterio.sgj.mine.mvp.presenter.LoginOldPresenter;
import com.ixterio.sgj.mine.mvp.presenter.LoginOldPresenter_Factory;
import com.ixterio.sgj.mine.mvp.ui.activity.LoginOldActivity;
import com.ixterio.sgj.mine.mvp.ui.activity.LoginOldActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Activity-scoped graph for LoginOldActivity: the presenter and the image loader.
 */
public final class DaggerLoginOldComponent implements LoginOldComponent {
  /**
   * Adapter over AppComponent with no cache of its own, so each get() asks the app component
   * again.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Cached per component instance; only the module's user-info contract binding below reads it.
   */
  private Provider<UserInfoModel> userInfoModelProvider;

  /**
   * Contract-typed binding made by LoginOldModule from the raw model; UserModel receives this one,
   * not UserInfoModel itself.
   */
  private Provider<UserInfoContract.Model> userInfoModelContractProvider;

  private Provider<UserModel> userModelProvider;

  private Provider<UserContract.Model> userModelContractProvider;

  /**
   * The module object set on the Builder decides which view is bound here.
   */
  private Provider<LoginOldContract.View> loginOldViewProvider;

  private Provider<Dialog> loadingProcessDialogProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  /**
   * Cached, so calling inject twice on one component hands out the same presenter instance.
   */
  private Provider<LoginOldPresenter> loginOldPresenterProvider;

  /**
   * Private, so components come only through Builder.build, which has already checked both inputs.
   */
  private DaggerLoginOldComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Field order matters: each create call receives a provider field's value at that moment, so a
   * dependency must be assigned before any line that passes it. Moving the UserModel step above
   * the user-info contract step would pass null. DoubleCheck calls its delegate only on its own
   * first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck keeps the first instance from the factory, so one UserInfoModel serves this
    // component even though it is reached only through the contract binding.
    this.userInfoModelProvider =
        DoubleCheck.provider(
            UserInfoModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.userInfoModelContractProvider =
        DoubleCheck.provider(
            LoginOldModule_ProvideUserInfoModelFactory.create(
                builder.loginOldModule, userInfoModelProvider));
    // Arguments are positional: repository manager, Gson, Application, then the contract-typed
    // user-info binding.
    this.userModelProvider =
        DoubleCheck.provider(
            UserModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider, userInfoModelContractProvider));
    this.userModelContractProvider =
        DoubleCheck.provider(
            LoginOldModule_ProvideLoginOldModelFactory.create(
                builder.loginOldModule, userModelProvider));
    this.loginOldViewProvider =
        DoubleCheck.provider(
            LoginOldModule_ProvideLoginOldViewFactory.create(builder.loginOldModule));
    this.loadingProcessDialogProvider =
        DoubleCheck.provider(
            LoginOldModule_ProvideLoadingProcessDialogFactory.create(builder.loginOldModule));
    // The AppManager and image loader adapters can sit anywhere before their first use. AppManager
    // goes into the presenter factory; the image loader goes straight to the activity.
    this.appManagerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_appManager(builder.appComponent);
    this.imageLoaderProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_imageLoader(builder.appComponent);
    // The view comes before the model in this presenter's constructor.
    this.loginOldPresenterProvider =
        DoubleCheck.provider(
            LoginOldPresenter_Factory.create(
                loginOldViewProvider,
                userModelContractProvider,
                applicationProvider,
                loadingProcessDialogProvider,
                appManagerProvider));
  }

  @Override
  public void inject(LoginOldActivity loginOldActivity) {
    injectLoginOldActivity(loginOldActivity);
  }

  /**
   * The presenter is fetched first, so the first inject builds the chain of models, view and
   * dialog. The image loader is then fetched from AppComponent again on every call, because its
   * adapter does not cache.
   */
  private LoginOldActivity injectLoginOldActivity(LoginOldActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, loginOldPresenterProvider.get());
    LoginOldActivity_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }

  /**
   * Mutable collector of the two required inputs. Calling build twice gives two components that
   * share the same module and AppComponent objects but keep separate caches, so each has its own
   * presenter.
   */
  public static final class Builder {
    private LoginOldModule loginOldModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module before the AppComponent, so when neither is set the message names
     * LoginOldModule. For example, builder().appComponent(app).build() throws
     * IllegalStateException with "com.ixterio.sgj.mine.di.module.LoginOldModule must be set".
     */
    public LoginOldComponent build() {
      if (loginOldModule == null) {
        throw new IllegalStateException(LoginOldModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginOldComponent(this);
    }

    /**
     * Null is rejected here with NullPointerException, not at build time; a second call replaces
     * the earlier module.
     */
    public Builder loginOldModule(LoginOldModule loginOldModule) {
      this.loginOldModule = Preconditions.checkNotNull(loginOldModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Bridges one AppComponent method to Provider. get() delegates on every call and turns a null
   * result into a NullPointerException carrying the message shown. The other adapter classes
   * follow the same pattern for their own method.
   */
  private static class com_ixterio_sgj_libbese_di_component_AppComponent_appManager
      implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by both model factories through the same adapter instance, but each get() still goes back
   * to AppComponent.
   */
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

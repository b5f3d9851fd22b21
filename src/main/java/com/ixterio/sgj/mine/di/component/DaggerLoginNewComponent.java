/*
 * Wires LoginNewActivity to a LoginNewPresenter whose model is a UserModel that itself depends on
 * a UserInfoModel. After Builder.build() confirms a LoginNewModule and an AppComponent, initialize
 * assigns providers bottom-up. The AppComponent adapters come first, then the user-info model and
 * its contract binding, then the user model and its contract binding, and finally the view, dialog
 * and presenter. Only the AppComponent adapters re-query on every get(); every other provider is
 * cached in DoubleCheck per component instance. inject() builds the presenter on first use and
 * sets it through BaseActivity_MembersInjector.
 */
package com.ixterio.sgj.mine.di.component;

import android.app.Application;
import android.app.Dialog;

import com.google.gson.Gson;
import com.ixterio.sgj.libbese.base.BaseActivity_MembersInjector;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.mine.di.module.LoginNewModule;
import com.ixterio.sgj.mine.di.module.LoginNewModule_ProvideLoadingProcessDialogFactory;
import com.ixterio.sgj.mine.di.module.LoginNewModule_ProvideLoginNewModelFactory;
import com.ixterio.sgj.mine.di.module.LoginNewModule_ProvideLoginNewViewFactory;
import com.ixterio.sgj.mine.di.module.LoginNewModule_ProvideUserInfoModelFactory;
import com.ixterio.sgj.mine.mvp.contract.LoginNewContract;
import com.ixterio.sgj.mine.mvp.contract.UserContract;
import com.ixterio.sgj.mine.mvp.contract.UserInfoContract;
import com.ixterio.sgj.mine.mvp.model.UserInfoModel;
import com.ixterio.sgj.mine.mvp.model.UserInfoModel_Factory;
import com.ixterio.sgj.mine.mvp.model.UserModel;
import com.ixterio.sgj.mine.mvp.model.UserModel_Factory;
import com.ixterio.sgj.mine.mvp.presenter.LoginNewPresenter;
import com.ixterio.sgj.mine.mvp.presenter.LoginNewPresenter_Factory;
import com.ixterio.sgj.mine.mvp.ui.activity.LoginNewActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Activity-scoped graph for LoginNewActivity. Scoped providers are cached once per component.
 */
public final class DaggerLoginNewComponent implements LoginNewComponent {
  /**
   * An uncached adapter whose value feeds both model factories.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Gson is read by the UserInfoModel and UserModel factories only.
   */
  private Provider<Gson> gsonProvider;

  /**
   * Shared by both model factories and by the presenter.
   */
  private Provider<Application> applicationProvider;

  private Provider<UserInfoModel> userInfoModelProvider;

  /**
   * The module wraps the cached UserInfoModel as this contract type, and UserModel receives it in
   * that form.
   */
  private Provider<UserInfoContract.Model> userInfoModelContractProvider;

  private Provider<UserModel> userModelProvider;

  /**
   * The presenter's model. It is produced from UserModel by the module method whose factory is
   * named ProvideLoginNewModelFactory.
   */
  private Provider<UserContract.Model> userModelContractProvider;

  private Provider<LoginNewContract.View> loginNewViewProvider;

  /**
   * A loading dialog from the module, cached so every injection on this component shares it.
   */
  private Provider<Dialog> loadingProcessDialogProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * One presenter per component, created lazily on the first injection.
   */
  private Provider<LoginNewPresenter> loginNewPresenterProvider;

  /**
   * Runs only from Builder.build(), once both inputs have been checked.
   */
  private DaggerLoginNewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Because each factory captures the provider fields as they stand when create() runs, this
   * sequence must keep every dependency ahead of its consumer. For example, UserModel_Factory
   * needs userInfoModelContractProvider to be assigned already, or it would capture null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_application(builder.appComponent);
    // One UserInfoModel serves UserModel for the whole graph.
    this.userInfoModelProvider =
        DoubleCheck.provider(
            UserInfoModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Placed after the user-info model provider because the module factory takes that provider.
    this.userInfoModelContractProvider =
        DoubleCheck.provider(
            LoginNewModule_ProvideUserInfoModelFactory.create(
                builder.loginNewModule, userInfoModelProvider));
    // UserModel receives the same three AppComponent adapters as UserInfoModel, plus the cached
    // user-info contract.
    this.userModelProvider =
        DoubleCheck.provider(
            UserModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider, userInfoModelContractProvider));
    // This wrapping has to come after userModelProvider, since the module factory captures that
    // field.
    this.userModelContractProvider =
        DoubleCheck.provider(
            LoginNewModule_ProvideLoginNewModelFactory.create(
                builder.loginNewModule, userModelProvider));
    this.loginNewViewProvider =
        DoubleCheck.provider(
            LoginNewModule_ProvideLoginNewViewFactory.create(builder.loginNewModule));
    this.loadingProcessDialogProvider =
        DoubleCheck.provider(
            LoginNewModule_ProvideLoadingProcessDialogFactory.create(builder.loginNewModule));
    // Assigned late because only the presenter consumes it; its position only has to precede the
    // presenter.
    this.appManagerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_appManager(builder.appComponent);
    // Argument order follows LoginNewPresenter's constructor: model, view, application, dialog, AppManager.
    this.loginNewPresenterProvider =
        DoubleCheck.provider(
            LoginNewPresenter_Factory.create(
                userModelContractProvider,
                loginNewViewProvider,
                applicationProvider,
                loadingProcessDialogProvider,
                appManagerProvider));
  }

  /**
   * Delegates to the helper and discards its return value.
   */
  @Override
  public void inject(LoginNewActivity loginNewActivity) {
    injectLoginNewActivity(loginNewActivity);
  }

  private LoginNewActivity injectLoginNewActivity(LoginNewActivity instance) {
    // The first get() cascades down the chain: presenter, then UserContract.Model, then UserModel,
    // then UserInfoContract.Model, then UserInfoModel. Each link is built once and then cached.
    BaseActivity_MembersInjector.injectPresenter(instance, loginNewPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the module and AppComponent; each setter returns the builder so calls can be chained
   * in any order.
   */
  public static final class Builder {
    private LoginNewModule loginNewModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks LoginNewModule before AppComponent and throws IllegalStateException naming the first
     * missing one.
     */
    public LoginNewComponent build() {
      if (loginNewModule == null) {
        throw new IllegalStateException(LoginNewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginNewComponent(this);
    }

    public Builder loginNewModule(LoginNewModule loginNewModule) {
      // Throws NullPointerException right away on a null module.
      this.loginNewModule = Preconditions.checkNotNull(loginNewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.appManager() and calls it again on every get().
   */
  private static class com_ixterio_sgj_libbese_di_component_AppComponent_appManager
      implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Replaces a null result with a NullPointerException that carries this message.
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same pattern for the Application, which three factories consume in this graph.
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

  /**
   * Forwards to AppComponent.gson() for the two model factories.
   */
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

  /**
   * Forwards to AppComponent.repositoryManager() for the two model factories.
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

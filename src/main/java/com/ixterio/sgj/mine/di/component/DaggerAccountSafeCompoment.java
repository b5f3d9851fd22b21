/*
 * Builds the object graph for AccountSafeActivity from an AccountSafeModule and an AppComponent.
 * The Builder demands both before build, initialize wires one Provider per binding in dependency
 * order, and inject hands the activity its presenter through BaseActivity_MembersInjector. Module
 * bindings, both models and the presenter are wrapped in DoubleCheck, so each is created once and
 * reused for the life of this component instance. The four values taken from AppComponent are
 * fetched from it again on every get.
 */
package com.ixterio.sgj.mine.di.component;

import android.app.Application;
import android.app.Dialog;

import com.google.gson.Gson;
import com.ixterio.sgj.libbese.base.BaseActivity_MembersInjector;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.mine.di.module.AccountSafeModule;
import com.ixterio.sgj.mine.di.module.AccountSafeModule_ProvideAccountSafeModelFactory;
import com.ixterio.sgj.mine.di.module.AccountSafeModule_ProvideAccountSafeViewFactory;
import com.ixterio.sgj.mine.di.module.AccountSafeModule_ProvideLoadingProcessDialogFactory;
import com.ixterio.sgj.mine.di.module.AccountSafeModule_ProvideUserInfoModelFactory;
import com.ixterio.sgj.mine.mvp.contract.AccountSafeContract;
import com.ixterio.sgj.mine.mvp.contract.UserInfoContract;
import com.ixterio.sgj.mine.mvp.model.AccountSafeModel;
import com.ixterio.sgj.mine.mvp.model.AccountSafeModel_Factory;
import com.ixterio.sgj.mine.mvp.model.UserInfoModel;
import com.ixterio.sgj.mine.mvp.model.UserInfoModel_Factory;
import com.ixterio.sgj.mine.mvp.presenter.AccountSafePresenter;
import com.ixterio.sgj.mine.mvp.presenter.AccountSafePresenter_Factory;
import com.ixterio.sgj.mine.mvp.ui.activity.AccountSafeActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAccountSafeCompoment implements AccountSafeCompoment {
  /**
   * Provider fields are written once in initialize and only read afterwards; those wrapped in
   * DoubleCheck cache their first result.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<UserInfoModel> userInfoModelProvider;

  private Provider<UserInfoContract.Model> userInfoModelContractProvider;

  private Provider<AccountSafeModel> accountSafeModelProvider;

  private Provider<AccountSafeContract.Model> accountSafeModelContractProvider;

  private Provider<AccountSafeContract.View> accountSafeViewProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Dialog> loadingProcessDialogProvider;

  private Provider<AccountSafePresenter> accountSafePresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both
   * dependencies are set.
   */
  private DaggerAccountSafeCompoment(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assignment order matters: each factory keeps the Provider references passed to it, so every
    // provider must be assigned before a later line passes it on, or that factory would hold null.
    this.repositoryManagerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_application(builder.appComponent);
    // UserInfoModel needs the repository manager, Gson and Application; DoubleCheck creates it on
    // the first get and reuses it after that.
    this.userInfoModelProvider =
        DoubleCheck.provider(
            UserInfoModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module exposes the concrete UserInfoModel as UserInfoContract.Model, and
    // AccountSafeModel then receives that contract type rather than the concrete class.
    this.userInfoModelContractProvider =
        DoubleCheck.provider(
            AccountSafeModule_ProvideUserInfoModelFactory.create(
                builder.accountSafeModule, userInfoModelProvider));
    this.accountSafeModelProvider =
        DoubleCheck.provider(
            AccountSafeModel_Factory.create(
                repositoryManagerProvider, userInfoModelContractProvider));
    this.accountSafeModelContractProvider =
        DoubleCheck.provider(
            AccountSafeModule_ProvideAccountSafeModelFactory.create(
                builder.accountSafeModule, accountSafeModelProvider));
    // The view and the loading dialog come from the module alone, with no other inputs.
    this.accountSafeViewProvider =
        DoubleCheck.provider(
            AccountSafeModule_ProvideAccountSafeViewFactory.create(builder.accountSafeModule));
    this.appManagerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_appManager(builder.appComponent);
    this.loadingProcessDialogProvider =
        DoubleCheck.provider(
            AccountSafeModule_ProvideLoadingProcessDialogFactory.create(
                builder.accountSafeModule));
    // Arguments follow the presenter factory's parameter order: model contract, view, application,
    // app manager, dialog. Because the result is cached, repeated inject calls on one component
    // get the same presenter.
    this.accountSafePresenterProvider =
        DoubleCheck.provider(
            AccountSafePresenter_Factory.create(
                accountSafeModelContractProvider,
                accountSafeViewProvider,
                applicationProvider,
                appManagerProvider,
                loadingProcessDialogProvider));
  }

  @Override
  public void inject(AccountSafeActivity activity) {
    // Each call injects the cached presenter; the presenter is the only member set here.
    injectAccountSafeActivity(activity);
  }

  private AccountSafeActivity injectAccountSafeActivity(AccountSafeActivity instance) {
    // The first get builds the presenter and, through its factory, asks for the model, view,
    // application, app manager and dialog.
    BaseActivity_MembersInjector.injectPresenter(instance, accountSafePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AccountSafeModule accountSafeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing class when either setter was never called;
     * the setters already reject null, so a set field is never null.
     */
    public AccountSafeCompoment build() {
      if (accountSafeModule == null) {
        throw new IllegalStateException(
            AccountSafeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccountSafeCompoment(this);
    }

    public Builder accountSafeModule(AccountSafeModule accountSafeModule) {
      this.accountSafeModule = Preconditions.checkNotNull(accountSafeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.application() to a Provider without caching; get throws
   * NullPointerException with the given message if AppComponent returns null.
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
   * Same uncached adapter, for appManager().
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

  /**
   * Same uncached adapter, for gson().
   */
  private static class com_ixterio_sgj_libbese_di_component_AppComponent_gson implements Provider<Gson> {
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
   * Same uncached adapter, for repositoryManager().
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

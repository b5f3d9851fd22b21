/*
 * Wires WxPhonebindingActivity through a deeper chain than the other components here: the
 * presenter depends on a WxLoginModel, which itself depends on a UserDao made by the module from
 * the Application and on a UserInfoContract.Model wrapping a UserInfoModel. DoubleCheck caches
 * each of these once per component instance, so the dao and user-info model are built at most once
 * within one component. AppComponent values are read through adapter providers on every get.
 * inject only sets the presenter.
 */
package com.ixterio.sgj.mine.di.component;

import android.app.Application;
import android.app.Dialog;

import com.google.gson.Gson;
import com.ixterio.sgj.libbese.base.BaseActivity_MembersInjector;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.mine.dao.UserDao;
import com.ixterio.sgj.mine.di.module.WxLoginModule;
import com.ixterio.sgj.mine.di.module.WxLoginModule_ProvideLoadingProcessDialogFactory;
import com.ixterio.sgj.mine.di.module.WxLoginModule_ProvideUserDaoFactory;
import com.ixterio.sgj.mine.di.module.WxLoginModule_ProvideUserInfoModelFactory;
import com.ixterio.sgj.mine.di.module.WxLoginModule_ProvideWxLoginModelFactory;
import com.ixterio.sgj.mine.di.module.WxLoginModule_ProvideWxLoginViewFactory;
import com.ixterio.sgj.mine.mvp.contract.UserInfoContract;
import com.ixterio.sgj.mine.mvp.contract.WxLoginContract;
import com.ixterio.sgj.mine.mvp.model.UserInfoModel;
import com.ixterio.sgj.mine.mvp.model.UserInfoModel_Factory;
import com.ixterio.sgj.mine.mvp.model.WxLoginModel;
import com.ixterio.sgj.mine.mvp.model.WxLoginModel_Factory;
import com.ixterio.sgj.mine.mvp.presenter.WxLoginPresenter;
import com.ixterio.sgj.mine.mvp.presenter.WxLoginPresenter_Factory;
import com.ixterio.sgj.mine.mvp.ui.activity.WxPhonebindingActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Activity-scoped graph for WxPhonebindingActivity.
 */
public final class DaggerWxLoginComponent implements WxLoginComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Dao supplied by the module from the Application and cached; it feeds WxLoginModel, not the
   * presenter.
   */
  private Provider<UserDao> userDaoProvider;

  private Provider<UserInfoModel> userInfoModelProvider;

  /**
   * Contract-typed user-info model, passed to WxLoginModel_Factory rather than to the presenter.
   */
  private Provider<UserInfoContract.Model> userInfoModelContractProvider;

  private Provider<WxLoginModel> wxLoginModelProvider;

  /**
   * Contract-typed login model; the presenter receives this, not the concrete WxLoginModel.
   */
  private Provider<WxLoginContract.WxLoginModel> wxLoginModelContractProvider;

  private Provider<WxLoginContract.WxLoginView> wxLoginViewProvider;

  private Provider<Dialog> loadingProcessDialogProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached presenter; every inject on one component instance gets the same object.
   */
  private Provider<WxLoginPresenter> wxLoginPresenterProvider;

  private DaggerWxLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters: userDaoProvider and userInfoModelContractProvider must be assigned before
    // wxLoginModelProvider, since its factory keeps those references and would otherwise hold
    // null.
    this.repositoryManagerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_application(builder.appComponent);
    // On first get this makes one AppComponent application() call, then the dao is kept for the
    // component's lifetime.
    this.userDaoProvider =
        DoubleCheck.provider(
            WxLoginModule_ProvideUserDaoFactory.create(builder.wxLoginModule, applicationProvider));
    this.userInfoModelProvider =
        DoubleCheck.provider(
            UserInfoModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.userInfoModelContractProvider =
        DoubleCheck.provider(
            WxLoginModule_ProvideUserInfoModelFactory.create(
                builder.wxLoginModule, userInfoModelProvider));
    // Building this model takes repository manager, Gson and application from the AppComponent and
    // also builds the UserInfoModel, which asks for the same three through separate adapter calls,
    // since the adapters do not cache.
    this.wxLoginModelProvider =
        DoubleCheck.provider(
            WxLoginModel_Factory.create(
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider,
                userDaoProvider,
                userInfoModelContractProvider));
    this.wxLoginModelContractProvider =
        DoubleCheck.provider(
            WxLoginModule_ProvideWxLoginModelFactory.create(
                builder.wxLoginModule, wxLoginModelProvider));
    this.wxLoginViewProvider =
        DoubleCheck.provider(
            WxLoginModule_ProvideWxLoginViewFactory.create(builder.wxLoginModule));
    this.loadingProcessDialogProvider =
        DoubleCheck.provider(
            WxLoginModule_ProvideLoadingProcessDialogFactory.create(builder.wxLoginModule));
    this.appManagerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_appManager(builder.appComponent);
    // The presenter gets model, view, application, dialog and app manager in the parameter order
    // of WxLoginPresenter_Factory.create.
    this.wxLoginPresenterProvider =
        DoubleCheck.provider(
            WxLoginPresenter_Factory.create(
                wxLoginModelContractProvider,
                wxLoginViewProvider,
                applicationProvider,
                loadingProcessDialogProvider,
                appManagerProvider));
  }

  @Override
  public void inject(WxPhonebindingActivity wxPhonebindingActivity) {
    // The parameter is named after the activity type, which differs from the component's own name.
    injectWxPhonebindingActivity(wxPhonebindingActivity);
  }

  private WxPhonebindingActivity injectWxPhonebindingActivity(WxPhonebindingActivity instance) {
    // The first get here builds the whole chain: presenter, login model, dao, user-info model,
    // view and dialog.
    BaseActivity_MembersInjector.injectPresenter(instance, wxLoginPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private WxLoginModule wxLoginModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming whichever dependency is missing, checking the module
     * first.
     */
    public WxLoginComponent build() {
      if (wxLoginModule == null) {
        throw new IllegalStateException(WxLoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWxLoginComponent(this);
    }

    public Builder wxLoginModule(WxLoginModule wxLoginModule) {
      // Rejects null at once with a NullPointerException; a later call replaces the earlier
      // module.
      this.wxLoginModule = Preconditions.checkNotNull(wxLoginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapter classes below each hold the AppComponent, call one accessor per get and reject a null
   * result; none of them caches.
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

  private static class com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager fails here, while the login or user-info model is being
      // constructed.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

/*
 * Wires the phone-change screen: initialize links a chain of providers once per component, and
 * inject pulls the presenter from that chain and sets it on the activity through
 * BaseActivity_MembersInjector. Values from the parent AppComponent are read through small adapter
 * providers that call the matching AppComponent method on every get. Model, view, dialog and
 * presenter are wrapped in DoubleCheck, so each is created at most once per component instance and
 * then reused. Nothing is constructed in initialize itself; the first inject call triggers
 * creation down the chain.
 */
package com.ixterio.sgj.mine.di.component;

import android.app.Application;
import android.app.Dialog;

import com.ixterio.sgj.libbese.base.BaseActivity_MembersInjector;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.mine.di.module.ModifyPhoneModule;
import com.ixterio.sgj.mine.di.module.ModifyPhoneModule_MModifyPhoneModelFactory;
import com.ixterio.sgj.mine.di.module.ModifyPhoneModule_ModifyPhoneViewFactory;
import com.ixterio.sgj.mine.di.module.ModifyPhoneModule_ProvideLoadingProcessDialogFactory;
import com.ixterio.sgj.mine.mvp.contract.ModifyPhoneContract;
import com.ixterio.sgj.mine.mvp.model.ModifyPhoneModel;
import com.ixterio.sgj.mine.mvp.model.ModifyPhoneModel_Factory;
import com.ixterio.sgj.mine.mvp.presenter.ModifyPhonePresenter;
import com.ixterio.sgj.mine.mvp.presenter.ModifyPhonePresenter_Factory;
import com.ixterio.sgj.mine.mvp.ui.activity.ModifyPhoneActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Activity-scoped graph for ModifyPhoneActivity.
 */
public final class DaggerModifyPhoneComponent implements ModifyPhoneComponent {
  /**
   * Not cached here: each get asks the AppComponent again, so any reuse of the repository manager
   * depends on the AppComponent side.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Application> applicationProvider;

  /**
   * Concrete model cached by DoubleCheck; the contract-typed provider below is handed this
   * provider rather than building its own model.
   */
  private Provider<ModifyPhoneModel> modifyPhoneModelProvider;

  private Provider<ModifyPhoneContract.ModifyPhoneModel> modifyPhoneModelContractProvider;

  private Provider<ModifyPhoneContract.ModifyPhoneView> modifyPhoneViewProvider;

  private Provider<Dialog> loadingProcessDialogProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached presenter, so every inject on this component instance receives the same presenter
   * object.
   */
  private Provider<ModifyPhonePresenter> modifyPhonePresenterProvider;

  /**
   * Private so instances come only from Builder.build, which has already checked that both
   * dependencies are set.
   */
  private DaggerModifyPhoneComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Providers are assigned in dependency order because each factory keeps the provider objects
    // it is given; passing a field before it is assigned would hand the factory null and fail on
    // the first get.
    this.repositoryManagerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.applicationProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_application(builder.appComponent);
    // Lazy chain: the first presenter get reaches this provider, which asks the AppComponent for
    // the repository manager and application and builds the model; later gets return the cached
    // model without touching the AppComponent.
    this.modifyPhoneModelProvider =
        DoubleCheck.provider(
            ModifyPhoneModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.modifyPhoneModelContractProvider =
        DoubleCheck.provider(
            ModifyPhoneModule_MModifyPhoneModelFactory.create(
                builder.modifyPhoneModule, modifyPhoneModelProvider));
    this.modifyPhoneViewProvider =
        DoubleCheck.provider(
            ModifyPhoneModule_ModifyPhoneViewFactory.create(builder.modifyPhoneModule));
    this.loadingProcessDialogProvider =
        DoubleCheck.provider(
            ModifyPhoneModule_ProvideLoadingProcessDialogFactory.create(builder.modifyPhoneModule));
    this.appManagerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_appManager(builder.appComponent);
    // Arguments follow the parameter order of ModifyPhonePresenter_Factory.create: model, view,
    // application, dialog, app manager.
    this.modifyPhonePresenterProvider =
        DoubleCheck.provider(
            ModifyPhonePresenter_Factory.create(
                modifyPhoneModelContractProvider,
                modifyPhoneViewProvider,
                applicationProvider,
                loadingProcessDialogProvider,
                appManagerProvider));
  }

  @Override
  public void inject(ModifyPhoneActivity activity) {
    // Delegates so the injection steps live in one private method that also returns the instance.
    injectModifyPhoneActivity(activity);
  }

  private ModifyPhoneActivity injectModifyPhoneActivity(ModifyPhoneActivity instance) {
    // Calling get here is what first builds the presenter and everything it depends on; a second
    // inject on this component reuses it.
    BaseActivity_MembersInjector.injectPresenter(instance, modifyPhonePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ModifyPhoneModule modifyPhoneModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both checks run before the constructor, so initialize never sees a null module or
     * AppComponent; the message names the missing type by its canonical class name.
     */
    public ModifyPhoneComponent build() {
      if (modifyPhoneModule == null) {
        throw new IllegalStateException(ModifyPhoneModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerModifyPhoneComponent(this);
    }

    public Builder modifyPhoneModule(ModifyPhoneModule modifyPhoneModule) {
      // Null is rejected here with a NullPointerException instead of at build time; calling a
      // setter twice keeps the last value.
      this.modifyPhoneModule = Preconditions.checkNotNull(modifyPhoneModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent accessor to a Provider so it can feed factories; application and
   * repositoryManager below follow the same shape.
   */
  private static class com_ixterio_sgj_libbese_di_component_AppComponent_appManager
      implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // A null from appManager() becomes a NullPointerException carrying this message instead of a
      // null reaching the presenter.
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

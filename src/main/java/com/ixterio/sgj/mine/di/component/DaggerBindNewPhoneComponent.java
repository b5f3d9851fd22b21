/*
 * Wires one BindNewPhonePresenter, with its model, view, loading dialog and application services,
 * and hands it to BindNewPhoneActivity and BindNewPhoneSendSmsActivity. A caller obtains a
 * Builder, supplies a BindNewPhoneModule and an AppComponent, and calls build(). The constructor
 * then runs initialize once, which links Dagger providers so that each one consumes only providers
 * assigned before it. Services from AppComponent pass through small adapter providers that ask
 * AppComponent again on every get(), while the model, view, dialog and presenter are cached by
 * DoubleCheck for the life of this component. Each inject method fetches the cached presenter and
 * stores it in the activity through BaseActivity_MembersInjector.
 */
package com.ixterio.sgj.mine.di.component;

import android.app.Application;
import android.app.Dialog;

import com.ixterio.sgj.libbese.base.BaseActivity_MembersInjector;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.mine.di.module.BindNewPhoneModule;
import com.ixterio.sgj.mine.di.module.BindNewPhoneModule_BindNewPhoneModelFactory;
import com.ixterio.sgj.mine.di.module.BindNewPhoneModule_BindNewPhoneViewFactory;
import com.ixterio.sgj.mine.di.module.BindNewPhoneModule_ProvideLoadingProcessDialogFactory;
import com.ixterio.sgj.mine.mvp.contract.BindNewPhoneContract;
import com.ixterio.sgj.mine.mvp.model.BindNewPhoneModel;
import com.ixterio.sgj.mine.mvp.model.BindNewPhoneModel_Factory;
import com.ixterio.sgj.mine.mvp.presenter.BindNewPhonePresenter;
import com.ixterio.sgj.mine.mvp.presenter.BindNewPhonePresenter_Factory;
import com.ixterio.sgj.mine.mvp.ui.activity.BindNewPhoneActivity;
import com.ixterio.sgj.mine.mvp.ui.activity.BindNewPhoneSendSmsActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * One graph serves both steps of binding a new phone; build a component per activity.
 */
public final class DaggerBindNewPhoneComponent implements BindNewPhoneComponent {
  /**
   * An uncached adapter, so each get() calls AppComponent.repositoryManager() again.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Application> applicationProvider;

  /**
   * The concrete model, built once from the repository manager and the application; the presenter
   * reaches it only through the contract binding below.
   */
  private Provider<BindNewPhoneModel> bindNewPhoneModelProvider;

  /**
   * This is the contract-typed model the presenter receives. The module's factory maps the cached
   * concrete model onto it, and both are cached, so each resolves to one instance per component.
   */
  private Provider<BindNewPhoneContract.Model> bindNewPhoneModelContractProvider;

  private Provider<BindNewPhoneContract.View> bindNewPhoneViewProvider;

  /**
   * The dialog comes from the module and is cached, so every injection from this component sees
   * the same Dialog.
   */
  private Provider<Dialog> loadingProcessDialogProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Both inject methods read this one cached provider, so injecting both activities from a single
   * component gives them the same presenter object.
   */
  private Provider<BindNewPhonePresenter> bindNewPhonePresenterProvider;

  /**
   * Instances come only from Builder.build(), which has already rejected a missing module or
   * AppComponent.
   */
  private DaggerBindNewPhoneComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each create() call captures the provider fields as they are at that
   * moment, and a field not yet assigned is passed as null. For example, the presenter is assigned
   * last because it takes five providers that are set above it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.applicationProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck builds the model on the first get() and returns that same instance on every
    // later get() from this component.
    this.bindNewPhoneModelProvider =
        DoubleCheck.provider(
            BindNewPhoneModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.bindNewPhoneModelContractProvider =
        DoubleCheck.provider(
            BindNewPhoneModule_BindNewPhoneModelFactory.create(
                builder.bindNewPhoneModule, bindNewPhoneModelProvider));
    this.bindNewPhoneViewProvider =
        DoubleCheck.provider(
            BindNewPhoneModule_BindNewPhoneViewFactory.create(builder.bindNewPhoneModule));
    this.loadingProcessDialogProvider =
        DoubleCheck.provider(
            BindNewPhoneModule_ProvideLoadingProcessDialogFactory.create(builder.bindNewPhoneModule));
    this.appManagerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_appManager(builder.appComponent);
    this.bindNewPhonePresenterProvider =
        DoubleCheck.provider(
            BindNewPhonePresenter_Factory.create(
                bindNewPhoneModelContractProvider,
                bindNewPhoneViewProvider,
                applicationProvider,
                loadingProcessDialogProvider,
                appManagerProvider));
  }

  /**
   * The helper's return value is discarded because the activity is modified in place.
   */
  @Override
  public void injectBindNewPhoneActivity(BindNewPhoneActivity activity) {
    injectBindNewPhoneActivity2(activity);
  }

  private BindNewPhoneActivity injectBindNewPhoneActivity2(BindNewPhoneActivity instance) {
    // The first get() here builds the presenter, and its factory in turn resolves the model, view,
    // dialog, application and AppManager; later calls reuse the cached presenter.
    BaseActivity_MembersInjector.injectPresenter(instance, bindNewPhonePresenterProvider.get());
    return instance;
  }

  @Override
  public void injectBindNewPhoneSendSmsActivity(BindNewPhoneSendSmsActivity activity) {
    injectBindNewPhoneSendSmsActivity2(activity);
  }

  private BindNewPhoneSendSmsActivity injectBindNewPhoneSendSmsActivity2(BindNewPhoneSendSmsActivity instance) {
    // If injectBindNewPhoneActivity2 already ran on this component, this activity gets the same
    // presenter instance.
    BaseActivity_MembersInjector.injectPresenter(instance, bindNewPhonePresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. The setters return the builder for chaining and can be
   * called in any order before build().
   */
  public static final class Builder {
    private BindNewPhoneModule bindNewPhoneModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first and then AppComponent, so an empty builder reports
     * BindNewPhoneModule in its IllegalStateException.
     */
    public BindNewPhoneComponent build() {
      if (bindNewPhoneModule == null) {
        throw new IllegalStateException(BindNewPhoneModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindNewPhoneComponent(this);
    }

    public Builder bindNewPhoneModule(BindNewPhoneModule bindNewPhoneModule) {
      // Preconditions.checkNotNull throws NullPointerException at this point, so an explicit null
      // never reaches build().
      this.bindNewPhoneModule = Preconditions.checkNotNull(bindNewPhoneModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.appManager() to a Provider and caches nothing, so each get() calls it
   * afresh.
   */
  private static class com_ixterio_sgj_libbese_di_component_AppComponent_appManager
      implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // If AppComponent returns null, this raises a NullPointerException with this message instead
      // of passing null on to the presenter.
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same pattern applied to the Application, which both the model factory and the presenter
   * factory consume.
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
   * The same pattern for the repository manager, which only the model factory consumes.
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

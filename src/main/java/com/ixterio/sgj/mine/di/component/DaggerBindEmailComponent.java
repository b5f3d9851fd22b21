/*
 * Wires the objects BindEmailActivity needs and hands the activity its presenter. The Builder
 * takes a BindEmailModule and the app-wide AppComponent and refuses to build without either.
 * initialize then chains providers: the repository manager and Application feed the model, the
 * module turns that into the contract model and supplies the view and a loading dialog, and those
 * plus the AppManager go into the presenter. Providers wrapped in DoubleCheck create one instance
 * per component and reuse it, so repeated injects on one component share a presenter. The
 * AppComponent adapters query the app component on every get.
 */
package com.ixterio.sgj.mine.di.component;

import android.app.Application;
import android.app.Dialog;

import com.ixterio.sgj.libbese.base.BaseActivity_MembersInjector;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.mine.di.module.BindEmailModule;
import com.ixterio.sgj.mine.di.module.BindEmailModule_BindEmailModelFactory;
import com.ixterio.sgj.mine.di.module.BindEmailModule_BindEmailViewFactory;
import com.ixterio.sgj.mine.di.module.BindEmailModule_ProvideLoadingProcessDialogFactory;
import com.ixterio.sgj.mine.mvp.contract.BindEmailContract;
import com.ixterio.sgj.mine.mvp.model.BindEmailModel;
import com.ixterio.sgj.mine.mvp.model.BindEmailModel_Factory;
import com.ixterio.sgj.mine.mvp.presenter.BindEmailPresenter;
import com.ixterio.sgj.mine.mvp.presenter.BindEmailPresenter_Factory;
import com.ixterio.sgj.mine.mvp.ui.activity.BindEmailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Activity-scoped graph for BindEmailActivity.
 */
public final class DaggerBindEmailComponent implements BindEmailComponent {
  /**
   * All providers are set once in initialize and never reassigned; there, each provider is passed
   * the ones created before it, so that order matters.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Application> applicationProvider;

  private Provider<BindEmailModel> bindEmailModelProvider;

  private Provider<BindEmailContract.Model> bindEmailModelContractProvider;

  private Provider<BindEmailContract.View> bindEmailViewProvider;

  private Provider<Dialog> loadingProcessDialogProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<BindEmailPresenter> bindEmailPresenterProvider;

  private DaggerBindEmailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.applicationProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck keeps the first model built, and later get calls on this component return that
    // same instance.
    this.bindEmailModelProvider =
        DoubleCheck.provider(
            BindEmailModel_Factory.create(repositoryManagerProvider, applicationProvider));
    // The contract model is built by the module from the cached concrete model provider above.
    this.bindEmailModelContractProvider =
        DoubleCheck.provider(
            BindEmailModule_BindEmailModelFactory.create(
                builder.bindEmailModule, bindEmailModelProvider));
    // The view and dialog come from the module instance given to the Builder, each cached once.
    this.bindEmailViewProvider =
        DoubleCheck.provider(
            BindEmailModule_BindEmailViewFactory.create(builder.bindEmailModule));
    this.loadingProcessDialogProvider =
        DoubleCheck.provider(
            BindEmailModule_ProvideLoadingProcessDialogFactory.create(builder.bindEmailModule));
    // Not wrapped in DoubleCheck, so each get asks the AppComponent again.
    this.appManagerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_appManager(builder.appComponent);
    // The presenter is created on the first get with all five dependencies and then reused.
    this.bindEmailPresenterProvider =
        DoubleCheck.provider(
            BindEmailPresenter_Factory.create(
                bindEmailModelContractProvider,
                bindEmailViewProvider,
                applicationProvider,
                loadingProcessDialogProvider,
                appManagerProvider));
  }

  @Override
  public void inject(BindEmailActivity activity) {
    injectBindEmailActivity(activity);
  }

  private BindEmailActivity injectBindEmailActivity(BindEmailActivity instance) {
    // The first call here builds the whole chain, from repository manager to presenter.
    BaseActivity_MembersInjector.injectPresenter(instance, bindEmailPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private BindEmailModule bindEmailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here with an IllegalStateException naming its
     * type, not later during injection.
     */
    public BindEmailComponent build() {
      if (bindEmailModule == null) {
        throw new IllegalStateException(BindEmailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindEmailComponent(this);
    }

    public Builder bindEmailModule(BindEmailModule bindEmailModule) {
      // checkNotNull throws a NullPointerException at once for a null argument.
      this.bindEmailModule = Preconditions.checkNotNull(bindEmailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.appManager() to a Provider. Each get calls it again and throws a
   * NullPointerException with this message if it returns null.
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
   * Same adapter for the Application: it is queried on each get and a null result throws.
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
   * Same adapter for the repository manager, which feeds the model provider.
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

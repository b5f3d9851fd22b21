/*
 * Builds the object graph for BindAccountActivity from a BindAccountModule and an AppComponent,
 * without Gson or a user info model. The Builder demands both dependencies, initialize assigns
 * each provider before passing it on, and inject sets the activity's presenter. Module bindings,
 * the model and the presenter are cached by DoubleCheck for each component instance. Application,
 * AppManager and the repository manager are read from AppComponent on every get.
 */
package com.ixterio.sgj.mine.di.component;

import android.app.Application;
import android.app.Dialog;

import com.ixterio.sgj.libbese.base.BaseActivity_MembersInjector;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.mine.di.module.BindAccountModule;
import com.ixterio.sgj.mine.di.module.BindAccountModule_BindAccountModelFactory;
import com.ixterio.sgj.mine.di.module.BindAccountModule_BindAccountViewFactory;
import com.ixterio.sgj.mine.di.module.BindAccountModule_ProvideLoadingProcessDialogFactory;
import com.ixterio.sgj.mine.mvp.contract.BindAccountContract;
import com.ixterio.sgj.mine.mvp.model.BindAccountModel;
import com.ixterio.sgj.mine.mvp.model.BindAccountModel_Factory;
import com.ixterio.sgj.mine.mvp.presenter.BindAccountPresenter;
import com.ixterio.sgj.mine.mvp.presenter.BindAccountPresenter_Factory;
import com.ixterio.sgj.mine.mvp.ui.activity.BindAccountActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBindAccountComponent implements BindAccountComponent {
  /**
   * Written once in initialize and only read afterwards; the DoubleCheck-wrapped ones cache their
   * first result.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Application> applicationProvider;

  private Provider<BindAccountModel> bindAccountModelProvider;

  private Provider<BindAccountContract.Model> bindAccountModelContractProvider;

  private Provider<BindAccountContract.View> bindAccountViewProvider;

  private Provider<Dialog> loadingProcessDialogProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<BindAccountPresenter> bindAccountPresenterProvider;

  /**
   * Private, so instances come only through Builder.build after both dependencies are checked.
   */
  private DaggerBindAccountComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each provider is assigned before any later line passes it to a factory; reordering would
    // hand a factory a null provider.
    this.repositoryManagerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.applicationProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_application(builder.appComponent);
    // BindAccountModel depends only on the repository manager and Application, and is created once
    // on the first get.
    this.bindAccountModelProvider =
        DoubleCheck.provider(
            BindAccountModel_Factory.create(repositoryManagerProvider, applicationProvider));
    // The module turns the concrete model into BindAccountContract.Model, which the presenter
    // factory consumes.
    this.bindAccountModelContractProvider =
        DoubleCheck.provider(
            BindAccountModule_BindAccountModelFactory.create(
                builder.bindAccountModule, bindAccountModelProvider));
    this.bindAccountViewProvider =
        DoubleCheck.provider(
            BindAccountModule_BindAccountViewFactory.create(builder.bindAccountModule));
    this.loadingProcessDialogProvider =
        DoubleCheck.provider(
            BindAccountModule_ProvideLoadingProcessDialogFactory.create(
                builder.bindAccountModule));
    this.appManagerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_appManager(builder.appComponent);
    // Argument order is model, view, application, dialog, app manager, matching
    // BindAccountPresenter_Factory; the account safe presenter instead takes the app manager
    // before the dialog.
    this.bindAccountPresenterProvider =
        DoubleCheck.provider(
            BindAccountPresenter_Factory.create(
                bindAccountModelContractProvider,
                bindAccountViewProvider,
                applicationProvider,
                loadingProcessDialogProvider,
                appManagerProvider));
  }

  @Override
  public void inject(BindAccountActivity activity) {
    injectBindAccountActivity(activity);
  }

  private BindAccountActivity injectBindAccountActivity(BindAccountActivity instance) {
    // The first call creates the presenter and, through it, the model, view and dialog; later
    // calls on this component reuse them.
    BaseActivity_MembersInjector.injectPresenter(instance, bindAccountPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private BindAccountModule bindAccountModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing class if either setter was skipped; a set
     * field can't be null because the setters reject null.
     */
    public BindAccountComponent build() {
      if (bindAccountModule == null) {
        throw new IllegalStateException(
            BindAccountModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindAccountComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException rather than waiting for build.
     */
    public Builder bindAccountModule(BindAccountModule bindAccountModule) {
      this.bindAccountModule = Preconditions.checkNotNull(bindAccountModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.application() to a Provider without caching; get throws
   * NullPointerException with the given message when AppComponent returns null.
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

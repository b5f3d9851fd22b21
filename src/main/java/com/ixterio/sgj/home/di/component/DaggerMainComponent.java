/*
 * Implements MainComponent by wiring a graph of providers once, in the constructor. Three adapter
 * providers pull the repository manager, Gson and Application from the AppComponent. Those feed
 * MainModel, which MainModule turns into the contract model. That model, the view, the Application
 * and the loading dialog then go into MainPresenter. inject takes the presenter from this graph
 * and sets it on the activity.
 */
package com.ixterio.sgj.home.di.component;

import android.app.Application;
import android.app.Dialog;

import com.google.gson.Gson;
import com.ixterio.sgj.home.di.module.MainModule;
import com.ixterio.sgj.home.di.module.MainModule_ProvideLoadingDialogFactory;
import com.ixterio.sgj.home.di.module.MainModule_ProvideMainModelFactory;
import com.ixterio.sgj.home.di.module.MainModule_ProvideMainViewFactory;
import com.ixterio.sgj.home.mvp.contract.MainContract;
import com.ixterio.sgj.home.mvp.model.MainModel;
import com.ixterio.sgj.home.mvp.model.MainModel_Factory;
import com.ixterio.sgj.home.mvp.presenter.MainPresenter;
import com.ixterio.sgj.home.mvp.presenter.MainPresenter_Factory;
import com.ixterio.sgj.home.mvp.ui.MainActivity;
import com.ixterio.sgj.libbese.base.BaseActivity_MembersInjector;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerMainComponent implements MainComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<MainModel> mainModelProvider;

  private Provider<MainContract.Model> mainModelContractProvider;

  private Provider<MainContract.View> mainViewProvider;

  private Provider<Dialog> loadingDialogProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  /**
   * Private: the only way in is Builder.build, which first checks that both MainModule and
   * AppComponent were supplied.
   */
  private DaggerMainComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from fields assigned above it, so moving a line up would
   * hand a null provider to a factory.
   */
  private void initialize(final Builder builder) {

    // The adapter providers are not wrapped in DoubleCheck, so every get asks the AppComponent
    // again.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(
            builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(
            builder.appComponent);

    // DoubleCheck creates the wrapped value on the first get and returns that same object
    // afterwards. This means one MainModel per component instance.
    this.mainModelProvider =
        DoubleCheck.provider(
            MainModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    this.mainModelContractProvider =
        DoubleCheck.provider(
            MainModule_ProvideMainModelFactory.create(builder.mainModule, mainModelProvider));

    this.mainViewProvider = DoubleCheck.provider(MainModule_ProvideMainViewFactory.create(builder.mainModule));

    this.loadingDialogProvider =
        DoubleCheck.provider(MainModule_ProvideLoadingDialogFactory.create(builder.mainModule));

    // Because the presenter is memoized, a second inject on the same component sets the same
    // presenter rather than a new one.
    this.mainPresenterProvider =
        DoubleCheck.provider(
            MainPresenter_Factory.create(
                mainModelContractProvider, mainViewProvider, applicationProvider, loadingDialogProvider));
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    // This get triggers the whole chain on first use: presenter, contract model, MainModel, and
    // finally the AppComponent lookups.
    BaseActivity_MembersInjector.injectPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MainModule mainModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The setters already reject null, so these checks fail only when a setter was never called.
     */
    public MainComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }


    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent method to a Provider. A null result throws a NullPointerException
   * carrying the message below rather than being passed on.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent component;

    RepositoryManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      return provideRepositoryManager();
    }

    public IRepositoryManager provideRepositoryManager() {
      return Preconditions.checkNotNull(
          component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent component;

    GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return provideGson();
    }

    public Gson provideGson() {
      return Preconditions.checkNotNull(
          component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return provideApplication();
    }

    public Application provideApplication() {
      return Preconditions.checkNotNull(
          component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

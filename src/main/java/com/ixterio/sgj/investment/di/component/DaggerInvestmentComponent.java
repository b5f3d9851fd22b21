/*
 * Builds InvestmentFragment's presenter: builder() collects the module and AppComponent, build()
 * checks both, and initialize wires providers in dependency order. inject pulls the presenter and
 * stores it on the fragment through BaseLazyFragment_MembersInjector. Nothing is built until that
 * first get(); it then constructs the model (repository manager, Gson, application), the
 * contract-typed model, the view and finally the presenter. The application-level providers call
 * AppComponent on each get(), while module-level ones cache their single instance.
 */
package com.ixterio.sgj.investment.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.investment.di.module.InvestmentModule;
import com.ixterio.sgj.investment.di.module.InvestmentModule_ProvideInvestmentModelFactory;
import com.ixterio.sgj.investment.di.module.InvestmentModule_ProvideInvestmentViewFactory;
import com.ixterio.sgj.investment.mvp.contract.InvestmentContract;
import com.ixterio.sgj.investment.mvp.model.InvestmentModel;
import com.ixterio.sgj.investment.mvp.model.InvestmentModel_Factory;
import com.ixterio.sgj.investment.mvp.presenter.InvestmentPresenter;
import com.ixterio.sgj.investment.mvp.presenter.InvestmentPresenter_Factory;
import com.ixterio.sgj.investment.mvp.ui.fragment.InvestmentFragment;
import com.ixterio.sgj.libbese.base.BaseLazyFragment_MembersInjector;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component that supplies InvestmentFragment's presenter. Module-level bindings are wrapped in
 * DoubleCheck, so each is built once per component instance. The AppComponent bindings are not
 * wrapped.
 */
@SuppressWarnings("unchecked")
public final class DaggerInvestmentComponent implements InvestmentComponent {
  /**
   * The first three providers and the three after the view one delegate to AppComponent.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * The concrete model; the provider below exposes the same instance under the contract type.
   */
  private Provider<InvestmentModel> investmentModelProvider;

  private Provider<InvestmentContract.Model> investmentModelContractProvider;

  private Provider<InvestmentContract.View> investmentViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<InvestmentPresenter> investmentPresenterProvider;

  /**
   * Reachable only through Builder.build, so both parts are known to be set.
   */
  private DaggerInvestmentComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before it is passed to a later factory.
   */
  private void initialize(final Builder builder) {

    // Each get() asks AppComponent again and fails if it returns null.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(
            builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(
            builder.appComponent);

    // Cached, so the model is built once per component.
    this.investmentModelProvider =
        DoubleCheck.provider(
            InvestmentModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    // InvestmentModule exposes the InvestmentModel as InvestmentContract.Model.
    this.investmentModelContractProvider =
        DoubleCheck.provider(
            InvestmentModule_ProvideInvestmentModelFactory.create(builder.investmentModule, investmentModelProvider));

    // The view comes from the module alone and takes no other dependency.
    this.investmentViewProvider =
        DoubleCheck.provider(InvestmentModule_ProvideInvestmentViewFactory.create(builder.investmentModule));

    // These three are not cached, but each get() calls back into AppComponent.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // Cached too: injecting two fragments with one component would hand both the same presenter.
    this.investmentPresenterProvider =
        DoubleCheck.provider(
            InvestmentPresenter_Factory.create(
                investmentModelContractProvider,
                investmentViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(InvestmentFragment fragment) {
    injectInvestmentFragment(fragment);
  }

  private InvestmentFragment injectInvestmentFragment(InvestmentFragment instance) {
    // The first get() builds the whole chain; later calls return the cached presenter.
    BaseLazyFragment_MembersInjector.injectMPresenter(instance, investmentPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the two parts until build() checks and hands them to the component.
   */
  public static final class Builder {
    private InvestmentModule investmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both parts are required, and a missing one throws IllegalStateException naming its type.
     */
    public InvestmentComponent build() {
      if (investmentModule == null) {
        throw new IllegalStateException(InvestmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInvestmentComponent(this);
    }

    public Builder investmentModule(InvestmentModule investmentModule) {
      // A null argument throws NullPointerException here rather than at build time.
      this.investmentModule = Preconditions.checkNotNull(investmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent method to a Provider; the five classes below follow the same pattern
   * for other bindings.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent component;

    RepositoryManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      // A null result becomes a NullPointerException with this message.
      return Preconditions.checkNotNull(
          component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same delegation for Gson.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent component;

    GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same delegation for the Application.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same delegation for the error handler.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent component;

    RxErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same delegation for the image loader.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent component;

    ImageLoaderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          component.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same delegation for the app manager.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent component;

    AppManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

/*
 * Builds the product detail activity's presenter from a module and AppComponent, wired in
 * initialize in dependency order after build() has checked both parts. inject fetches the
 * presenter and stores it through BaseActivity_MembersInjector.injectPresenter. The presenter
 * needs only three inputs, the contract model, the view and a loading Dialog, each coming from the
 * module and cached. The model behind it is built from the repository manager, Gson and the
 * application, read from AppComponent on each get().
 */
package com.ixterio.sgj.investment.di.component;

import android.app.Application;
import android.app.Dialog;

import com.google.gson.Gson;
import com.ixterio.sgj.investment.di.module.InvestmentProductDetailActivityModule;
import com.ixterio.sgj.investment.di.module.InvestmentProductDetailActivityModule_ProvideInvestmentProductDetailActivityModelFactory;
import com.ixterio.sgj.investment.di.module.InvestmentProductDetailActivityModule_ProvideInvestmentProductDetailActivityViewFactory;
import com.ixterio.sgj.investment.di.module.InvestmentProductDetailActivityModule_ProvideLoadingDialogFactory;
import com.ixterio.sgj.investment.mvp.contract.InvestmentProductDetailActivityContract;
import com.ixterio.sgj.investment.mvp.model.InvestmentProductDetailActivityModel;
import com.ixterio.sgj.investment.mvp.model.InvestmentProductDetailActivityModel_Factory;
import com.ixterio.sgj.investment.mvp.presenter.InvestmentProductDetailActivityPresenter;
import com.ixterio.sgj.investment.mvp.presenter.InvestmentProductDetailActivityPresenter_Factory;
import com.ixterio.sgj.investment.mvp.ui.activity.InvestmentProductDetailActivityActivity;
import com.ixterio.sgj.libbese.base.BaseActivity_MembersInjector;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component that supplies the product detail activity's presenter. Module-level bindings are
 * wrapped in DoubleCheck, so each is built once per component instance. The AppComponent bindings
 * are not wrapped.
 */
@SuppressWarnings("unchecked")
public final class DaggerInvestmentProductDetailActivityComponent implements InvestmentProductDetailActivityComponent {
  /**
   * These three delegate to AppComponent and are not cached.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Concrete model, wrapped below as the contract type.
   */
  private Provider<InvestmentProductDetailActivityModel> detailModelProvider;

  private Provider<InvestmentProductDetailActivityContract.Model> detailModelContractProvider;

  private Provider<InvestmentProductDetailActivityContract.View> detailViewProvider;

  /**
   * One Dialog per component, shared by everything that receives this provider.
   */
  private Provider<Dialog> loadingDialogProvider;

  private Provider<InvestmentProductDetailActivityPresenter> detailPresenterProvider;

  /**
   * Only Builder.build calls this.
   */
  private DaggerInvestmentProductDetailActivityComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before it is passed to a later factory.
   */
  private void initialize(final Builder builder) {

    // Reads the repository manager from AppComponent on every get().
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(
            builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(
            builder.appComponent);

    // Built once, on the first request for the presenter.
    this.detailModelProvider =
        DoubleCheck.provider(
            InvestmentProductDetailActivityModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    // The module maps the concrete model to the contract interface.
    this.detailModelContractProvider =
        DoubleCheck.provider(
            InvestmentProductDetailActivityModule_ProvideInvestmentProductDetailActivityModelFactory.create(
                builder.investmentProductDetailActivityModule, detailModelProvider));

    // View and dialog depend only on the module instance.
    this.detailViewProvider =
        DoubleCheck.provider(
            InvestmentProductDetailActivityModule_ProvideInvestmentProductDetailActivityViewFactory.create(
                builder.investmentProductDetailActivityModule));

    this.loadingDialogProvider =
        DoubleCheck.provider(
            InvestmentProductDetailActivityModule_ProvideLoadingDialogFactory.create(
                builder.investmentProductDetailActivityModule));

    // Unlike the investment presenter, this one takes no error handler, image loader or app
    // manager.
    this.detailPresenterProvider =
        DoubleCheck.provider(
            InvestmentProductDetailActivityPresenter_Factory.create(
                detailModelContractProvider, detailViewProvider, loadingDialogProvider));
  }

  @Override
  public void inject(InvestmentProductDetailActivityActivity activity) {
    injectInvestmentProductDetailActivityActivity(activity);
  }

  private InvestmentProductDetailActivityActivity injectInvestmentProductDetailActivityActivity(
      InvestmentProductDetailActivityActivity instance) {
    // The first get() builds model, view, dialog and presenter; repeated injects reuse them.
    BaseActivity_MembersInjector.injectPresenter(instance, detailPresenterProvider.get());
    return instance;
  }

  /**
   * Collects both parts for build().
   */
  public static final class Builder {
    private InvestmentProductDetailActivityModule investmentProductDetailActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both parts are required, and a missing one throws IllegalStateException naming its type.
     */
    public InvestmentProductDetailActivityComponent build() {
      // Each missing part throws an IllegalStateException with that part's class name.
      if (investmentProductDetailActivityModule == null) {
        throw new IllegalStateException(
            InvestmentProductDetailActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInvestmentProductDetailActivityComponent(this);
    }

    public Builder investmentProductDetailActivityModule(
        InvestmentProductDetailActivityModule investmentProductDetailActivityModule) {
      // Rejects null at once with NullPointerException.
      this.investmentProductDetailActivityModule =
          Preconditions.checkNotNull(investmentProductDetailActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider; a null result throws.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent component;

    RepositoryManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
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
}

/*
 * Builds, from one InvestmentRecommendModule and one AppComponent, the objects an
 * InvestRecommendFragment needs and writes them into the fragment. The builder checks both inputs,
 * the private constructor runs initialize once, and initialize chains providers in order. The
 * repository manager, Gson and Application feed the model, the module supplies the view and the
 * list, and the model, view and list feed the presenter. The presenter, layout manager, refresh
 * header and list are read when inject runs. Values from AppComponent come through three small
 * adapter classes at the end, which reject a null result.
 */
package com.ixterio.sgj.investment.di.component;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixterio.sgj.investment.di.module.InvestmentRecommendModule;
import com.ixterio.sgj.investment.di.module.InvestmentRecommendModule_ProvideInvestRecommendModelFactory;
import com.ixterio.sgj.investment.di.module.InvestmentRecommendModule_ProvideInvestRecommendViewFactory;
import com.ixterio.sgj.investment.di.module.InvestmentRecommendModule_ProvideLayoutManagerFactory;
import com.ixterio.sgj.investment.di.module.InvestmentRecommendModule_ProvideRefreshHeaderFactory;
import com.ixterio.sgj.investment.di.module.InvestmentRecommendModule_ProvideUserListFactory;
import com.ixterio.sgj.investment.entities.ProductItem;
import com.ixterio.sgj.investment.mvp.contract.InvestmentRecommendContract;
import com.ixterio.sgj.investment.mvp.model.InvestmentRecommendModel;
import com.ixterio.sgj.investment.mvp.model.InvestmentRecommendModel_Factory;
import com.ixterio.sgj.investment.mvp.presenter.InvestmentRecommendPresenter;
import com.ixterio.sgj.investment.mvp.presenter.InvestmentRecommendPresenter_Factory;
import com.ixterio.sgj.investment.mvp.ui.fragment.InvestRecommendFragment;
import com.ixterio.sgj.investment.mvp.ui.fragment.InvestRecommendFragment_MembersInjector;
import com.ixterio.sgj.libbese.base.BaseLazyFragment_MembersInjector;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Component that supplies InvestRecommendFragment's presenter, layout manager, refresh header and
 * product list. Module-level bindings are wrapped in DoubleCheck, so the fragment and the presenter
 * share one product list per component instance. The AppComponent bindings are not wrapped.
 */
@SuppressWarnings("unchecked")
public final class DaggerInvestmentRecommendComponent implements InvestmentRecommendComponent {
  /**
   * These three adapters read the AppComponent on every get(), so the model factory gets whatever
   * the AppComponent returns when the model is first built.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Cached, and the contract-typed binding below is built from it, so the module method receives
   * this single model instance.
   */
  private Provider<InvestmentRecommendModel> investmentRecommendModelProvider;

  private Provider<InvestmentRecommendContract.Model> investRecommendModelContractProvider;

  private Provider<InvestmentRecommendContract.View> investRecommendViewProvider;

  private Provider<List<ProductItem>> userListProvider;

  private Provider<InvestmentRecommendPresenter> investmentRecommendPresenterProvider;

  private Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  private Provider<RefreshHeader> refreshHeaderProvider;

  /**
   * Only Builder.build calls this, after both inputs have passed its null checks, so initialize
   * can read them without further checks.
   */
  private DaggerInvestmentRecommendComponent(Builder builder) {

    initialize(builder);
  }

  /**
   * Entry point: chain investmentRecommendModule(...) and appComponent(...) in either order, then
   * call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before it is passed to a later factory.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(
            builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(
            builder.appComponent);

    // Uses the three AppComponent providers assigned just above; if this moved before them, the
    // factory would be handed null fields.
    this.investmentRecommendModelProvider =
        DoubleCheck.provider(
            InvestmentRecommendModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    this.investRecommendModelContractProvider =
        DoubleCheck.provider(
            InvestmentRecommendModule_ProvideInvestRecommendModelFactory.create(
                builder.investmentRecommendModule, investmentRecommendModelProvider));

    this.investRecommendViewProvider =
        DoubleCheck.provider(
            InvestmentRecommendModule_ProvideInvestRecommendViewFactory.create(builder.investmentRecommendModule));

    // Cached, so the list the presenter refills is the one the fragment's adapter shows.
    this.userListProvider =
        DoubleCheck.provider(
            InvestmentRecommendModule_ProvideUserListFactory.create(builder.investmentRecommendModule));

    // Needs the model, view and list providers to be set already. Cached, so repeated inject calls
    // on this component give every fragment the same presenter.
    this.investmentRecommendPresenterProvider =
        DoubleCheck.provider(
            InvestmentRecommendPresenter_Factory.create(
                investRecommendModelContractProvider, investRecommendViewProvider, userListProvider));

    this.layoutManagerProvider =
        DoubleCheck.provider(
            InvestmentRecommendModule_ProvideLayoutManagerFactory.create(builder.investmentRecommendModule));

    this.refreshHeaderProvider =
        DoubleCheck.provider(
            InvestmentRecommendModule_ProvideRefreshHeaderFactory.create(builder.investmentRecommendModule));
  }

  /**
   * Entry from the component interface; the helper's return value is not needed here.
   */
  @Override
  public void inject(InvestRecommendFragment detailGoldFragment) {
    injectInvestRecommendFragment(detailGoldFragment);
  }

  /**
   * Fills four fields in turn, each from a cached provider. mPresenter is declared in
   * BaseLazyFragment, so its injector comes from that class. Example: injecting two fragments with
   * one component gives both the same presenter and the same list, while a new component gives new
   * ones.
   */
  private InvestRecommendFragment injectInvestRecommendFragment(InvestRecommendFragment instance) {
    BaseLazyFragment_MembersInjector.injectMPresenter(instance, investmentRecommendPresenterProvider.get());
    InvestRecommendFragment_MembersInjector.injectLayoutManager(instance, layoutManagerProvider.get());
    InvestRecommendFragment_MembersInjector.injectRefreshHeader(instance, refreshHeaderProvider.get());
    InvestRecommendFragment_MembersInjector.injectProducts(instance, userListProvider.get());
    return instance;
  }

  /**
   * Setters pass through Preconditions.checkNotNull, so a null argument throws
   * NullPointerException at once rather than at build(); calling a setter twice keeps the later
   * value.
   */
  public static final class Builder {
    private InvestmentRecommendModule investmentRecommendModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both parts are required, and a missing one throws IllegalStateException naming its type.
     */
    public InvestmentRecommendComponent build() {
      // The module is checked first, so when neither part was set the message names
      // InvestmentRecommendModule.
      if (investmentRecommendModule == null) {
        throw new IllegalStateException(InvestmentRecommendModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInvestmentRecommendComponent(this);
    }

    public Builder investmentRecommendModule(InvestmentRecommendModule investmentRecommendModule) {
      this.investmentRecommendModule = Preconditions.checkNotNull(investmentRecommendModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider. A null return throws
   * NullPointerException with the message below when get() is called, not when the component is
   * built.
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
   * Same pattern for AppComponent.gson(); the null check runs on each get().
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
   * Same pattern for AppComponent.application().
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

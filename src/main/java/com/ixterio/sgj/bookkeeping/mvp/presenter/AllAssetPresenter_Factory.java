/*
 * Creates AllAssetPresenter from ten javax.inject providers: six supply the constructor arguments,
 * and the four models are then set on the new instance through AllAssetPresenter_MembersInjector.
 * That order matters because the presenter's model fields stay null until createInstance finishes,
 * so the constructor cannot use them. Each get call builds a new presenter and asks every provider
 * again; any reuse across calls depends on whoever holds this factory.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.bookkeeping.mvp.contract.AllAssetContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAccountListModel;
import com.ixterio.sgj.bookkeeping.mvp.model.BkFinancialAccountListModel;
import com.ixterio.sgj.bookkeeping.mvp.model.BkInvestmentAccountListModel;
import com.ixterio.sgj.bookkeeping.mvp.model.IncomeAndExpenseModel;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds only providers, never a presenter, so the factory itself keeps no per-screen state.
 */
public final class AllAssetPresenter_Factory implements Factory<AllAssetPresenter> {
  private final Provider<AllAssetContract.Model> modelProvider;

  private final Provider<AllAssetContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<IncomeAndExpenseModel> incomeAndExpenseModelProvider;

  private final Provider<BkAccountListModel> accountListModelProvider;

  private final Provider<BkFinancialAccountListModel> financialAccountListModelProvider;

  private final Provider<BkInvestmentAccountListModel> investmentAccountListModelProvider;

  /**
   * Providers are stored as given; none is called until get, so building the factory creates no
   * dependency.
   */
  public AllAssetPresenter_Factory(Provider<AllAssetContract.Model> modelProvider,
      Provider<AllAssetContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<IncomeAndExpenseModel> incomeAndExpenseModelProvider,
      Provider<BkAccountListModel> accountListModelProvider,
      Provider<BkFinancialAccountListModel> financialAccountListModelProvider,
      Provider<BkInvestmentAccountListModel> investmentAccountListModelProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.incomeAndExpenseModelProvider = incomeAndExpenseModelProvider;
    this.accountListModelProvider = accountListModelProvider;
    this.financialAccountListModelProvider = financialAccountListModelProvider;
    this.investmentAccountListModelProvider = investmentAccountListModelProvider;
  }

  @Override
  public AllAssetPresenter get() {
    return createInstance();
  }

  /**
   * Constructor arguments are resolved first, then the four fields are set in a fixed order; all
   * ten providers are queried once per call.
   */
  public AllAssetPresenter createInstance() {
    AllAssetPresenter instance = new AllAssetPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    AllAssetPresenter_MembersInjector.injectIncomeAndExpenseModel(instance, incomeAndExpenseModelProvider.get());
    AllAssetPresenter_MembersInjector.injectAccountListModel(instance, accountListModelProvider.get());
    AllAssetPresenter_MembersInjector.injectFinancialAccountListModel(instance, financialAccountListModelProvider.get());
    AllAssetPresenter_MembersInjector.injectInvestmentAccountListModel(instance, investmentAccountListModelProvider.get());
    return instance;
  }

  /**
   * Static helper equivalent to calling the constructor with the same ten providers in the same
   * order.
   */
  public static Factory<AllAssetPresenter> newInstance(
      Provider<AllAssetContract.Model> modelProvider,
      Provider<AllAssetContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<IncomeAndExpenseModel> incomeAndExpenseModelProvider,
      Provider<BkAccountListModel> accountListModelProvider,
      Provider<BkFinancialAccountListModel> financialAccountListModelProvider,
      Provider<BkInvestmentAccountListModel> investmentAccountListModelProvider) {
    return new AllAssetPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, incomeAndExpenseModelProvider, accountListModelProvider, financialAccountListModelProvider, investmentAccountListModelProvider);
  }
}

/*
 * Builds BkMainPresenter for Dagger. It stores one Provider per dependency. Each get() calls the
 * constructor with six provided values, then sets the four model fields through
 * BkMainPresenter_MembersInjector. Every get() pulls a value from every provider, so whether
 * instances are shared depends on how those providers are scoped. The static create method only
 * wraps the ten providers in a new factory.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkMainContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAccountListModel;
import com.ixterio.sgj.bookkeeping.mvp.model.BkFinancialAccountListModel;
import com.ixterio.sgj.bookkeeping.mvp.model.BkInvestmentAccountListModel;
import com.ixterio.sgj.bookkeeping.mvp.model.IncomeAndExpenseModel;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BkMainPresenter_Factory implements Factory<BkMainPresenter> {
  /**
   * The first six providers feed the constructor, in the order of its parameters.
   */
  private final Provider<BkMainContract.Model> modelProvider;

  private final Provider<BkMainContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * These four providers feed field injection after construction, not the constructor.
   */
  private final Provider<IncomeAndExpenseModel> incomeExpenseModelProvider;

  private final Provider<BkAccountListModel> accountListModelProvider;

  private final Provider<BkFinancialAccountListModel> financialAccountListModelProvider;

  private final Provider<BkInvestmentAccountListModel> investmentAccountListModelProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public BkMainPresenter_Factory(
      Provider<BkMainContract.Model> modelProvider,
      Provider<BkMainContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<IncomeAndExpenseModel> incomeExpenseModelProvider,
      Provider<BkAccountListModel> accountListModelProvider,
      Provider<BkFinancialAccountListModel> financialAccountListModelProvider,
      Provider<BkInvestmentAccountListModel> investmentAccountListModelProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.incomeExpenseModelProvider = incomeExpenseModelProvider;
    this.accountListModelProvider = accountListModelProvider;
    this.financialAccountListModelProvider = financialAccountListModelProvider;
    this.investmentAccountListModelProvider = investmentAccountListModelProvider;
  }

  @Override
  public BkMainPresenter get() {
    // The constructor runs first, because the fields below can only be set on an existing
    // instance.
    BkMainPresenter instance =
        new BkMainPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get());
    // Field injection must finish before the presenter is returned, because every load method
    // reads these models. A presenter built by calling its constructor directly would keep them
    // null.
    BkMainPresenter_MembersInjector.injectIncomeExpenseModel(
        instance, incomeExpenseModelProvider.get());
    BkMainPresenter_MembersInjector.injectAccountListModel(instance, accountListModelProvider.get());
    BkMainPresenter_MembersInjector.injectFinancialAccountListModel(
        instance, financialAccountListModelProvider.get());
    BkMainPresenter_MembersInjector.injectInvestmentAccountListModel(
        instance, investmentAccountListModelProvider.get());
    // The returned presenter is fully wired: constructor dependencies and all four injected models
    // are set.
    return instance;
  }

  /**
   * Static entry point that returns the same factory the public constructor would build from these
   * providers.
   */
  public static Factory<BkMainPresenter> create(
      Provider<BkMainContract.Model> modelProvider,
      Provider<BkMainContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<IncomeAndExpenseModel> incomeExpenseModelProvider,
      Provider<BkAccountListModel> accountListModelProvider,
      Provider<BkFinancialAccountListModel> financialAccountListModelProvider,
      Provider<BkInvestmentAccountListModel> investmentAccountListModelProvider) {
    return new BkMainPresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        incomeExpenseModelProvider,
        accountListModelProvider,
        financialAccountListModelProvider,
        investmentAccountListModelProvider);
  }
}

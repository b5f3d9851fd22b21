/*
 * Dagger factory for BkFirstLevelSubjectListPresenter that combines constructor injection with
 * field injection. get() builds the presenter from six constructor providers, then fills its three
 * list-model fields through BkFirstLevelSubjectListPresenter_MembersInjector before returning it.
 * Each get() resolves every provider again and returns a new instance. The static create method
 * wraps all nine providers in a new factory.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkFirstLevelSubjectListContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAccountListModel;
import com.ixterio.sgj.bookkeeping.mvp.model.BkFinancialAccountListModel;
import com.ixterio.sgj.bookkeeping.mvp.model.BkInvestmentAccountListModel;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BkFirstLevelSubjectListPresenter_Factory implements Factory<BkFirstLevelSubjectListPresenter> {
  private final Provider<BkFirstLevelSubjectListContract.Model> modelProvider;

  private final Provider<BkFirstLevelSubjectListContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * These three providers feed the field-injected models. They are kept apart from the constructor
   * providers because they are applied only after the instance exists.
   */
  private final Provider<BkAccountListModel> accountListModelProvider;

  private final Provider<BkFinancialAccountListModel> financialAccountListModelProvider;

  private final Provider<BkInvestmentAccountListModel> investmentAccountListModelProvider;

  /**
   * Only stores the nine providers; nothing is resolved until get() is called.
   */
  public BkFirstLevelSubjectListPresenter_Factory(
      Provider<BkFirstLevelSubjectListContract.Model> modelProvider,
      Provider<BkFirstLevelSubjectListContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<BkAccountListModel> accountListModelProvider,
      Provider<BkFinancialAccountListModel> financialAccountListModelProvider,
      Provider<BkInvestmentAccountListModel> investmentAccountListModelProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.accountListModelProvider = accountListModelProvider;
    this.financialAccountListModelProvider = financialAccountListModelProvider;
    this.investmentAccountListModelProvider = investmentAccountListModelProvider;
  }

  /**
   * The constructor runs before any field is set, so during construction the three models are
   * null. All three injector calls must finish before the instance is returned; otherwise
   * buildFirstLevelAccounts would run against null models.
   */
  @Override
  public BkFirstLevelSubjectListPresenter get() {
    BkFirstLevelSubjectListPresenter instance = new BkFirstLevelSubjectListPresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
    // Each injector call resolves its provider and writes that value directly into one
    // package-visible field of the new presenter.
    BkFirstLevelSubjectListPresenter_MembersInjector.injectAccountListModel(instance, accountListModelProvider.get());
    BkFirstLevelSubjectListPresenter_MembersInjector.injectFinancialAccountListModel(instance, financialAccountListModelProvider.get());
    BkFirstLevelSubjectListPresenter_MembersInjector.injectInvestmentAccountListModel(instance, investmentAccountListModelProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor. It passes the nine providers in the same order the
   * constructor declares them.
   */
  public static Factory<BkFirstLevelSubjectListPresenter> create(
      Provider<BkFirstLevelSubjectListContract.Model> modelProvider,
      Provider<BkFirstLevelSubjectListContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<BkAccountListModel> accountListModelProvider,
      Provider<BkFinancialAccountListModel> financialAccountListModelProvider,
      Provider<BkInvestmentAccountListModel> investmentAccountListModelProvider) {
    return new BkFirstLevelSubjectListPresenter_Factory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, accountListModelProvider, financialAccountListModelProvider, investmentAccountListModelProvider);
  }
}

/*
 * A Dagger factory for InvestmentRecommendPresenter that holds providers for the contract model,
 * the contract view and the product list. Each get call reads all three once and builds a new
 * presenter, so whether the list is shared depends on the list provider.
 */
package com.ixterio.sgj.investment.mvp.presenter;

import com.ixterio.sgj.investment.entities.ProductItem;
import com.ixterio.sgj.investment.mvp.contract.InvestmentRecommendContract;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class InvestmentRecommendPresenter_Factory implements Factory<InvestmentRecommendPresenter> {
  private final Provider<InvestmentRecommendContract.Model> modelProvider;

  private final Provider<InvestmentRecommendContract.View> viewProvider;

  private final Provider<List<ProductItem>> itemsProvider;

  public InvestmentRecommendPresenter_Factory(
      Provider<InvestmentRecommendContract.Model> modelProvider,
      Provider<InvestmentRecommendContract.View> viewProvider,
      Provider<List<ProductItem>> itemsProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.itemsProvider = itemsProvider;
  }

  /**
   * The providers are read in the order of the constructor's parameters: model, view, then items.
   */
  @Override
  public InvestmentRecommendPresenter get() {
    return new InvestmentRecommendPresenter(
        modelProvider.get(), viewProvider.get(), itemsProvider.get());
  }

  /**
   * A static alternative to the constructor that returns the same factory typed as Factory.
   */
  public static Factory<InvestmentRecommendPresenter> create(
      Provider<InvestmentRecommendContract.Model> modelProvider,
      Provider<InvestmentRecommendContract.View> viewProvider,
      Provider<List<ProductItem>> itemsProvider) {
    return new InvestmentRecommendPresenter_Factory(modelProvider, viewProvider, itemsProvider);
  }
}

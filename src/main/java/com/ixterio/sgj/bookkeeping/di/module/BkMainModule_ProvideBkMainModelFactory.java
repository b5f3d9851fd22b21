/*
 * Adapts BkMainModule.provideModel to the Factory interface. Each get() takes a BkMainModel from
 * modelProvider and returns the module's result after a null check.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkMainContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkMainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies BkMainContract.Model by passing a BkMainModel from modelProvider through
 * BkMainModule.provideModel.
 */
public final class BkMainModule_ProvideBkMainModelFactory implements Factory<BkMainContract.Model> {
  private final BkMainModule module;

  private final Provider<BkMainModel> modelProvider;

  public BkMainModule_ProvideBkMainModelFactory(BkMainModule module, Provider<BkMainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * No caching here; each call asks the provider again. A null result throws a
   * NullPointerException with the message shown.
   */
  @Override
  public BkMainContract.Model get() {
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, with no checks.
   */
  public static Factory<BkMainContract.Model> create(BkMainModule module, Provider<BkMainModel> modelProvider) {
    return new BkMainModule_ProvideBkMainModelFactory(module, modelProvider);
  }
}

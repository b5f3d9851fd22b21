/*
 * Adapts BkRecoveryModule.provideModel to the Factory interface. Each get() takes a
 * BkRecoveryModel from modelProvider, runs it through the module and checks it is not null.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkRecoveryContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkRecoveryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies BkRecoveryContract.Model by passing a BkRecoveryModel from modelProvider through
 * BkRecoveryModule.provideModel.
 */
public final class BkRecoveryModule_ProvideBkRecoveryModelFactory implements Factory<BkRecoveryContract.Model> {
  private final BkRecoveryModule module;

  private final Provider<BkRecoveryModel> modelProvider;

  public BkRecoveryModule_ProvideBkRecoveryModelFactory(BkRecoveryModule module, Provider<BkRecoveryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Holds no instance between calls; sharing depends on the provider. A null result throws a
   * NullPointerException with the message shown.
   */
  @Override
  public BkRecoveryContract.Model get() {
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, with no argument checks.
   */
  public static Factory<BkRecoveryContract.Model> create(BkRecoveryModule module, Provider<BkRecoveryModel> modelProvider) {
    return new BkRecoveryModule_ProvideBkRecoveryModelFactory(module, modelProvider);
  }
}

/*
 * Supplies the cooperation transition Model: each get fetches a BkCooperationTransitionModel from
 * modelProvider, passes it through BkCooperationTransitionModule.provideModel, which returns it
 * unchanged, and rejects a null result.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkCooperationTransitionContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkCooperationTransitionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BkCooperationTransitionModule_ProvideBkCooperationTransitionModelFactory implements Factory {
  private final BkCooperationTransitionModule module;

  /**
   * Asked once per get call; whether the same model comes back each time is up to this provider.
   */
  private final Provider<BkCooperationTransitionModel> modelProvider;

  public BkCooperationTransitionModule_ProvideBkCooperationTransitionModelFactory(
      BkCooperationTransitionModule module,
      Provider<BkCooperationTransitionModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Object get() {
    return provideBkCooperationTransitionModel();
  }

  public BkCooperationTransitionContract.Model provideBkCooperationTransitionModel() {
    // modelProvider.get is evaluated first as the argument, then the module method; a null from
    // the module throws NullPointerException with the message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BkCooperationTransitionContract.Model> create(
      BkCooperationTransitionModule module,
      Provider<BkCooperationTransitionModel> modelProvider) {
    return new BkCooperationTransitionModule_ProvideBkCooperationTransitionModelFactory(module, modelProvider);
  }
}

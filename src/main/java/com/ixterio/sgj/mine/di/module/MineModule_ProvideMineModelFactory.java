/*
 * Adapts MineModule.provideModel to Dagger's Factory interface. Each get() asks modelProvider for
 * a MineModel and passes it through the module. A null result is rejected with a
 * NullPointerException that carries the shown message.
 */
package com.ixterio.sgj.mine.di.module;

import com.ixterio.sgj.mine.mvp.contract.MineContract;
import com.ixterio.sgj.mine.mvp.model.MineModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineModule_ProvideMineModelFactory implements Factory {
  private final MineModule module;

  /**
   * Supplies the MineModel argument and is queried on every call, because this factory stores no
   * result of its own.
   */
  private final Provider<MineModel> modelProvider;

  public MineModule_ProvideMineModelFactory(MineModule module, Provider<MineModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Object get() {
    return provideModel();
  }

  public MineContract.Model provideModel() {
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineContract.Model> create(MineModule module, Provider<MineModel> modelProvider) {
    return new MineModule_ProvideMineModelFactory(module, modelProvider);
  }
}

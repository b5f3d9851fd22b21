/*
 * Adapts ModifyPhoneModule.provideModel to Dagger's Factory interface. Each get() pulls a
 * ModifyPhoneModel from modelProvider and returns it through the module as the contract's model
 * type. If that result is null, it throws NullPointerException with the shown message.
 */
package com.ixterio.sgj.mine.di.module;

import com.ixterio.sgj.mine.mvp.contract.ModifyPhoneContract;
import com.ixterio.sgj.mine.mvp.model.ModifyPhoneModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModifyPhoneModule_MModifyPhoneModelFactory implements Factory {
  private final ModifyPhoneModule module;

  /**
   * Called again on every provideModel call, so repeated get() calls return whatever this provider
   * yields, and any reuse depends on it rather than on the factory.
   */
  private final Provider<ModifyPhoneModel> modelProvider;

  public ModifyPhoneModule_MModifyPhoneModelFactory(ModifyPhoneModule module, Provider<ModifyPhoneModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Object get() {
    return provideModel();
  }

  public ModifyPhoneContract.ModifyPhoneModel provideModel() {
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ModifyPhoneContract.ModifyPhoneModel> create(ModifyPhoneModule module, Provider<ModifyPhoneModel> modelProvider) {
    return new ModifyPhoneModule_MModifyPhoneModelFactory(module, modelProvider);
  }
}

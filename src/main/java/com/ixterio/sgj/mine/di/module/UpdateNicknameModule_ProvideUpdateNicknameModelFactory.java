/*
 * Adapts UpdateNicknameModule.provideModel to Dagger's Factory interface. Each get() asks
 * modelProvider for an UpdateNicknameModel, passes it through the module and returns it typed as
 * the contract's Model. A null outcome raises NullPointerException with the shown message.
 */
package com.ixterio.sgj.mine.di.module;

import com.ixterio.sgj.mine.mvp.contract.UpdateNicknameContract;
import com.ixterio.sgj.mine.mvp.model.UpdateNicknameModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdateNicknameModule_ProvideUpdateNicknameModelFactory implements Factory {
  private final UpdateNicknameModule module;

  /**
   * Source of the concrete model, consulted once per provideModel call, because the factory keeps
   * no copy between calls.
   */
  private final Provider<UpdateNicknameModel> modelProvider;

  public UpdateNicknameModule_ProvideUpdateNicknameModelFactory(UpdateNicknameModule module, Provider<UpdateNicknameModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Object get() {
    return provideModel();
  }

  public UpdateNicknameContract.Model provideModel() {
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdateNicknameContract.Model> create(UpdateNicknameModule module, Provider<UpdateNicknameModel> modelProvider) {
    return new UpdateNicknameModule_ProvideUpdateNicknameModelFactory(module, modelProvider);
  }
}

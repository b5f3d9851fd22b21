/*
 * Supplies the change-password model contract to Dagger: each get call pulls a ChangePwdModel from
 * the injected provider, passes it through the module's provideChangePwdModel method and returns
 * the result typed as ChangePwdContract.Model. A null result is rejected, and create is a static
 * shortcut for the constructor.
 */
package com.ixterio.sgj.mine.di.module;

import com.ixterio.sgj.mine.mvp.contract.ChangePwdContract;
import com.ixterio.sgj.mine.mvp.model.ChangePwdModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePwdModule_ProvideChangePwdModelFactory implements Factory<ChangePwdContract.Model> {
  private final ChangePwdModule module;

  private final Provider<ChangePwdModel> modelProvider;

  public ChangePwdModule_ProvideChangePwdModelFactory(
      ChangePwdModule module, Provider<ChangePwdModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChangePwdContract.Model get() {
    // The provider is asked for its value on every get call, before the module method runs. A null
    // from the module throws NullPointerException with the message below instead of reaching the
    // caller.
    return Preconditions.checkNotNull(
        module.provideChangePwdModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChangePwdContract.Model> create(
      ChangePwdModule module, Provider<ChangePwdModel> modelProvider) {
    return new ChangePwdModule_ProvideChangePwdModelFactory(module, modelProvider);
  }
}

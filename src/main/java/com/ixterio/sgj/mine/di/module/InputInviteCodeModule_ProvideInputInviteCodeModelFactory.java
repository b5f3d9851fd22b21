/*
 * Produces the invite-code model contract. Each get pulls an InputInviteCodeModel from the
 * provider, passes it to the module's provideModel and checks the result for null. Because
 * provideModel returns its argument, the object delivered is the provider's own.
 */
package com.ixterio.sgj.mine.di.module;

import com.ixterio.sgj.mine.mvp.contract.InputInviteCodeContract;
import com.ixterio.sgj.mine.mvp.model.InputInviteCodeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InputInviteCodeModule_ProvideInputInviteCodeModelFactory implements Factory<InputInviteCodeContract.Model> {
  private final InputInviteCodeModule module;

  /**
   * Supplies the concrete model; a null from it is the only way the check in get can fail.
   */
  private final Provider<InputInviteCodeModel> modelProvider;

  public InputInviteCodeModule_ProvideInputInviteCodeModelFactory(InputInviteCodeModule module, Provider<InputInviteCodeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public InputInviteCodeContract.Model get() {
    // The order is provider first, then the module, so building the model happens before the
    // module sees it.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut that only calls the constructor with the same two arguments.
   */
  public static Factory<InputInviteCodeContract.Model> create(
      InputInviteCodeModule module, Provider<InputInviteCodeModel> modelProvider) {
    return new InputInviteCodeModule_ProvideInputInviteCodeModelFactory(module, modelProvider);
  }
}

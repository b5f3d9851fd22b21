/*
 * Dagger Factory for the AccountSafeContract.Model binding: it fetches an AccountSafeModel from
 * modelProvider, routes it through AccountSafeModule.provideAccountSafeModel, and refuses a null
 * result.
 */
package com.ixterio.sgj.mine.di.module;

import com.ixterio.sgj.mine.mvp.contract.AccountSafeContract;
import com.ixterio.sgj.mine.mvp.model.AccountSafeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountSafeModule_ProvideAccountSafeModelFactory implements Factory {
  private final AccountSafeModule module;

  private final Provider<AccountSafeModel> modelProvider;

  public AccountSafeModule_ProvideAccountSafeModelFactory(AccountSafeModule module, Provider<AccountSafeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Object get() {
    // Raw Factory override, so callers get an Object; the typed value comes from
    // provideAccountSafeModel().
    return provideAccountSafeModel();
  }

  /**
   * Calls modelProvider.get() on every invocation and keeps no cached instance here; a null from
   * the module throws NullPointerException carrying the message below.
   */
  public AccountSafeContract.Model provideAccountSafeModel() {
    return Preconditions.checkNotNull(
        module.provideAccountSafeModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountSafeContract.Model> create(AccountSafeModule module, Provider<AccountSafeModel> modelProvider) {
    return new AccountSafeModule_ProvideAccountSafeModelFactory(module, modelProvider);
  }
}

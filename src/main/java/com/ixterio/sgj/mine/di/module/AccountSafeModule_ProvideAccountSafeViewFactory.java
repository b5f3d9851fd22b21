/*
 * Dagger Factory that returns the AccountSafeContract.View held by an AccountSafeModule, via its
 * provideView method.
 */
package com.ixterio.sgj.mine.di.module;

import com.ixterio.sgj.mine.mvp.contract.AccountSafeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountSafeModule_ProvideAccountSafeViewFactory implements Factory {
  private final AccountSafeModule module;

  public AccountSafeModule_ProvideAccountSafeViewFactory(AccountSafeModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideAccountSafeView();
  }

  /**
   * Returns the same view object the module was constructed with; if that was null, checkNotNull
   * throws NullPointerException with the message below.
   */
  public AccountSafeContract.View provideAccountSafeView() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountSafeContract.View> create(AccountSafeModule module) {
    return new AccountSafeModule_ProvideAccountSafeViewFactory(module);
  }
}

/*
 * Resolves the old-login view by calling the module's provideView on each get. It holds only the
 * module reference.
 */
package com.ixterio.sgj.mine.di.module;

import com.ixterio.sgj.mine.mvp.contract.LoginOldContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginOldModule_ProvideLoginOldViewFactory implements Factory<LoginOldContract.View> {
  private final LoginOldModule module;

  public LoginOldModule_ProvideLoginOldViewFactory(LoginOldModule module) {
    this.module = module;
  }

  @Override
  public LoginOldContract.View get() {
    // The module hands back its constructor argument, so a null view given there throws
    // NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginOldContract.View> create(LoginOldModule module) {
    return new LoginOldModule_ProvideLoginOldViewFactory(module);
  }
}

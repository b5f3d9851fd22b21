/*
 * Resolves the new-login view by calling the module's provideView on each get. It keeps nothing
 * but the module reference.
 */
package com.ixterio.sgj.mine.di.module;

import com.ixterio.sgj.mine.mvp.contract.LoginNewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginNewModule_ProvideLoginNewViewFactory implements Factory<LoginNewContract.View> {
  private final LoginNewModule module;

  public LoginNewModule_ProvideLoginNewViewFactory(LoginNewModule module) {
    this.module = module;
  }

  @Override
  public LoginNewContract.View get() {
    // Because the module returns its constructor argument, a null view passed in there fails here
    // with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginNewContract.View> create(LoginNewModule module) {
    return new LoginNewModule_ProvideLoginNewViewFactory(module);
  }
}

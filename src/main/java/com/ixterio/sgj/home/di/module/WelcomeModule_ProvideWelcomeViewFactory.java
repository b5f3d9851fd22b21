/*
 * Dagger factory that returns the welcome view stored in WelcomeModule on every get. A null view,
 * from a module built with null, fails in checkNotNull with a NullPointerException before it
 * reaches any injected class.
 */
package com.ixterio.sgj.home.di.module;

import com.ixterio.sgj.home.mvp.contract.WelcomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WelcomeModule_ProvideWelcomeViewFactory implements Factory<WelcomeContract.View> {
  private final WelcomeModule module;

  public WelcomeModule_ProvideWelcomeViewFactory(WelcomeModule module) {
    this.module = module;
  }

  @Override
  public WelcomeContract.View get() {
    return provideWelcomeView();
  }

  public static Factory<WelcomeContract.View> create(WelcomeModule module) {
    return new WelcomeModule_ProvideWelcomeViewFactory(module);
  }

  public WelcomeContract.View provideWelcomeView() {
    return Preconditions.checkNotNull(
        module.provideWelcomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory that fetches the Intent from WelcomeModule on each get.
 * Preconditions.checkNotNull turns a null Intent into a NullPointerException with the
 * non-@Nullable message rather than injecting null.
 */
package com.ixterio.sgj.home.di.module;

import android.content.Intent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WelcomeModule_ProvideIntentFactory implements Factory<Intent> {
  private final WelcomeModule module;

  public WelcomeModule_ProvideIntentFactory(WelcomeModule module) {
    this.module = module;
  }

  @Override
  public Intent get() {
    return provideIntent();
  }

  public static Factory<Intent> create(WelcomeModule module) {
    return new WelcomeModule_ProvideIntentFactory(module);
  }

  public Intent provideIntent() {
    return Preconditions.checkNotNull(
        module.provideIntent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger Factory that hands out the BindAccountContract.View stored in a BindAccountModule, read
 * through provideView.
 */
package com.ixterio.sgj.mine.di.module;

import com.ixterio.sgj.mine.mvp.contract.BindAccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindAccountModule_BindAccountViewFactory implements Factory {
  private final BindAccountModule module;

  public BindAccountModule_BindAccountViewFactory(BindAccountModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return bindAccountView();
  }

  /**
   * Returns the very view given to the module's constructor; a null view there makes this throw
   * NullPointerException rather than return null.
   */
  public BindAccountContract.View bindAccountView() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BindAccountContract.View> create(BindAccountModule module) {
    return new BindAccountModule_BindAccountViewFactory(module);
  }
}

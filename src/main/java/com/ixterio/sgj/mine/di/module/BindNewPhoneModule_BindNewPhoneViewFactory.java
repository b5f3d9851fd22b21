/*
 * Dagger Factory that supplies the BindNewPhoneContract.View held by a BindNewPhoneModule, read
 * through provideView.
 */
package com.ixterio.sgj.mine.di.module;

import com.ixterio.sgj.mine.mvp.contract.BindNewPhoneContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindNewPhoneModule_BindNewPhoneViewFactory implements Factory {
  private final BindNewPhoneModule module;

  public BindNewPhoneModule_BindNewPhoneViewFactory(BindNewPhoneModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return bindNewPhoneView();
  }

  /**
   * Returns the view given to the module's constructor; if that view was null, checkNotNull throws
   * NullPointerException instead of returning it.
   */
  public BindNewPhoneContract.View bindNewPhoneView() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BindNewPhoneContract.View> create(BindNewPhoneModule module) {
    return new BindNewPhoneModule_BindNewPhoneViewFactory(module);
  }
}

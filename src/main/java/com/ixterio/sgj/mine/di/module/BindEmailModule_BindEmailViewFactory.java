/*
 * Dagger Factory that supplies the BindEmailContract.View held by a BindEmailModule through its
 * provideView method.
 */
package com.ixterio.sgj.mine.di.module;

import com.ixterio.sgj.mine.mvp.contract.BindEmailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindEmailModule_BindEmailViewFactory implements Factory {
  private final BindEmailModule module;

  public BindEmailModule_BindEmailViewFactory(BindEmailModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return bindEmailView();
  }

  /**
   * Hands back the view given to the module's constructor; a null view there leads to
   * NullPointerException here.
   */
  public BindEmailContract.View bindEmailView() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BindEmailContract.View> create(BindEmailModule module) {
    return new BindEmailModule_BindEmailViewFactory(module);
  }
}

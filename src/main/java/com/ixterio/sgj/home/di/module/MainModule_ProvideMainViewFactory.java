/*
 * Dagger factory that returns the view held by MainModule on each get. A NullPointerException from
 * checkNotNull replaces a null view, which happens when the module was constructed with null.
 */
package com.ixterio.sgj.home.di.module;

import com.ixterio.sgj.home.mvp.contract.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideMainViewFactory implements Factory<MainContract.View> {
  private final MainModule module;

  public MainModule_ProvideMainViewFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public MainContract.View get() {
    return provideMainView();
  }

  public static Factory<MainContract.View> create(MainModule module) {
    return new MainModule_ProvideMainViewFactory(module);
  }

  public MainContract.View provideMainView() {
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

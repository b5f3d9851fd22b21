/*
 * Adapts WxLoginModule.provideView to Dagger's Factory interface. Each get() returns the view
 * stored in the module and throws NullPointerException with the shown message if the module was
 * constructed with a null view.
 */
package com.ixterio.sgj.mine.di.module;

import com.ixterio.sgj.mine.mvp.contract.WxLoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WxLoginModule_ProvideWxLoginViewFactory implements Factory {
  private final WxLoginModule module;

  public WxLoginModule_ProvideWxLoginViewFactory(WxLoginModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideView();
  }

  public WxLoginContract.WxLoginView provideView() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WxLoginContract.WxLoginView> create(WxLoginModule module) {
    return new WxLoginModule_ProvideWxLoginViewFactory(module);
  }
}

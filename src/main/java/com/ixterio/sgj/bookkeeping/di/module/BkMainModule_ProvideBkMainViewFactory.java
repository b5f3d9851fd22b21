/*
 * Makes BkMainModule.provideView available as a Factory that returns the module's View.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkMainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the same View object handed to the BkMainModule constructor.
 */
public final class BkMainModule_ProvideBkMainViewFactory implements Factory<BkMainContract.View> {
  private final BkMainModule module;

  public BkMainModule_ProvideBkMainViewFactory(BkMainModule module) {
    this.module = module;
  }

  /**
   * Calls the module each time. A null view throws a NullPointerException with the message shown.
   */
  @Override
  public BkMainContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BkMainContract.View> create(BkMainModule module) {
    return new BkMainModule_ProvideBkMainViewFactory(module);
  }
}

/*
 * Turns BkMainFragmentV1Module.provideView into a Factory that returns the module's View on each
 * get().
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkMainFragmentV1Contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the same View object handed to the BkMainFragmentV1Module constructor.
 */
public final class BkMainFragmentV1Module_ProvideBkMainFragmentV1ViewFactory implements Factory<BkMainFragmentV1Contract.View> {
  private final BkMainFragmentV1Module module;

  public BkMainFragmentV1Module_ProvideBkMainFragmentV1ViewFactory(BkMainFragmentV1Module module) {
    this.module = module;
  }

  /**
   * Calls the module every time. A null view makes checkNotNull throw a NullPointerException with
   * the message shown.
   */
  @Override
  public BkMainFragmentV1Contract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BkMainFragmentV1Contract.View> create(BkMainFragmentV1Module module) {
    return new BkMainFragmentV1Module_ProvideBkMainFragmentV1ViewFactory(module);
  }
}

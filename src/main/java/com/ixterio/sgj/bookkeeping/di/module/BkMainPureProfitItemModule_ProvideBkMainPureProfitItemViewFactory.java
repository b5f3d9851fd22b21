/*
 * Exposes BkMainPureProfitItemModule.provideView as a Factory that returns the module's View on
 * every get().
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkMainPureProfitItemContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the same View object handed to the BkMainPureProfitItemModule constructor.
 */
public final class BkMainPureProfitItemModule_ProvideBkMainPureProfitItemViewFactory implements Factory<BkMainPureProfitItemContract.View> {
  private final BkMainPureProfitItemModule module;

  public BkMainPureProfitItemModule_ProvideBkMainPureProfitItemViewFactory(BkMainPureProfitItemModule module) {
    this.module = module;
  }

  /**
   * Delegates to the module each call. A module holding a null view makes checkNotNull throw a
   * NullPointerException with the message shown.
   */
  @Override
  public BkMainPureProfitItemContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BkMainPureProfitItemContract.View> create(BkMainPureProfitItemModule module) {
    return new BkMainPureProfitItemModule_ProvideBkMainPureProfitItemViewFactory(module);
  }
}

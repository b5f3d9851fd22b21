/*
 * Wraps BkRecoveryModule.provideView as a Factory that returns the module's View on each get().
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkRecoveryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the same View object handed to the BkRecoveryModule constructor.
 */
public final class BkRecoveryModule_ProvideBkRecoveryViewFactory implements Factory<BkRecoveryContract.View> {
  private final BkRecoveryModule module;

  public BkRecoveryModule_ProvideBkRecoveryViewFactory(BkRecoveryModule module) {
    this.module = module;
  }

  /**
   * Forwards to the module every time. A null view throws a NullPointerException with the message
   * shown.
   */
  @Override
  public BkRecoveryContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BkRecoveryContract.View> create(BkRecoveryModule module) {
    return new BkRecoveryModule_ProvideBkRecoveryViewFactory(module);
  }
}

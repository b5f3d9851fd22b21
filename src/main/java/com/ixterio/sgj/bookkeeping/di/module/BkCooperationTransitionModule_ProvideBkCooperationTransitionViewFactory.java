/*
 * Supplies the cooperation transition View by returning the one held by
 * BkCooperationTransitionModule, so each get yields the object passed to the module's constructor.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkCooperationTransitionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BkCooperationTransitionModule_ProvideBkCooperationTransitionViewFactory implements Factory {
  private final BkCooperationTransitionModule module;

  public BkCooperationTransitionModule_ProvideBkCooperationTransitionViewFactory(
      BkCooperationTransitionModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideBkCooperationTransitionView();
  }

  public BkCooperationTransitionContract.View provideBkCooperationTransitionView() {
    // If the module was built with a null view, the first get throws NullPointerException with the
    // message.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BkCooperationTransitionContract.View> create(
      BkCooperationTransitionModule module) {
    // Builds the same factory as the public constructor, typed as a Factory of the contract View.
    return new BkCooperationTransitionModule_ProvideBkCooperationTransitionViewFactory(module);
  }
}

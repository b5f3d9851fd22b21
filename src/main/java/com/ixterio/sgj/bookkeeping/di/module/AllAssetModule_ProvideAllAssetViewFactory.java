/*
 * Supplies AllAssetContract.View by asking the module for the view it was constructed with, so the
 * module must be built with a non-null view.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.AllAssetContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllAssetModule_ProvideAllAssetViewFactory implements Factory<AllAssetContract.View> {
  private final AllAssetModule module;

  public AllAssetModule_ProvideAllAssetViewFactory(AllAssetModule module) {
    this.module = module;
  }

  @Override
  public AllAssetContract.View get() {
    // Fails fast with NullPointerException if the module's view is null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AllAssetContract.View> create(AllAssetModule module) {
    return new AllAssetModule_ProvideAllAssetViewFactory(module);
  }

}

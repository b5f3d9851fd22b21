/*
 * Adapts BkMainFragmentV1Module.provideModel to the Factory interface. Each get() takes a model
 * from modelProvider, runs it through the module and null-checks what comes back.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkMainFragmentV1Contract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkMainFragmentV1Model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies BkMainFragmentV1Contract.Model by passing a BkMainFragmentV1Model from modelProvider through
 * BkMainFragmentV1Module.provideModel.
 */
public final class BkMainFragmentV1Module_ProvideBkMainFragmentV1ModelFactory implements Factory<BkMainFragmentV1Contract.Model> {
  private final BkMainFragmentV1Module module;

  private final Provider<BkMainFragmentV1Model> modelProvider;

  public BkMainFragmentV1Module_ProvideBkMainFragmentV1ModelFactory(BkMainFragmentV1Module module, Provider<BkMainFragmentV1Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * No caching happens here; sharing depends on the provider passed in. A null from provideModel
   * throws a NullPointerException with the message shown.
   */
  @Override
  public BkMainFragmentV1Contract.Model get() {
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, with no argument checks.
   */
  public static Factory<BkMainFragmentV1Contract.Model> create(BkMainFragmentV1Module module, Provider<BkMainFragmentV1Model> modelProvider) {
    return new BkMainFragmentV1Module_ProvideBkMainFragmentV1ModelFactory(module, modelProvider);
  }
}

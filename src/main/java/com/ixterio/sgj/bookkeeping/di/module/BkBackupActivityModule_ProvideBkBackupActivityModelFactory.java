/*
 * Supplies the backup screen's Model: on each get it takes a BkBackupActivityModel from
 * modelProvider, passes it to BkBackupActivityModule.provideModel, which returns it unchanged, and
 * checks that the result is non-null.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkBackupActivityContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkBackupActivityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BkBackupActivityModule_ProvideBkBackupActivityModelFactory implements Factory {
  private final BkBackupActivityModule module;

  /**
   * Asked once per get call, so any sharing of the model comes from this provider, not from this
   * class.
   */
  private final Provider<BkBackupActivityModel> modelProvider;

  public BkBackupActivityModule_ProvideBkBackupActivityModelFactory(
      BkBackupActivityModule module, Provider<BkBackupActivityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Object get() {
    return provideBkBackupActivityModel();
  }

  public BkBackupActivityContract.Model provideBkBackupActivityModel() {
    // The provider is called first, then the module; a null model throws NullPointerException with
    // the message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BkBackupActivityContract.Model> create(
      BkBackupActivityModule module, Provider<BkBackupActivityModel> modelProvider) {
    return new BkBackupActivityModule_ProvideBkBackupActivityModelFactory(module, modelProvider);
  }
}

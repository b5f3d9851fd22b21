/*
 * Supplies the backup screen's View by returning what the BkBackupActivityModule holds, so each
 * get yields the object passed to the module's constructor.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkBackupActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BkBackupActivityModule_ProvideBkBackupActivityViewFactory implements Factory {
  private final BkBackupActivityModule module;

  public BkBackupActivityModule_ProvideBkBackupActivityViewFactory(BkBackupActivityModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideBkBackupActivityView();
  }

  public BkBackupActivityContract.View provideBkBackupActivityView() {
    // A module built with a null view makes this throw NullPointerException with the message.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BkBackupActivityContract.View> create(BkBackupActivityModule module) {
    return new BkBackupActivityModule_ProvideBkBackupActivityViewFactory(module);
  }
}

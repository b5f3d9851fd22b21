/*
 * Hands out DebtDao instances from a BkAppModule, asking the module again each time get is called.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.dao.DebtDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BkAppModule_ProvideDebtDaoFactory implements Factory {
  private final BkAppModule module;

  public BkAppModule_ProvideDebtDaoFactory(BkAppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideDebtDao();
  }

  public DebtDao provideDebtDao() {
    // A null result is never returned; checkNotNull throws NullPointerException with the message
    // instead.
    return Preconditions.checkNotNull(module.provideDebtDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DebtDao> create(BkAppModule module) {
    return new BkAppModule_ProvideDebtDaoFactory(module);
  }
}

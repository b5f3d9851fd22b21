/*
 * Hands out CreditCardDao instances from a BkAppModule; get and provideCreditCardDao both go to
 * the module on every call and keep no result of their own.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.dao.CreditCardDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BkAppModule_ProvideCreditCardDaoFactory implements Factory {
  private final BkAppModule module;

  public BkAppModule_ProvideCreditCardDaoFactory(BkAppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideCreditCardDao();
  }

  public CreditCardDao provideCreditCardDao() {
    // A null from module.provideCreditCardDao stops here with a NullPointerException carrying the
    // message.
    return Preconditions.checkNotNull(module.provideCreditCardDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreditCardDao> create(BkAppModule module) {
    return new BkAppModule_ProvideCreditCardDaoFactory(module);
  }
}

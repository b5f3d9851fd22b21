/*
 * Hands out AccountSubjectDao instances taken from a BkAppModule: get calls
 * provideAccountSubjectDao, which asks the module again on every call and rejects a null result.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.dao.AccountSubjectDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BkAppModule_ProvideAccountSubjectDaoFactory implements Factory {
  private final BkAppModule module;

  public BkAppModule_ProvideAccountSubjectDaoFactory(BkAppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideAccountSubjectDao();
  }

  public AccountSubjectDao provideAccountSubjectDao() {
    // A null from the module is not passed on; checkNotNull throws NullPointerException with the
    // given message instead.
    return Preconditions.checkNotNull(module.provideAccountSubjectDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountSubjectDao> create(BkAppModule module) {
    return new BkAppModule_ProvideAccountSubjectDaoFactory(module);
  }
}

/*
 * Supplies AccountCreateInfoDao by delegating each get() to
 * BkAppModule.provideAccountCreateInfoDao, which looks it up on the BookkeepingApp database. If
 * that lookup yields null, Preconditions.checkNotNull throws NullPointerException with a constant
 * message.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.dao.AccountCreateInfoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BkAppModule_ProvideAccountCreateInfoDaoFactory 
  implements Factory<AccountCreateInfoDao> {
  private final BkAppModule module;

  public BkAppModule_ProvideAccountCreateInfoDaoFactory(BkAppModule module) {  
    this.module = module;  
  }

  @Override
  public AccountCreateInfoDao get() {  
    return Preconditions.checkNotNull(
        module.provideAccountCreateInfoDao(), "Cannot return null from a non-@Nullable @Provides method");
  }  

  public static Factory<AccountCreateInfoDao> create(BkAppModule module) {  
    return new BkAppModule_ProvideAccountCreateInfoDaoFactory(module);
  }
}

/*
 * Supplies AccountDao by calling the held module's provideAccountDao on every get(), which pulls
 * it from the BookkeepingApp database. A null DAO becomes a NullPointerException carrying a
 * constant message.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.dao.AccountDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BkAppModule_ProvideAccountDaoFactory 
  implements Factory<AccountDao> {
  private final BkAppModule module;

  public BkAppModule_ProvideAccountDaoFactory(BkAppModule module) {  
    this.module = module;  
  }

  @Override
  public AccountDao get() {  
    return Preconditions.checkNotNull(
        module.provideAccountDao(), "Cannot return null from a non-@Nullable @Provides method");
  }  

  public static Factory<AccountDao> create(BkAppModule module) {  
    return new BkAppModule_ProvideAccountDaoFactory(module);
  }
}

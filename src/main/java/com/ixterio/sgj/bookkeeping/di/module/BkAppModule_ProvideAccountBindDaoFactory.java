/*
 * Supplies AccountBindDao by calling the held BkAppModule's provideAccountBindDao on each get(),
 * which reads it from the app's database. A null DAO raises NullPointerException with a constant
 * message instead of being returned.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.dao.AccountBindDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BkAppModule_ProvideAccountBindDaoFactory 
  implements Factory<AccountBindDao> {
  private final BkAppModule module;

  public BkAppModule_ProvideAccountBindDaoFactory(BkAppModule module) {  
    this.module = module;  
  }

  @Override
  public AccountBindDao get() {  
    return Preconditions.checkNotNull(
        module.provideAccountBindDao(), "Cannot return null from a non-@Nullable @Provides method");
  }  

  public static Factory<AccountBindDao> create(BkAppModule module) {  
    return new BkAppModule_ProvideAccountBindDaoFactory(module);
  }
}

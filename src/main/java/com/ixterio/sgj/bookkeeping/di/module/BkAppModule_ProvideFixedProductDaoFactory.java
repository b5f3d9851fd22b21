/*
 * Hands out FixedProductDao instances from a BkAppModule; get delegates to provideFixedProductDao,
 * which calls the module afresh every time.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.dao.FixedProductDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BkAppModule_ProvideFixedProductDaoFactory implements Factory {
  private final BkAppModule module;

  public BkAppModule_ProvideFixedProductDaoFactory(BkAppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideFixedProductDao();
  }

  public FixedProductDao provideFixedProductDao() {
    // A null from the module ends in a NullPointerException with the message rather than a null
    // dependency.
    return Preconditions.checkNotNull(module.provideFixedProductDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FixedProductDao> create(BkAppModule module) {
    return new BkAppModule_ProvideFixedProductDaoFactory(module);
  }
}

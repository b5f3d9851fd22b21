/*
 * Hands out FloatProductDao instances from a BkAppModule; each get goes through
 * provideFloatProductDao to the module, and no value is kept between calls.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.dao.FloatProductDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BkAppModule_ProvideFloatProductDaoFactory implements Factory {
  private final BkAppModule module;

  public BkAppModule_ProvideFloatProductDaoFactory(BkAppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideFloatProductDao();
  }

  public FloatProductDao provideFloatProductDao() {
    // checkNotNull makes a null from the module throw NullPointerException with the message.
    return Preconditions.checkNotNull(module.provideFloatProductDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FloatProductDao> create(BkAppModule module) {
    return new BkAppModule_ProvideFloatProductDaoFactory(module);
  }
}

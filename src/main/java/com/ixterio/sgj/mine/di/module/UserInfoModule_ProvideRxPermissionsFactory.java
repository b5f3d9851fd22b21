/*
 * Adapts UserInfoModule.provideRxPermissions to Dagger's Factory interface. This factory does not
 * cache, so each get() makes the module build a new RxPermissions from the view's activity. A null
 * result raises NullPointerException with the shown message.
 */
package com.ixterio.sgj.mine.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInfoModule_ProvideRxPermissionsFactory implements Factory {
  private final UserInfoModule module;

  public UserInfoModule_ProvideRxPermissionsFactory(UserInfoModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideRxPermissions();
  }

  public RxPermissions provideRxPermissions() {
    return Preconditions.checkNotNull(module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxPermissions> create(UserInfoModule module) {
    return new UserInfoModule_ProvideRxPermissionsFactory(module);
  }
}

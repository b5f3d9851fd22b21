/*
 * Delivers the change-password view by calling the module's provideView on every get. It keeps no
 * copy of its own, so the answer is whatever the module holds at call time.
 */
package com.ixterio.sgj.mine.di.module;

import com.ixterio.sgj.mine.mvp.contract.ChangePwdContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePwdModule_ProvideChangePwdViewFactory implements Factory<ChangePwdContract.View> {
  private final ChangePwdModule module;

  public ChangePwdModule_ProvideChangePwdViewFactory(ChangePwdModule module) {
    this.module = module;
  }

  @Override
  public ChangePwdContract.View get() {
    // If the module holds a null view, this throws NullPointerException at injection time rather
    // than returning null.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChangePwdContract.View> create(ChangePwdModule module) {
    return new ChangePwdModule_ProvideChangePwdViewFactory(module);
  }
}

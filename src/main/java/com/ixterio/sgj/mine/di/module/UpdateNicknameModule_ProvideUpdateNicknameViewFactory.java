/*
 * Adapts UpdateNicknameModule.provideView to Dagger's Factory interface. Each get() returns the
 * view held by the module and throws NullPointerException with the shown message when that view is
 * null, for example when the module was built with null.
 */
package com.ixterio.sgj.mine.di.module;

import com.ixterio.sgj.mine.mvp.contract.UpdateNicknameContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdateNicknameModule_ProvideUpdateNicknameViewFactory implements Factory {
  private final UpdateNicknameModule module;

  public UpdateNicknameModule_ProvideUpdateNicknameViewFactory(UpdateNicknameModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideView();
  }

  public UpdateNicknameContract.View provideView() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdateNicknameContract.View> create(UpdateNicknameModule module) {
    return new UpdateNicknameModule_ProvideUpdateNicknameViewFactory(module);
  }
}

/*
 * Adapts ModifyPhoneModule.provideView to Dagger's Factory interface. Each get() returns the view
 * stored in the module. It throws NullPointerException with the shown message if the module was
 * constructed with a null view.
 */
package com.ixterio.sgj.mine.di.module;

import com.ixterio.sgj.mine.mvp.contract.ModifyPhoneContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModifyPhoneModule_ModifyPhoneViewFactory implements Factory {
  private final ModifyPhoneModule module;

  public ModifyPhoneModule_ModifyPhoneViewFactory(ModifyPhoneModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideView();
  }

  public ModifyPhoneContract.ModifyPhoneView provideView() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ModifyPhoneContract.ModifyPhoneView> create(ModifyPhoneModule module) {
    return new ModifyPhoneModule_ModifyPhoneViewFactory(module);
  }
}

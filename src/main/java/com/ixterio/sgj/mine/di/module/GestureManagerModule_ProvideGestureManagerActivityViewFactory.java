/*
 * Resolves the gesture view for Dagger by calling the module's provideView, despite the
 * ActivityView wording in the class name. Each get reaches straight into the module, and create
 * simply wraps the constructor.
 */
package com.ixterio.sgj.mine.di.module;

import com.ixterio.sgj.mine.mvp.contract.GestureManagerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GestureManagerModule_ProvideGestureManagerActivityViewFactory implements Factory<GestureManagerContract.View> {
  private final GestureManagerModule module;

  public GestureManagerModule_ProvideGestureManagerActivityViewFactory(GestureManagerModule module) {
    this.module = module;
  }

  @Override
  public GestureManagerContract.View get() {
    // A module built with a null view makes this throw NullPointerException with the message below
    // on the first get.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GestureManagerContract.View> create(GestureManagerModule module) {
    return new GestureManagerModule_ProvideGestureManagerActivityViewFactory(module);
  }
}

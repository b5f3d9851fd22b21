/*
 * Dagger Factory for BindNewPhoneContract.Model: each call draws a BindNewPhoneModel from
 * modelProvider and routes it through BindNewPhoneModule.provideBindNewPhoneModel.
 */
package com.ixterio.sgj.mine.di.module;

import com.ixterio.sgj.mine.mvp.contract.BindNewPhoneContract;
import com.ixterio.sgj.mine.mvp.model.BindNewPhoneModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindNewPhoneModule_BindNewPhoneModelFactory implements Factory {
  private final BindNewPhoneModule module;

  private final Provider<BindNewPhoneModel> modelProvider;

  public BindNewPhoneModule_BindNewPhoneModelFactory(BindNewPhoneModule module, Provider<BindNewPhoneModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Object get() {
    // Raw Factory override, so the result reaches callers as Object; the typed value comes from
    // bindNewPhoneModel().
    return bindNewPhoneModel();
  }

  /**
   * Asks modelProvider for a model on every call and caches nothing itself; a null returned by the
   * module throws NullPointerException with the message below.
   */
  public BindNewPhoneContract.Model bindNewPhoneModel() {
    return Preconditions.checkNotNull(
        module.provideBindNewPhoneModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BindNewPhoneContract.Model> create(BindNewPhoneModule module, Provider<BindNewPhoneModel> modelProvider) {
    return new BindNewPhoneModule_BindNewPhoneModelFactory(module, modelProvider);
  }
}

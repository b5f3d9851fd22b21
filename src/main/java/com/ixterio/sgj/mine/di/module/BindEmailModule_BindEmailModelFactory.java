/*
 * Dagger Factory for BindEmailContract.Model that takes a BindEmailModel from modelProvider and
 * passes it through BindEmailModule.provideBindEmailModel.
 */
package com.ixterio.sgj.mine.di.module;

import com.ixterio.sgj.mine.mvp.contract.BindEmailContract;
import com.ixterio.sgj.mine.mvp.model.BindEmailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindEmailModule_BindEmailModelFactory implements Factory {
  private final BindEmailModule module;

  private final Provider<BindEmailModel> modelProvider;

  public BindEmailModule_BindEmailModelFactory(BindEmailModule module, Provider<BindEmailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Object get() {
    // Raw Factory override returning Object; the typed value is produced by bindEmailModel().
    return bindEmailModel();
  }

  /**
   * modelProvider.get() is called every time with no caching in this class; if the module returns
   * null, checkNotNull throws NullPointerException.
   */
  public BindEmailContract.Model bindEmailModel() {
    return Preconditions.checkNotNull(
        module.provideBindEmailModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BindEmailContract.Model> create(BindEmailModule module, Provider<BindEmailModel> modelProvider) {
    return new BindEmailModule_BindEmailModelFactory(module, modelProvider);
  }
}

/*
 * Wraps the type-choosing module's provideModel as a Factory for the contract's Model. Each get()
 * asks modelProvider for a concrete model, lets the module return it as the interface and throws
 * if that result is null. The factory keeps no instance of its own, so every call returns whatever
 * modelProvider supplies at that moment.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.ChooseBkTypeContract;
import com.ixterio.sgj.bookkeeping.mvp.model.ChooseBkTypeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseBkTypeModule_ProvideChooseBkTypeModelFactory implements Factory<ChooseBkTypeContract.Model> {
    private final ChooseBkTypeModule module;
    /**
     * Read once per get(); creating the factory does not call it.
     */
    private final Provider<ChooseBkTypeModel> modelProvider;

    @Override
    public ChooseBkTypeContract.Model get() {
        return provideModel();
    }

    public ChooseBkTypeModule_ProvideChooseBkTypeModelFactory(ChooseBkTypeModule module, Provider<ChooseBkTypeModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public ChooseBkTypeContract.Model provideModel() {
        // The provider runs first; a failure while building the model surfaces here, and a null
        // from the module throws NullPointerException.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChooseBkTypeContract.Model> create(ChooseBkTypeModule module, Provider<ChooseBkTypeModel> modelProvider) {
        return new ChooseBkTypeModule_ProvideChooseBkTypeModelFactory(module, modelProvider);
    }
}

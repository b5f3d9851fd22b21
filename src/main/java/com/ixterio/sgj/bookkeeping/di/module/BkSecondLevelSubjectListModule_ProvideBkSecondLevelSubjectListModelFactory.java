/*
 * Adapts the module's provideModel into a Factory for the contract's Model type. Each get() first
 * asks modelProvider for a concrete model, hands it to the module, which returns it as the
 * interface, and then rejects a null result. Nothing is cached here, so how many model instances
 * exist depends on what modelProvider returns.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkSecondLevelSubjectListContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkSecondLevelSubjectListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BkSecondLevelSubjectListModule_ProvideBkSecondLevelSubjectListModelFactory implements Factory<BkSecondLevelSubjectListContract.Model> {
    private final BkSecondLevelSubjectListModule module;
    /**
     * Read once per get() call, never at construction, so building the factory does not build a
     * model.
     */
    private final Provider<BkSecondLevelSubjectListModel> modelProvider;

    @Override
    public BkSecondLevelSubjectListContract.Model get() {
        return provideModel();
    }

    public BkSecondLevelSubjectListModule_ProvideBkSecondLevelSubjectListModelFactory(BkSecondLevelSubjectListModule module, Provider<BkSecondLevelSubjectListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public BkSecondLevelSubjectListContract.Model provideModel() {
        // The provider runs before the module call, so a failure while building the model surfaces
        // here before the null check.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BkSecondLevelSubjectListContract.Model> create(BkSecondLevelSubjectListModule module, Provider<BkSecondLevelSubjectListModel> modelProvider) {
        return new BkSecondLevelSubjectListModule_ProvideBkSecondLevelSubjectListModelFactory(module, modelProvider);
    }
}

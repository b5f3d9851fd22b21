/*
 * Dagger factory for YieldRatePresenter that holds model and view providers. Each get() calls
 * newInstance, which reads both providers and constructs a new presenter, so no instance is cached
 * here.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import com.ixterio.sgj.bookkeeping.mvp.contract.YieldRateContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YieldRatePresenter_Factory implements Factory<YieldRatePresenter> {
    private final Provider<YieldRateContract.Model> modelProvider;
    private final Provider<YieldRateContract.View> viewProvider;

    public YieldRatePresenter_Factory(Provider<YieldRateContract.Model> modelProvider
            , Provider<YieldRateContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public YieldRatePresenter get() {
        return newInstance();
    }

    /**
     * The model is read before the view, matching the constructor's parameter order.
     */
    public YieldRatePresenter newInstance() {
        return new YieldRatePresenter(modelProvider.get(), viewProvider.get());
    }

    /**
     * This only wraps the providers. They are first called when get() runs.
     */
    public static Factory<YieldRatePresenter> create(Provider<YieldRateContract.Model> modelProvider
            , Provider<YieldRateContract.View> viewProvider) {
        return new YieldRatePresenter_Factory(modelProvider, viewProvider);
    }
}

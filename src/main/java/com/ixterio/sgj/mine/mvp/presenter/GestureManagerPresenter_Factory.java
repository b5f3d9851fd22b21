/*
 * Builds GestureManagerPresenter instances for the injection graph. It holds the view provider and
 * queries it on each get, so every call returns a new presenter with whatever view the provider
 * gives at that moment.
 */
package com.ixterio.sgj.mine.mvp.presenter;

import com.ixterio.sgj.mine.mvp.contract.GestureManagerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GestureManagerPresenter_Factory implements Factory<GestureManagerPresenter> {
    private final Provider<GestureManagerContract.View> viewProvider;

    public GestureManagerPresenter_Factory(
            Provider<GestureManagerContract.View> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public GestureManagerPresenter get() {
        return new GestureManagerPresenter(viewProvider.get());
    }

    public static Factory<GestureManagerPresenter> create(
            Provider<GestureManagerContract.View> viewProvider) {
        return new GestureManagerPresenter_Factory(viewProvider);
    }
}

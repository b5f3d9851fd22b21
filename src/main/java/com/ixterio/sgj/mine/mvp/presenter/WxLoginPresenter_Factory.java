/*
 * Builds WxLoginPresenter instances for Dagger's object graph. The factory keeps one Provider per
 * constructor argument, and each get() call asks every provider for a value and passes them to the
 * constructor in model, view, application, dialog, AppManager order.
 */
package com.ixterio.sgj.mine.mvp.presenter;

import android.app.Application;
import android.app.Dialog;

import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.mine.mvp.contract.WxLoginContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WxLoginPresenter_Factory implements Factory<WxLoginPresenter> {
    private final Provider<WxLoginContract.WxLoginModel> modelProvider;

    private final Provider<WxLoginContract.WxLoginView> viewProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<Dialog> dialogProvider;

    private final Provider<AppManager> appManagerProvider;

    /**
     * The providers are stored unchanged; no dependency is requested until a presenter is built.
     */
    public WxLoginPresenter_Factory(Provider<WxLoginContract.WxLoginModel> modelProvider,
                                    Provider<WxLoginContract.WxLoginView> viewProvider,
                                    Provider<Application> applicationProvider,
                                    Provider<Dialog> dialogProvider,
                                    Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.applicationProvider = applicationProvider;
        this.dialogProvider = dialogProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public WxLoginPresenter get() {
        return newPresenter();
    }

    /**
     * Each call creates a new presenter. Whether the dialog, model or AppManager instances are
     * shared depends only on the scopes behind the supplied providers.
     */
    public WxLoginPresenter newPresenter() {
        return new WxLoginPresenter(modelProvider.get(), viewProvider.get(), applicationProvider.get(), dialogProvider.get(), appManagerProvider.get());
    }

    /**
     * The static entry point that wires the five providers into a factory. It returns the Factory
     * interface rather than this concrete type.
     */
    public static Factory<WxLoginPresenter> create(Provider<WxLoginContract.WxLoginModel> modelProvider, Provider<WxLoginContract.WxLoginView> viewProvider,
                                                   Provider<Application> applicationProvider,
                                                   Provider<Dialog> dialogProvider,
                                                   Provider<AppManager> appManagerProvider) {
        return new WxLoginPresenter_Factory(modelProvider, viewProvider, applicationProvider, dialogProvider, appManagerProvider);
    }
}

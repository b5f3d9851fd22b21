/*
 * Dagger factory for AccountSafePresenter. It keeps one Provider for each constructor argument.
 * Each get() pulls a value from every provider and builds a new presenter with them, in the
 * constructor's declared order.
 */
package com.ixterio.sgj.mine.mvp.presenter;

import android.app.Application;
import android.app.Dialog;

import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.mine.mvp.contract.AccountSafeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSafePresenter_Factory implements Factory<AccountSafePresenter> {
    /**
     * Each final provider matches one constructor parameter and is assigned once in the
     * constructor below.
     */
    private final Provider<AccountSafeContract.Model> modelProvider;
    private final Provider<AccountSafeContract.View> viewProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppManager> appManagerProvider;
    private final Provider<Dialog> dialogProvider;

    public AccountSafePresenter_Factory(Provider<AccountSafeContract.Model> modelProvider,
                                        Provider<AccountSafeContract.View> viewProvider,
                                        Provider<Application> applicationProvider,
                                        Provider<AppManager> appManagerProvider,
                                        Provider<Dialog> dialogProvider){
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
        this.dialogProvider = dialogProvider;
    }

    @Override
    public AccountSafePresenter get() {
        // The arguments must stay in constructor order: model, view, application, app manager,
        // dialog.
        return new AccountSafePresenter(
                modelProvider.get(),
                viewProvider.get(),
                applicationProvider.get(),
                appManagerProvider.get(),
                dialogProvider.get());
    }


    /**
     * This static entry point only wraps the providers; nothing is resolved until get() is called.
     */
    public static Factory<AccountSafePresenter> create(Provider<AccountSafeContract.Model> modelProvider,
                                                       Provider<AccountSafeContract.View> viewProvider,
                                                       Provider<Application> applicationProvider,
                                                       Provider<AppManager> appManagerProvider,
                                                       Provider<Dialog> dialogProvider) {
        return new AccountSafePresenter_Factory(modelProvider, viewProvider, applicationProvider, appManagerProvider,dialogProvider);
    }
}

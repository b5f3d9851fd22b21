/*
 * Builds UserInfoPresenter instances for Dagger's object graph. The factory keeps one Provider per
 * constructor argument, and each get() call pulls a value from every provider and passes them to
 * the constructor in model, view, application, dialog order.
 */
package com.ixterio.sgj.mine.mvp.presenter;

import android.app.Application;
import android.app.Dialog;

import com.ixterio.sgj.mine.mvp.contract.UserInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
    private final Provider<UserInfoContract.Model> modelProvider;

    private final Provider<UserInfoContract.View> viewProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<Dialog> dialogProvider;

    /**
     * The providers are stored exactly as given; nothing is resolved until get() or newPresenter()
     * runs.
     */
    public UserInfoPresenter_Factory(Provider<UserInfoContract.Model> modelProvider,
                                     Provider<UserInfoContract.View> viewProvider,
                                     Provider<Application> applicationProvider,
                                     Provider<Dialog> dialogProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.applicationProvider = applicationProvider;
        this.dialogProvider = dialogProvider;
    }

    @Override
    public UserInfoPresenter get() {
        return newPresenter();
    }

    /**
     * Each call constructs a new presenter. Whether the model, view and dialog are shared between
     * presenters depends only on the scopes of the providers passed in.
     */
    public UserInfoPresenter newPresenter() {
        return new UserInfoPresenter(modelProvider.get(), viewProvider.get(), applicationProvider.get(), dialogProvider.get());
    }

    /**
     * This is the static entry point that wires the four providers into a factory. It returns the
     * Factory interface, so callers do not depend on this concrete class.
     */
    public static Factory<UserInfoPresenter> create(Provider<UserInfoContract.Model> modelProvider,
                                                    Provider<UserInfoContract.View> viewProvider,
                                                    Provider<Application> applicationProvider,
                                                    Provider<Dialog> dialogProvider) {
        return new UserInfoPresenter_Factory(modelProvider, viewProvider, applicationProvider, dialogProvider);
    }
}

/*
 * Supplies BkAddCashAccountModel instances through Dagger's Factory interface. Four stored
 * providers are each read on every get() call, and their values are passed to a new model, so no
 * model instance is shared between calls.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BkAddCashAccountModel_Factory implements Factory<BkAddCashAccountModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<AccountDao> accountDaoProvider;

    /**
     * Keeps the providers without invoking them; values are fetched later, once per get().
     */
    public BkAddCashAccountModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider, Provider<AccountDao> accountDaoProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
        this.accountDaoProvider = accountDaoProvider;
    }

    @Override
    public BkAddCashAccountModel get() {
        // Arguments are passed as repository manager, Gson, Application, AccountDao, which matches
        // the model constructor's parameter order.
        return new BkAddCashAccountModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get(), accountDaoProvider.get());
    }

    /**
     * Static creation path equivalent to the constructor, returned as the Factory interface.
     */
    public static Factory<BkAddCashAccountModel> create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider, Provider<AccountDao> accountDaoProvider) {
        return new BkAddCashAccountModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider, accountDaoProvider);
    }
}

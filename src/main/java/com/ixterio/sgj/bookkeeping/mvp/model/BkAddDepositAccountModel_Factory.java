/*
 * Supplies BkAddDepositAccountModel instances through Dagger's Factory interface. Each get() call
 * reads all four stored providers and passes their values to a new model, so no model instance is
 * reused between calls.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BkAddDepositAccountModel_Factory implements Factory<BkAddDepositAccountModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<AccountDao> accountDaoProvider;

    /**
     * Keeps the providers as given; none is invoked until get() is called.
     */
    public BkAddDepositAccountModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider, Provider<AccountDao> accountDaoProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
        this.accountDaoProvider = accountDaoProvider;
    }

    @Override
    public BkAddDepositAccountModel get() {
        // Values are passed as repository manager, Gson, Application, AccountDao, matching the
        // model constructor's parameter order, and are fetched fresh each time.
        return new BkAddDepositAccountModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get(), accountDaoProvider.get());
    }

    /**
     * Static creation path with the same result as the constructor, typed as the Factory
     * interface.
     */
    public static Factory<BkAddDepositAccountModel> create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider, Provider<AccountDao> accountDaoProvider) {
        return new BkAddDepositAccountModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider, accountDaoProvider);
    }
}

/*
 * Supplies BkAddAssetsAccountModel instances through Dagger's Factory interface. The constructor
 * or create() stores four providers, and every get() call pulls one value from each provider and
 * builds a new model from them. Nothing is cached here, so two get() calls give two separate model
 * objects.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BkAddAssetsAccountModel_Factory implements Factory<BkAddAssetsAccountModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<AccountDao> accountDaoProvider;

    /**
     * Only stores the providers and calls none of them, so no dependency is resolved until get()
     * runs.
     */
    public BkAddAssetsAccountModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider, Provider<AccountDao> accountDaoProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
        this.accountDaoProvider = accountDaoProvider;
    }

    @Override
    public BkAddAssetsAccountModel get() {
        // Each provider is asked again on every call, in the order repository manager, Gson,
        // Application, AccountDao, and that is the order the model constructor receives them.
        return new BkAddAssetsAccountModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get(), accountDaoProvider.get());
    }

    /**
     * Static shortcut with the same effect as the constructor; the result is typed as the Factory
     * interface rather than the concrete class.
     */
    public static Factory<BkAddAssetsAccountModel> create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider, Provider<AccountDao> accountDaoProvider) {
        return new BkAddAssetsAccountModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider, accountDaoProvider);
    }
}

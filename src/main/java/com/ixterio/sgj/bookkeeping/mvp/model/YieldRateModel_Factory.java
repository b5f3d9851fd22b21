/*
 * Dagger factory that builds YieldRateModel from three providers, resolving all of them and
 * creating a new model on each get call.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.FixedProductDao;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YieldRateModel_Factory implements Factory<YieldRateModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<AccountDao> accountDaoProvider;

    private final Provider<FixedProductDao> fixedProductDaoProvider;


    /**
     * Stores the providers only; nothing is resolved until a model is requested.
     */
    public YieldRateModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
                                  Provider<AccountDao> accountDaoProvider,
                                  Provider<FixedProductDao> fixedProductDaoProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.accountDaoProvider = accountDaoProvider;
        this.fixedProductDaoProvider = fixedProductDaoProvider;
    }

    /**
     * Delegates to newInstance, so every call returns a separate model and no caching happens
     * here.
     */
    @Override
    public YieldRateModel get() {
        return newInstance();
    }

    /**
     * Resolves the repository manager, account DAO and fixed-product DAO in constructor order.
     */
    public YieldRateModel newInstance() {
        return new YieldRateModel(repositoryManagerProvider.get(),
                accountDaoProvider.get(),
                fixedProductDaoProvider.get());
    }

    /**
     * Static creation helper that wraps the three providers in a new factory.
     */
    public static Factory<YieldRateModel> create(Provider<IRepositoryManager> repositoryManagerProvider,
                                                 Provider<AccountDao> accountDaoProvider,
                                                 Provider<FixedProductDao> fixedProductDaoProvider) {
        return new YieldRateModel_Factory(repositoryManagerProvider, accountDaoProvider, fixedProductDaoProvider);
    }
}
